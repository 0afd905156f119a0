/*
 * Finds the four text views of a payment-record row by id and stores them in the holder; unbind
 * nulls the fields and throws if it is called a second time.
 */
package cn.eltalin.amj.adapter.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;

public class PayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayListAdapter.ViewHolder target;

  @UiThread
  public PayListAdapter$ViewHolder_ViewBinding(PayListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks that id or the view
    // is not a TextView.
    target.mTvDingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'mTvDingdan'", TextView.class);
    target.mTvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'mTvZt'", TextView.class);
    target.mTvRmbday = Utils.findRequiredViewAsType(source, R.id.tv_rmbday, "field 'mTvRmbday'", TextView.class);
    target.mAddtime = Utils.findRequiredViewAsType(source, R.id.addtime, "field 'mAddtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDingdan = null;
    target.mTvZt = null;
    target.mTvRmbday = null;
    target.mAddtime = null;
  }
}
