/*
 * Connects a HistoryAdapter.ImageViewHolder to the six views of its row, using the same resource
 * IDs as the collection rows. The constructor finds each view under source and stores it, and
 * unbind sets every field to null again so the holder no longer references the views.
 */
package cn.eltalin.amj.adapter.fav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.SelectImage;

public class HistoryAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so unbinding twice throws IllegalStateException.
   */
  private HistoryAdapter.ImageViewHolder target;

  @UiThread
  public HistoryAdapter$ImageViewHolder_ViewBinding(HistoryAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the requested
    // class; the quoted name labels that error.
    target.ivItemCollectIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_collect_icon, "field 'ivItemCollectIcon'", ImageView.class);
    target.tvItemCollectName = Utils.findRequiredViewAsType(source, R.id.tv_item_collect_name, "field 'tvItemCollectName'", TextView.class);
    target.tvItemCollectType = Utils.findRequiredViewAsType(source, R.id.tv_item_collect_type, "field 'tvItemCollectType'", TextView.class);
    target.tvItemCollectPeople = Utils.findRequiredViewAsType(source, R.id.tv_item_collect_people, "field 'tvItemCollectPeople'", TextView.class);
    target.ivItemDoneSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_done_select, "field 'ivItemDoneSelect'", SelectImage.class);
    target.ivColumnListState = Utils.findRequiredViewAsType(source, R.id.iv_column_list_state, "field 'ivColumnListState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCollectIcon = null;
    target.tvItemCollectName = null;
    target.tvItemCollectType = null;
    target.tvItemCollectPeople = null;
    target.ivItemDoneSelect = null;
    target.ivColumnListState = null;
  }
}
