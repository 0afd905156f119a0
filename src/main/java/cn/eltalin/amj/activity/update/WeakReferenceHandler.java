package cn.eltalin.amj.activity.update;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler extends Handler {
  WeakReference<Fragment> mActivityReference;
  public WeakReferenceHandler(Fragment activity) {
    mActivityReference = new WeakReference<>(activity);
  }

  @Override
  public void handleMessage(Message msg) {
    Fragment activity =mActivityReference.get();
    if(activity != null) {
      super.handleMessage(msg);
    }
  }
}
