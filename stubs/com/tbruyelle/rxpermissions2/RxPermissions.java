// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions): asks the platform for the permissions
// not yet granted and emits one Permission each, granted as the platform's check says.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> result = new ArrayList<>();
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED;
                if (!granted) ask.add(p);
                result.add(new Permission(p, granted));
            }
            if (!ask.isEmpty()) ActivityCompat.requestPermissions(mActivity, ask.toArray(new String[0]), 42);
            // The list is built before the platform answers, so a permission asked for here is
            // reported as not granted; the library emits each result after the user responds.
            return Observable.fromIterable(result);
        });
    }
}
