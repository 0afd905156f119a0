/*
 * Binds the two text views of a ToSearchAdapter.ImageViewHolder row by id in the constructor and
 * nulls them in unbind. A second unbind throws IllegalStateException because the first one clears
 * target.
 */
package cn.eltalin.amj.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class ToSearchAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ToSearchAdapter.ImageViewHolder target;

  @UiThread
  public ToSearchAdapter$ImageViewHolder_ViewBinding(ToSearchAdapter.ImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView.
    target.recoNum = Utils.findRequiredViewAsType(source, R.id.reco_num, "field 'recoNum'", TextView.class);
    target.recoTitle = Utils.findRequiredViewAsType(source, R.id.reco_title, "field 'recoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToSearchAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoNum = null;
    target.recoTitle = null;
  }
}
