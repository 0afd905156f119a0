/*
 * Binds ten fields of a HistoryActivity and wires four clickable views (back, tv_edit_state,
 * tv_download_delete and tv_download_select) to its one onViewClicked(View). Each clickable view
 * is also kept in a private field, so unbind can remove its listener after the target's fields are
 * cleared. Lookups throw an exception naming the field when an id is missing or of the wrong
 * class.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View viewBack;
  private View viewTvEditState;
  private View viewTvDownloadDelete;
  private View viewTvDownloadSelect;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // An activity gets no root view passed in, so its window's decor view serves as the search
    // root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same instance gets both the ImageView field and the
    // listener; the quoted text covers both uses in a lookup error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores clicks until the re-enable it posts after an accepted
    // click has run, so rapid taps produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_state, "field 'tvEditState' and method 'onViewClicked'");
    target.tvEditState = Utils.castView(view, R.id.tv_edit_state, "field 'tvEditState'", TextView.class);
    viewTvEditState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listHeader = Utils.findRequiredViewAsType(source, R.id.list_header, "field 'listHeader'", LinearLayout.class);
    target.llCollectionState = Utils.findRequiredViewAsType(source, R.id.ll_collection_state, "field 'llCollectionState'", LinearLayout.class);
    // These are plain lookups for views with no click binding; findRequiredViewAsType both finds
    // the view and checks its type.
    target.rvCollectVideoList = Utils.findRequiredViewAsType(source, R.id.rv_collect_video_list, "field 'rvCollectVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_delete, "field 'tvDownloadDelete' and method 'onViewClicked'");
    target.tvDownloadDelete = Utils.castView(view, R.id.tv_download_delete, "field 'tvDownloadDelete'", TextView.class);
    viewTvDownloadDelete = view;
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
    target.srlCollectListContent = Utils.findRequiredViewAsType(source, R.id.srl_collect_list_content, "field 'srlCollectListContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before nulling, so a repeat unbind throws rather than touching views that
    // are already cleared.
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.typeTitle = null;
    target.tvEditState = null;
    target.listHeader = null;
    target.llCollectionState = null;
    target.rvCollectVideoList = null;
    target.tvDownloadDelete = null;
    target.tvDownloadSelect = null;
    target.llDownloadMenuContent = null;
    target.srlCollectListContent = null;

    // Listeners are detached through the saved views, since the target fields that point to them
    // are already null.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvEditState.setOnClickListener(null);
    viewTvEditState = null;
    viewTvDownloadDelete.setOnClickListener(null);
    viewTvDownloadDelete = null;
    viewTvDownloadSelect.setOnClickListener(null);
    viewTvDownloadSelect = null;
  }
}
