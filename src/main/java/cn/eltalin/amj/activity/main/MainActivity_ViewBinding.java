/*
 * Binds a MainActivity's fragment_play, mbv_main_buttom, loading, no_network_layout and refresh
 * views, and sends clicks on refresh and refresh_cancel to onViewClicked(View). Both clickable
 * views are kept in private fields so unbind can detach them; refresh_cancel has no target field
 * at all.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.MainButtomView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewRefresh;
  private View viewRefreshCancel;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view of the activity's window is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentPlay = Utils.findRequiredViewAsType(source, R.id.fragment_play, "field 'fragmentPlay'", FrameLayout.class);
    target.mbvMainButtom = Utils.findRequiredViewAsType(source, R.id.mbv_main_buttom, "field 'mbvMainButtom'", MainButtomView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
    // One lookup serves both the TextView field and the listener; the quoted text describes both
    // uses in an error.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    viewRefresh = view;
    // Debounced, so a double tap triggers one onViewClicked call. Both buttons share that handler
    // and are told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_cancel, "method 'onViewClicked'");
    viewRefreshCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first and then nulled, so a second unbind throws instead of clearing
    // twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPlay = null;
    target.mbvMainButtom = null;
    target.loading = null;
    target.noNetworkLayout = null;
    target.refresh = null;

    // Listeners are removed through the saved views, because the target's refresh field is already
    // null at this point.
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewRefreshCancel.setOnClickListener(null);
    viewRefreshCancel = null;
  }
}
