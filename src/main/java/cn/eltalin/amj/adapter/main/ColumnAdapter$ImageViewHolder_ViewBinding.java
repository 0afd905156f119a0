/*
 * Attaches the four views of a column video row to an ImageViewHolder and later detaches them. The
 * constructor looks each view up by id inside the row view and stores it in the holder, checked
 * against the field's type. unbind clears those fields and may run only once per instance.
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

public class ColumnAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ColumnAdapter.ImageViewHolder target;

  @UiThread
  public ColumnAdapter$ImageViewHolder_ViewBinding(ColumnAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type, so a layout change shows up as soon as a holder is bound.
    target.ivColumnListImage = Utils.findRequiredViewAsType(source, R.id.iv_column_list_image, "field 'ivColumnListImage'", ImageView.class);
    target.ivColumnListInfo = Utils.findRequiredViewAsType(source, R.id.iv_column_list_info, "field 'ivColumnListInfo'", TextView.class);
    target.ivColumnListTitle = Utils.findRequiredViewAsType(source, R.id.iv_column_list_title, "field 'ivColumnListTitle'", TextView.class);
    target.ivColumListMore = Utils.findRequiredViewAsType(source, R.id.iv_column_list_more, "field 'ivColumListMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColumnListImage = null;
    target.ivColumnListInfo = null;
    target.ivColumnListTitle = null;
    target.ivColumListMore = null;
  }
}
