/*
 * Binds ten fields of a ToSearchActivity, covering its search views, history tags, layouts, two
 * lists, refresh layout and no-data text. It routes clicks on search_cancel, clear_img and
 * clear_txt to onViewClicked(View). The two clear views have no target fields, so the private view
 * fields here are their only references for unbind. Lookups throw, naming the quoted field, when
 * an id is missing or of the wrong class.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ToSearchActivity_ViewBinding implements Unbinder {
  private ToSearchActivity target;

  private View viewSearchCancel;
  private View viewClearImg;
  private View viewClearTxt;

  @UiThread
  public ToSearchActivity_ViewBinding(ToSearchActivity target) {
    // An activity passes its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToSearchActivity_ViewBinding(final ToSearchActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a View, so the TextView field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    viewSearchCancel = view;
    // DebouncingOnClickListener drops clicks until a re-enable, posted after each accepted click,
    // has run, so a rapid double tap calls onViewClicked once. All three views share that handler
    // and must be told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are found and type-checked in one call each.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.historyFlowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowlayout'", TagFlowLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_single = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'll_single'", LinearLayout.class);
    target.rvShowVideoList = Utils.findRequiredViewAsType(source, R.id.rv_show_video_list, "field 'rvShowVideoList'", RecyclerView.class);
    target.srlVideoContent = Utils.findRequiredViewAsType(source, R.id.srl_video_content, "field 'srlVideoContent'", SmartRefreshLayout.class);
    target.rvShowVideoSearch = Utils.findRequiredViewAsType(source, R.id.rv_show_video_search, "field 'rvShowVideoSearch'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // Bound only for the click, so there is no cast and no target field.
    view = Utils.findRequiredView(source, R.id.clear_img, "method 'onViewClicked'");
    viewClearImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_txt, "method 'onViewClicked'");
    viewClearTxt = view;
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
    // Copied to a local before nulling, so a second unbind throws instead of repeating.
    ToSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCancel = null;
    target.searchEdit = null;
    target.historyFlowlayout = null;
    target.historyLayout = null;
    target.ll_main = null;
    target.ll_single = null;
    target.rvShowVideoList = null;
    target.srlVideoContent = null;
    target.rvShowVideoSearch = null;
    target.tv_no_data = null;

    // Listeners are detached through the saved views after all ten target fields are cleared.
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewClearImg.setOnClickListener(null);
    viewClearImg = null;
    viewClearTxt.setOnClickListener(null);
    viewClearTxt = null;
  }
}
