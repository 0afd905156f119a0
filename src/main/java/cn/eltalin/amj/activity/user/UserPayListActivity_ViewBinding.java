/*
 * Binds UserPayListActivity's list and refresh layout to its fields and routes taps on the back
 * image to onViewClicked. The back image gets no field on the activity, so only this object keeps
 * it, for unbind to detach.
 */
package cn.eltalin.amj.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserPayListActivity_ViewBinding implements Unbinder {
  private UserPayListActivity target;

  private View viewIvPaylistBack;

  @UiThread
  public UserPayListActivity_ViewBinding(UserPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPayListActivity_ViewBinding(final UserPayListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvPaylist = Utils.findRequiredViewAsType(source, R.id.rv_paylist, "field 'mRvPaylist'", RecyclerView.class);
    target.mSrlPayLisRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_pay_list_refresh_layout, "field 'mSrlPayLisRefreshLayout'", SmartRefreshLayout.class);
    // The description names only the method, because this id is bound for its click alone. A
    // missing view still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_paylist_back, "method 'onViewClicked'");
    viewIvPaylistBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPayListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPaylist = null;
    target.mSrlPayLisRefreshLayout = null;

    // Detaching the listener releases the activity, which the listener reaches through its
    // captured target.
    viewIvPaylistBack.setOnClickListener(null);
    viewIvPaylistBack = null;
  }
}
