/*
 * Connects a CommentMeAdapter.ImageViewHolder to the six views of its comment row. The constructor
 * finds each view by resource ID under source and assigns it to the holder field, and unbind
 * clears the same fields and the stored holder.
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

public class CommentMeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws IllegalStateException.
   */
  private CommentMeAdapter.ImageViewHolder target;

  @UiThread
  public CommentMeAdapter$ImageViewHolder_ViewBinding(CommentMeAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or a view of another class, makes the lookup throw, with the quoted field
    // name in the message.
    target.ivItemDoneSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_done_select, "field 'ivItemDoneSelect'", SelectImage.class);
    target.plAddtime = Utils.findRequiredViewAsType(source, R.id.pl_addtime, "field 'plAddtime'", TextView.class);
    target.plZanIcon = Utils.findRequiredViewAsType(source, R.id.pl_zan_icon, "field 'plZanIcon'", ImageView.class);
    target.plDing = Utils.findRequiredViewAsType(source, R.id.pl_ding, "field 'plDing'", TextView.class);
    target.plText = Utils.findRequiredViewAsType(source, R.id.pl_text, "field 'plText'", TextView.class);
    target.plName = Utils.findRequiredViewAsType(source, R.id.pl_name, "field 'plName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMeAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemDoneSelect = null;
    target.plAddtime = null;
    target.plZanIcon = null;
    target.plDing = null;
    target.plText = null;
    target.plName = null;
  }
}
