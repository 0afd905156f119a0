/*
 * Binds three typed fields of a DownloadDoneFragment and sends clicks on tv_download_delete and
 * tv_download_select to its onViewClicked(View). Neither clickable view has a target field, so
 * both are held only here so that unbind can remove their listeners.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class DownloadDoneFragment_ViewBinding implements Unbinder {
  private DownloadDoneFragment target;

  private View viewTvDownloadDelete;
  private View viewTvDownloadSelect;

  @UiThread
  public DownloadDoneFragment_ViewBinding(final DownloadDoneFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if download_rom is missing under source or is not a
    // TextView.
    target.downloadRom = Utils.findRequiredViewAsType(source, R.id.download_rom, "field 'downloadRom'", TextView.class);
    target.rvShowDownloadDone = Utils.findRequiredViewAsType(source, R.id.rv_show_download_done, "field 'rvShowDownloadDone'", RecyclerView.class);
    target.llDownloadMenuContent = Utils.findRequiredViewAsType(source, R.id.ll_download_menu_content, "field 'llDownloadMenuContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download_delete, "method 'onViewClicked'");
    viewTvDownloadDelete = view;
    // Debounced: further clicks are dropped until a posted re-enable runs, so a double tap makes
    // one call. Both buttons share onViewClicked and are told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_select, "method 'onViewClicked'");
    viewTvDownloadSelect = view;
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
    // unbind works once; a second call finds target null and throws. The fields are cleared before
    // the listeners are removed.
    DownloadDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadRom = null;
    target.rvShowDownloadDone = null;
    target.llDownloadMenuContent = null;

    viewTvDownloadDelete.setOnClickListener(null);
    viewTvDownloadDelete = null;
    viewTvDownloadSelect.setOnClickListener(null);
    viewTvDownloadSelect = null;
  }
}
