/*
 * Binds a CollectionFragment's views to its fields and routes four clickable views to its single
 * onViewClicked(View) handler. The constructor looks up each id under source and assigns the typed
 * fields. It keeps every clickable view in a private field, including back and tv_download_delete,
 * which have no target field, so unbind can detach their listeners. unbind nulls the fields and
 * listeners and works only once.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private CollectionFragment target;

  private View viewTvEditState;
  private View viewTvDownloadSelect;
  private View viewBack;
  private View viewTvDownloadDelete;

  @UiThread
  public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not the given
    // class; the quoted text names the field in that error.
    target.rvCollectVideoList = Utils.findRequiredViewAsType(source, R.id.rv_collect_video_list, "field 'rvCollectVideoList'", RecyclerView.class);
    target.srlCollectListContent = Utils.findRequiredViewAsType(source, R.id.srl_collect_list_content, "field 'srlCollectListContent'", SmartRefreshLayout.class);
    // Looked up as a plain View first, so the same object gets both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_state, "field 'tvEditState' and method 'onViewClicked'");
    target.tvEditState = Utils.castView(view, R.id.tv_edit_state, "field 'tvEditState'", TextView.class);
    viewTvEditState = view;
    // DebouncingOnClickListener drops clicks until a re-enable posted after the last accepted
    // click has run, so a quick double tap calls onViewClicked once. All four views share that
    // handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_select, "field 'tvDownloadSelect' and method 'onViewClicked'");
    target.tvDownloadSelect = Utils.castView(view, R.id.tv_download_select, "field 'tvDownloadSelect'", TextView.class);
    viewTvDownloadSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDownloadMenuContent = Utils.findRequiredViewAsType(source, R.id.ll_download_menu_content, "field 'llDownloadMenuContent'", LinearLayout.class);
    target.llCollectionState = Utils.findRequiredViewAsType(source, R.id.ll_collection_state, "field 'llCollectionState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_delete, "method 'onViewClicked'");
    viewTvDownloadDelete = view;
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
    // Copied into a local before the field is nulled, so a second unbind throws instead of running
    // again.
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectVideoList = null;
    target.srlCollectListContent = null;
    target.tvEditState = null;
    target.tvDownloadSelect = null;
    target.llDownloadMenuContent = null;
    target.llCollectionState = null;

    viewTvEditState.setOnClickListener(null);
    viewTvEditState = null;
    viewTvDownloadSelect.setOnClickListener(null);
    viewTvDownloadSelect = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvDownloadDelete.setOnClickListener(null);
    viewTvDownloadDelete = null;
  }
}
