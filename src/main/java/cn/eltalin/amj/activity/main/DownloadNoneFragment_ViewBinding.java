/*
 * Connects DownloadNoneFragment to its layout. The constructor looks up each required view in
 * source and stores it in the fragment's matching field. It gives tv_download_select,
 * tv_download_delete and download_change_layout a ButterKnife debouncing click listener that
 * forwards to onViewClicked. unbind nulls those fields, detaches the three listeners, and throws
 * if called again.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class DownloadNoneFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, so a null value marks the binding as already released.
   */
  private DownloadNoneFragment target;

  /**
   * Each view field keeps a tappable view so unbind can detach its listener.
   */
  private View view2131231303;

  private View view2131231300;

  private View view2131230846;

  @UiThread
  public DownloadNoneFragment_ViewBinding(final DownloadNoneFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing from source, so the layout must contain all
    // of these views.
    target.rvShowDownloadNone = Utils.findRequiredViewAsType(source, R.id.rv_show_download_none, "field 'rvShowDownloadNone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_select, "field 'tvDownloadSelect' and method 'onViewClicked'");
    target.tvDownloadSelect = Utils.castView(view, R.id.tv_download_select, "field 'tvDownloadSelect'", TextView.class);
    view2131231303 = view;
    // The listener captures the constructor's final target, so it keeps forwarding clicks until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_delete, "field 'tvDownloadDelete' and method 'onViewClicked'");
    target.tvDownloadDelete = Utils.castView(view, R.id.tv_download_delete, "field 'tvDownloadDelete'", TextView.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDownloadMenuContent = Utils.findRequiredViewAsType(source, R.id.ll_download_menu_content, "field 'llDownloadMenuContent'", LinearLayout.class);
    target.downloadRom = Utils.findRequiredViewAsType(source, R.id.download_rom, "field 'downloadRom'", TextView.class);
    target.downloadTipsIcon = Utils.findRequiredViewAsType(source, R.id.download_tips_icon, "field 'downloadTipsIcon'", ImageView.class);
    target.downloadTipsTxt = Utils.findRequiredViewAsType(source, R.id.download_tips_txt, "field 'downloadTipsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download_change_layout, "method 'onViewClicked'");
    // download_change_layout has no fragment field; this reference exists only so unbind can
    // remove its listener.
    view2131230846 = view;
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
    DownloadNoneFragment target = this.target;
    // A second unbind throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShowDownloadNone = null;
    target.tvDownloadSelect = null;
    target.tvDownloadDelete = null;
    target.llDownloadMenuContent = null;
    target.downloadRom = null;
    target.downloadTipsIcon = null;
    target.downloadTipsTxt = null;

    // Detaching each listener drops the fragment reference it captured. Nulling target first has
    // no effect on this, since each listener holds its own reference.
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
  }
}
