/*
 * Binds the four views of a DownHolder from its item layout and clears them again. The constructor
 * looks up each view by id with a type check and assigns it to the holder's fields; unbind nulls
 * those fields and the stored target. Each instance can be unbound only once, because a second
 * unbind throws IllegalStateException.
 */
package cn.eltalin.amj.adapter.down;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.SelectImage;

public class DoneDownAdapter$DownHolder_ViewBinding implements Unbinder {
  private DoneDownAdapter.DownHolder target;

  @UiThread
  public DoneDownAdapter$DownHolder_ViewBinding(DoneDownAdapter.DownHolder target, View source) {
    this.target = target;

    target.ivItemDoneSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_done_select, "field 'ivItemDoneSelect'", SelectImage.class);
    target.ivDoneVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_done_video_icon, "field 'ivDoneVideoIcon'", ImageView.class);
    target.tvShowNameNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_name_number, "field 'tvShowNameNumber'", TextView.class);
    target.tvShowSize = Utils.findRequiredViewAsType(source, R.id.tv_show_size, "field 'tvShowSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneDownAdapter.DownHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemDoneSelect = null;
    target.ivDoneVideoIcon = null;
    target.tvShowNameNumber = null;
    target.tvShowSize = null;
  }
}
