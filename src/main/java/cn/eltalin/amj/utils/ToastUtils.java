/*
 * Shows short toasts, either at the default position or centred on screen with no offset.
 */
package cn.eltalin.amj.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShortInCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity is set before show() so the toast appears centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
