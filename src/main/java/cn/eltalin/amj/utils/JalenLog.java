/*
 * Static pass-throughs to Android's Log at debug and error level, with the caller's tag.
 */
package cn.eltalin.amj.utils;

import android.util.Log;

public final class JalenLog {
    private JalenLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
