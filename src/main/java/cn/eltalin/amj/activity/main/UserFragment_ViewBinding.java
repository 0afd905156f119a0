/*
 * Binds UserFragment's five display views to its fields and routes clicks on seven buttons to its
 * onViewClicked, which switches on the clicked view's id. One debouncing listener instance is
 * shared by all seven buttons. Each button is kept in this object so unbind can detach its
 * listener, since the fragment has no field for them. unbind clears the fields and listeners and
 * throws if it is called a second time.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View viewUserInfo;
  private View viewHistoryMore;
  private View viewDownload;
  private View viewCollect;
  private View viewComment;
  private View viewPay;
  private View viewSetting;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserVip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'tvUserVip'", TextView.class);
    target.gvUserHistory = Utils.findRequiredViewAsType(source, R.id.gv_user_history, "field 'gvUserHistory'", GridView.class);
    target.tvUserHistoryNone = Utils.findRequiredViewAsType(source, R.id.tv_user_history_none, "field 'tvUserHistoryNone'", TextView.class);
    // The shared listener passes the clicked view on, which is how onViewClicked tells the buttons
    // apart. Because the debounce is shared, fast taps on two different buttons count as one.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // None of these buttons has a field in the fragment, so this object holds the only reference
    // unbind can use.
    viewUserInfo = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    viewUserInfo.setOnClickListener(click);
    viewHistoryMore = Utils.findRequiredView(source, R.id.tv_user_history_more, "method 'onViewClicked'");
    viewHistoryMore.setOnClickListener(click);
    viewDownload = Utils.findRequiredView(source, R.id.tv_user_download, "method 'onViewClicked'");
    viewDownload.setOnClickListener(click);
    viewCollect = Utils.findRequiredView(source, R.id.tv_user_collect, "method 'onViewClicked'");
    viewCollect.setOnClickListener(click);
    viewComment = Utils.findRequiredView(source, R.id.tv_user_comment, "method 'onViewClicked'");
    viewComment.setOnClickListener(click);
    viewPay = Utils.findRequiredView(source, R.id.tv_user_pay, "method 'onViewClicked'");
    viewPay.setOnClickListener(click);
    viewSetting = Utils.findRequiredView(source, R.id.tv_user_setting, "method 'onViewClicked'");
    viewSetting.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvUserVip = null;
    target.gvUserHistory = null;
    target.tvUserHistoryNone = null;

    // Removing each listener breaks the link from the view back to the fragment captured in the
    // listener.
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewHistoryMore.setOnClickListener(null);
    viewHistoryMore = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
