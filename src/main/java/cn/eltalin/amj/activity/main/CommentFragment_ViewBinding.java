/*
 * Connects CommentFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor looks up each required view, stores it in the fragment's field, and
 * gives the four clickable views a listener that forwards to onViewClicked. unbind clears those
 * fields and listeners so the fragment no longer refers to the destroyed views; it can be called
 * only once per binding.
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

public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CommentFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners; back and tv_download_delete
   * are held only here because the fragment has no field for them.
   */
  private View view2131230772;
  private View view2131231305;
  private View view2131231303;
  private View view2131231300;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the layout lacks
    // this id or the view is not of the given type.
    target.rvCollectVideoList = Utils.findRequiredViewAsType(source, R.id.rv_collect_video_list, "field 'rvCollectVideoList'", RecyclerView.class);
    target.srlCollectListContent = Utils.findRequiredViewAsType(source, R.id.srl_collect_list_content, "field 'srlCollectListContent'", SmartRefreshLayout.class);
    target.llCollectionState = Utils.findRequiredViewAsType(source, R.id.ll_collection_state, "field 'llCollectionState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_state, "field 'tvEditState' and method 'onViewClicked'");
    target.tvEditState = Utils.castView(view, R.id.tv_edit_state, "field 'tvEditState'", TextView.class);
    view2131231305 = view;
    // Each of the four listeners forwards to the same onViewClicked, which tells the buttons apart
    // by view id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDownloadMenuContent = Utils.findRequiredViewAsType(source, R.id.ll_download_menu_content, "field 'llDownloadMenuContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download_select, "field 'tvDownloadSelect' and method 'onViewClicked'");
    target.tvDownloadSelect = Utils.castView(view, R.id.tv_download_select, "field 'tvDownloadSelect'", TextView.class);
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_delete, "method 'onViewClicked'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind fails here instead of clearing an already-released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollectVideoList = null;
    target.srlCollectListContent = null;
    target.llCollectionState = null;
    target.tvEditState = null;
    target.llDownloadMenuContent = null;
    target.tvDownloadSelect = null;
    target.typeTitle = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer hold it.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
  }
}
