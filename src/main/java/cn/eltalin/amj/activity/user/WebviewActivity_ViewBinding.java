/*
 * Binds WebviewActivity's container, back image and title text to its fields. Taps on both the
 * back image and the title go to the same onViewClicked(View). The two clickable views are also
 * held here, so unbind can remove their listeners after clearing the activity's fields; unbind
 * throws if called a second time.
 */
package cn.eltalin.amj.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View viewWebBack;
  private View viewWebTitle;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // The container is bound without a listener. A missing id, or a view that is not a
    // FrameLayout, throws IllegalStateException naming mFlWebViewContainer.
    target.mFlWebViewContainer = Utils.findRequiredViewAsType(source, R.id.fl_web_view_container, "field 'mFlWebViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.web_back, "field 'mWebBack' and method 'onViewClicked'");
    target.mWebBack = Utils.castView(view, R.id.web_back, "field 'mWebBack'", ImageView.class);
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_title, "field 'mWebTitle' and method 'onViewClicked'");
    target.mWebTitle = Utils.castView(view, R.id.web_title, "field 'mWebTitle'", TextView.class);
    viewWebTitle = view;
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
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlWebViewContainer = null;
    target.mWebBack = null;
    target.mWebTitle = null;

    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
    viewWebTitle.setOnClickListener(null);
    viewWebTitle = null;
  }
}
