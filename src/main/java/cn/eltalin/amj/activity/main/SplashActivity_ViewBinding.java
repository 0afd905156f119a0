/*
 * Binds a SplashActivity's turn_time TextView and iv_splash_bg ImageView. It has no click
 * bindings, so unbind only nulls the two fields and throws if called again.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the activity window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not a TextView.
    target.turnTime = Utils.findRequiredViewAsType(source, R.id.turn_time, "field 'turnTime'", TextView.class);
    target.ivSplashBg = Utils.findRequiredViewAsType(source, R.id.iv_splash_bg, "field 'ivSplashBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnTime = null;
    target.ivSplashBg = null;
  }
}
