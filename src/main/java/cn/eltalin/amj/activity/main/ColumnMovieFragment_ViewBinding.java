/*
 * Connects the fragment's annotated view fields and click handler to an inflated layout. The
 * constructor finds each required view by id, assigns it to the matching field on the target, and
 * routes clicks on search, history, download and category through debouncing listeners to
 * onViewClicked. The four clickable views are kept so unbind can detach their listeners. unbind
 * nulls every bound field and may run only once per binding.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.shimmer.ShimmerRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ColumnMovieFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-unbound marker.
   */
  private ColumnMovieFragment target;

  private View viewSearch;
  private View viewHistory;
  private View viewDownload;
  private View viewCategory;

  @UiThread
  public ColumnMovieFragment_ViewBinding(final ColumnMovieFragment target, View source) {
    this.target = target;

    View view;
    target.columnBanner = Utils.findRequiredViewAsType(source, R.id.column_banner, "field 'columnBanner'", Banner.class);
    target.rvColumnList = Utils.findRequiredViewAsType(source, R.id.rv_column_list, "field 'rvColumnList'", ShimmerRecyclerView.class);
    target.srlColumnFull = Utils.findRequiredViewAsType(source, R.id.srl_column_full, "field 'srlColumnFull'", SmartRefreshLayout.class);
    target.magicHomeTopIndicator = Utils.findRequiredViewAsType(source, R.id.magic_home_top_indicator, "field 'magicHomeTopIndicator'", MagicIndicator.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", LinearLayout.class);
    target.headlineSv = Utils.findRequiredViewAsType(source, R.id.headline_sv, "field 'headlineSv'", NestedScrollView.class);
    target.homeFunc = Utils.findRequiredViewAsType(source, R.id.home_func, "field 'homeFunc'", LinearLayout.class);
    target.cateName = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'cateName'", TextView.class);
    target.cateTitle = Utils.findRequiredViewAsType(source, R.id.cate_title, "field 'cateTitle'", LinearLayout.class);
    target.webName = Utils.findRequiredViewAsType(source, R.id.web_name, "field 'webName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick tap starts only one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'onViewClicked'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category, "method 'onViewClicked'");
    viewCategory = view;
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
    ColumnMovieFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnBanner = null;
    target.rvColumnList = null;
    target.srlColumnFull = null;
    target.magicHomeTopIndicator = null;
    target.homeTitle = null;
    target.headlineSv = null;
    target.homeFunc = null;
    target.cateName = null;
    target.cateTitle = null;
    target.webName = null;

    // Detaching the listeners stops these views from calling back into the fragment after
    // unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
  }
}
