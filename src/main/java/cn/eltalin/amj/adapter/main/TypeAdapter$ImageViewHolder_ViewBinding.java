/*
 * Looks up the four views of a video-list row by resource id inside the row's root view and stores
 * them in the holder's fields. unbind later nulls those same fields and may run only once per
 * binding.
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

public class TypeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private TypeAdapter.ImageViewHolder target;

  @UiThread
  public TypeAdapter$ImageViewHolder_ViewBinding(TypeAdapter.ImageViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row has no view with that id
    // or the view is not of the given class, so a mismatched layout surfaces at bind time.
    target.ivColumnListImage = Utils.findRequiredViewAsType(source, R.id.iv_column_list_image, "field 'ivColumnListImage'", ImageView.class);
    target.ivColumnListInfo = Utils.findRequiredViewAsType(source, R.id.iv_column_list_info, "field 'ivColumnListInfo'", TextView.class);
    target.ivColumnListTitle = Utils.findRequiredViewAsType(source, R.id.iv_column_list_title, "field 'ivColumnListTitle'", TextView.class);
    target.ivColumnListMore = Utils.findRequiredViewAsType(source, R.id.iv_column_list_more, "field 'ivColumnListMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeAdapter.ImageViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder afterwards.
    this.target = null;

    target.ivColumnListImage = null;
    target.ivColumnListInfo = null;
    target.ivColumnListTitle = null;
    target.ivColumnListMore = null;
  }
}
