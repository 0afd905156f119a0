/*
 * Binds the episode-name TextView of a SelectAdapter TextHolder and clears it on unbind. The
 * constructor fails if the layout lacks tv_type_list_name or if that view is not a TextView.
 * unbind nulls the field and the target, and a second call throws IllegalStateException.
 */
package cn.eltalin.amj.adapter.down;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class SelectAdapter$TextHolder_ViewBinding implements Unbinder {
  private SelectAdapter.TextHolder target;

  @UiThread
  public SelectAdapter$TextHolder_ViewBinding(SelectAdapter.TextHolder target, View source) {
    this.target = target;

    target.tvTypeListName = Utils.findRequiredViewAsType(source, R.id.tv_type_list_name, "field 'tvTypeListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeListName = null;
  }
}
