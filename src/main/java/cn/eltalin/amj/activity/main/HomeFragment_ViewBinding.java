/*
 * Binds a HomeFragment's home_title, magic_home_top_indicator, setBackground and vp_home_pager
 * views, and routes clicks on setBackground, search and download to its onViewClicked(View).
 * search and download have no target field, so only the private fields here hold them for unbind.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewSetBackground;
  private View viewSearch;
  private View viewDownload;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", LinearLayout.class);
    target.magicHomeTopIndicator = Utils.findRequiredViewAsType(source, R.id.magic_home_top_indicator, "field 'magicHomeTopIndicator'", MagicIndicator.class);
    // Looked up as a View once and then cast to ImageView for the field, so the field and the
    // listener refer to one object.
    view = Utils.findRequiredView(source, R.id.setBackground, "field 'setBackground' and method 'onViewClicked'");
    target.setBackground = Utils.castView(view, R.id.setBackground, "field 'setBackground'", ImageView.class);
    viewSetBackground = view;
    // Debounced: clicks are dropped until a re-enable posted after an accepted click has run. All
    // three views share one handler that tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpHomePager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'vpHomePager'", ViewPager.class);
    // Bound only for its click, so the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws. The view fields are cleared before the three
    // listeners are detached.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitle = null;
    target.magicHomeTopIndicator = null;
    target.setBackground = null;
    target.vpHomePager = null;

    viewSetBackground.setOnClickListener(null);
    viewSetBackground = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
