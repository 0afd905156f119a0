/*
 * A Handler that holds its fragment only weakly, so queued messages do not keep it alive; base
 * handling runs only while the fragment is still reachable.
 */
package cn.eltalin.amj.activity.update;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler extends Handler {
  WeakReference<Fragment> mFragmentReference;
  public WeakReferenceHandler(Fragment fragment) {
    mFragmentReference = new WeakReference<>(fragment);
  }

  @Override
  public void handleMessage(Message msg) {
    Fragment fragment =mFragmentReference.get();
    if(fragment != null) {
      super.handleMessage(msg);
    }
  }
}
