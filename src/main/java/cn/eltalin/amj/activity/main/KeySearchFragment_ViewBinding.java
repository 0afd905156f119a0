/*
 * Binds a KeySearchFragment's cancel button, search box, result list and its SmartRefreshLayout,
 * and sends cancel clicks to onViewClicked(View). Only search_cancel has a listener, so unbind has
 * one view to detach.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeySearchFragment_ViewBinding implements Unbinder {
  private KeySearchFragment target;

  private View viewSearchCancel;

  @UiThread
  public KeySearchFragment_ViewBinding(final KeySearchFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the TextView field and the listener; a missing id or a wrong class
    // throws an error naming the quoted field.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    viewSearchCancel = view;
    // Debounced, so a quick double tap on cancel reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and type-checked in one call each.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.rvShowVideoList = Utils.findRequiredViewAsType(source, R.id.rv_show_video_list, "field 'rvShowVideoList'", RecyclerView.class);
    target.srlVideoListContent = Utils.findRequiredViewAsType(source, R.id.srl_video_list_content, "field 'srlVideoListContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call leaves target null.
    KeySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchCancel = null;
    target.searchEdit = null;
    target.rvShowVideoList = null;
    target.srlVideoListContent = null;

    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
