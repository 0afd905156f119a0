/*
 * Binds the six views of a KeySearchAdapter.ImageViewHolder row: the constructor looks each one up
 * by id in the row view and assigns it to the holder, and unbind clears them again.
 * ButterKnife.bind in the holder's constructor creates this object, so the fields are filled
 * before the holder is used. unbind may run once; a second call throws IllegalStateException.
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

public class KeySearchAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private KeySearchAdapter.ImageViewHolder target;

  @UiThread
  public KeySearchAdapter$ImageViewHolder_ViewBinding(KeySearchAdapter.ImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from the
    // row or the view is not of the stated class.
    target.ivColumnListImage = Utils.findRequiredViewAsType(source, R.id.iv_column_list_image, "field 'ivColumnListImage'", ImageView.class);
    target.ivColumnListState = Utils.findRequiredViewAsType(source, R.id.iv_column_list_state, "field 'ivColumnListState'", TextView.class);
    target.ivColumnListTitle = Utils.findRequiredViewAsType(source, R.id.iv_column_list_title, "field 'ivColumnListTitle'", TextView.class);
    target.ivColumnListHits = Utils.findRequiredViewAsType(source, R.id.iv_column_list_hits, "field 'ivColumnListHits'", TextView.class);
    target.ivColumnListInfo = Utils.findRequiredViewAsType(source, R.id.iv_column_list_info, "field 'ivColumnListInfo'", TextView.class);
    target.ivColumnListPf = Utils.findRequiredViewAsType(source, R.id.iv_column_list_pf, "field 'ivColumnListPf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeySearchAdapter.ImageViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivColumnListImage = null;
    target.ivColumnListState = null;
    target.ivColumnListTitle = null;
    target.ivColumnListHits = null;
    target.ivColumnListInfo = null;
    target.ivColumnListPf = null;
  }
}
