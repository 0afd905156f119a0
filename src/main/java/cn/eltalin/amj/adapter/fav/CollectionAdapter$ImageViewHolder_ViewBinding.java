/*
 * Connects a CollectionAdapter.ImageViewHolder to the six views of its row layout. The constructor
 * looks up each view by resource ID under the given root and stores it in the matching holder
 * field, and unbind later sets those fields to null again. The holder must exist before binding,
 * and unbind may run only once per binding.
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

public class CollectionAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and a second unbind call detects that and throws.
   */
  private CollectionAdapter.ImageViewHolder target;

  @UiThread
  public CollectionAdapter$ImageViewHolder_ViewBinding(CollectionAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given class under source, or it fails with an exception;
    // the quoted field name is used in that error message.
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
    CollectionAdapter.ImageViewHolder target = this.target;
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
