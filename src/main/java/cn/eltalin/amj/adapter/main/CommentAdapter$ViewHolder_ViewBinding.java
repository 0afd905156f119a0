/*
 * Attaches the six views of a comment row to CommentAdapter.ViewHolder and detaches them again.
 * The constructor finds each view by id inside the row and stores it, type-checked, in the
 * matching field. unbind nulls all six fields and throws if the binding was already cleared.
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

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field named in the
    // message, so the row layout must provide all six views.
    target.mPlImg = Utils.findRequiredViewAsType(source, R.id.pl_img, "field 'mPlImg'", ImageView.class);
    target.mPlName = Utils.findRequiredViewAsType(source, R.id.pl_name, "field 'mPlName'", TextView.class);
    target.mPlTime = Utils.findRequiredViewAsType(source, R.id.pl_time, "field 'mPlTime'", TextView.class);
    target.mPlZanIcon = Utils.findRequiredViewAsType(source, R.id.pl_zan_icon, "field 'mPlZanIcon'", ImageView.class);
    target.mPlZanNum = Utils.findRequiredViewAsType(source, R.id.pl_zan_num, "field 'mPlZanNum'", TextView.class);
    target.mPlContent = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'mPlContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlImg = null;
    target.mPlName = null;
    target.mPlTime = null;
    target.mPlZanIcon = null;
    target.mPlZanNum = null;
    target.mPlContent = null;
  }
}
