/*
 * ButterKnife-style binder that fills the seven view fields of a TaskAdapter row holder from the
 * inflated item view, and nulls them again on unbind. The constructor does all the lookups at
 * once, so the holder's fields are set before any bind call reads them. unbind may run only once
 * per binder instance.
 */
package cn.eltalin.amj.activity.down.load;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.SelectImage;

public class TaskAdapter$TaskItemViewHolder_ViewBinding implements Unbinder {
    private TaskAdapter.TaskItemViewHolder target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another type. The
     * quoted field name is used only in that error message.
     */
    @UiThread
    public TaskAdapter$TaskItemViewHolder_ViewBinding(TaskAdapter.TaskItemViewHolder target, View source) {
        this.target = target;
        target.rvlItemDownStop = Utils.findRequiredViewAsType(source, R.id.rvl_item_down_stop, "field 'rvlItemDownStop'", LinearLayout.class);
        target.ivNoneVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_none_video_icon, "field 'ivNoneVideoIcon'", ImageView.class);
        target.ivItemNoneSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_none_select, "field 'ivItemNoneSelect'", SelectImage.class);
        target.tvShowNameNumber = Utils.findRequiredViewAsType(source, R.id.tv_show_name_number, "field 'tvShowNameNumber'", TextView.class);
        target.pbShowPresser = Utils.findRequiredViewAsType(source, R.id.pb_show_presser, "field 'pbShowPresser'", ProgressBar.class);
        target.tvShowPresserText = Utils.findRequiredViewAsType(source, R.id.tv_show_presser_text, "field 'tvShowPresserText'", TextView.class);
        target.tvShowSize = Utils.findRequiredViewAsType(source, R.id.tv_show_size, "field 'tvShowSize'", TextView.class);
    }

    /**
     * Subclasses that override this must call super so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        TaskAdapter.TaskItemViewHolder target = this.target;
        // A second unbind finds target already null and fails fast rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The holder reference is dropped before its fields are cleared, so this binder no longer
        // keeps the row alive.
        this.target = null;

        target.rvlItemDownStop = null;
        target.ivNoneVideoIcon = null;
        target.ivItemNoneSelect = null;
        target.tvShowNameNumber = null;
        target.pbShowPresser = null;
        target.tvShowPresserText = null;
        target.tvShowSize = null;
    }
}
