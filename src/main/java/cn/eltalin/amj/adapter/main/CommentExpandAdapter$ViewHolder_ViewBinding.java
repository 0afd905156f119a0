/*
 * Attaches the eight views of a comment or reply row to CommentExpandAdapter.ViewHolder and
 * detaches them on unbind. Each view is found by id in the row and stored, type-checked, in its
 * field. unbind nulls every field and throws on a second call because it clears target first.
 */
package cn.eltalin.amj.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class CommentExpandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentExpandAdapter.ViewHolder target;

  @UiThread
  public CommentExpandAdapter$ViewHolder_ViewBinding(CommentExpandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPlImg = Utils.findRequiredViewAsType(source, R.id.pl_img, "field 'mPlImg'", ImageView.class);
    target.mPlName = Utils.findRequiredViewAsType(source, R.id.pl_name, "field 'mPlName'", TextView.class);
    target.mPlTime = Utils.findRequiredViewAsType(source, R.id.pl_time, "field 'mPlTime'", TextView.class);
    target.mPlZanIcon = Utils.findRequiredViewAsType(source, R.id.pl_zan_icon, "field 'mPlZanIcon'", ImageView.class);
    target.mPlZanNum = Utils.findRequiredViewAsType(source, R.id.pl_zan_num, "field 'mPlZanNum'", TextView.class);
    // The reply icon and count are required too, so any layout inflated for this holder, the reply
    // layout included, must contain these ids or the lookup throws.
    target.plCbackIcon = Utils.findRequiredViewAsType(source, R.id.pl_cback_icon, "field 'plCbackIcon'", ImageView.class);
    target.plCbackNum = Utils.findRequiredViewAsType(source, R.id.pl_cback_num, "field 'plCbackNum'", TextView.class);
    target.mPlContent = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'mPlContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentExpandAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlImg = null;
    target.mPlName = null;
    target.mPlTime = null;
    target.mPlZanIcon = null;
    target.mPlZanNum = null;
    target.plCbackIcon = null;
    target.plCbackNum = null;
    target.mPlContent = null;
  }
}
