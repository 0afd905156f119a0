/*
 * Connects DownloadFragment to its layout. The constructor looks up each required view in source
 * and stores it in the fragment's matching field. It gives four tappable views (ll_download_done,
 * tv_edit_state, ll_download_none and back) a ButterKnife debouncing click listener that forwards
 * to onViewClicked. unbind reverses this: it nulls the fragment's fields and detaches those
 * listeners, and it may run only once.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks the binding as already released.
   */
  private DownloadFragment target;

  /**
   * Each view field keeps a tappable view so unbind can detach its listener later.
   */
  private View view2131231056;

  private View view2131231305;

  private View view2131231059;

  private View view2131230772;

  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing from source, so the layout must contain
    // every one of these views.
    target.tvDownloadDone = Utils.findRequiredViewAsType(source, R.id.tv_download_done, "field 'tvDownloadDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_download_done, "field 'llDownloadDone' and method 'onViewClicked'");
    target.llDownloadDone = Utils.castView(view, R.id.ll_download_done, "field 'llDownloadDone'", LinearLayout.class);
    view2131231056 = view;
    // The listener captures the constructor's final target, not the field. It keeps forwarding
    // clicks to the fragment until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDownloadNone = Utils.findRequiredViewAsType(source, R.id.tv_download_none, "field 'tvDownloadNone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_state, "field 'tvEditState' and method 'onViewClicked'");
    target.tvEditState = Utils.castView(view, R.id.tv_edit_state, "field 'tvEditState'", TextView.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download_none, "field 'llDownloadNone' and method 'onViewClicked'");
    target.llDownloadNone = Utils.castView(view, R.id.ll_download_none, "field 'llDownloadNone'", LinearLayout.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpDownloadContent = Utils.findRequiredViewAsType(source, R.id.vp_download_content, "field 'vpDownloadContent'", ViewPager.class);
    // back has no field on the fragment; view2131230772 is kept only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230772 = view;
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
    DownloadFragment target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadDone = null;
    target.llDownloadDone = null;
    target.tvDownloadNone = null;
    target.tvEditState = null;
    target.llDownloadNone = null;
    target.vpDownloadContent = null;

    // Detaching each listener drops the fragment reference it captured.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
  }
}
