/*
 * Attaches the three views of a column title row to a TitleViewHolder and detaches them on unbind.
 * Each lookup goes by resource id inside the row view and is checked against the field's type.
 * unbind fails if called twice because it nulls target first.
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

public class ColumnAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ColumnAdapter.TitleViewHolder target;

  @UiThread
  public ColumnAdapter$TitleViewHolder_ViewBinding(ColumnAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvColumnTitleText = Utils.findRequiredViewAsType(source, R.id.tv_column_title_text, "field 'tvColumnTitleText'", TextView.class);
    target.tvColumnTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_column_title_mare, "field 'tvColumnTitleMore'", TextView.class);
    // The third view is looked up as an ImageView, matching the holder field's declared type.
    target.tvColumnTitleAds = Utils.findRequiredViewAsType(source, R.id.tv_columt_title_ads, "field 'tvColumnTitleAds'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColumnTitleText = null;
    target.tvColumnTitleMore = null;
    target.tvColumnTitleAds = null;
  }
}
