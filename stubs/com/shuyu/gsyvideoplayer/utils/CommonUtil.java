// Stand-in for GSYVideoPlayer's CommonUtil.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public class CommonUtil {
    public static String stringForTime(int timeMs) {
        // Unlike the library, times ≤ 0 or ≥ 24 h get no 00:00 fallback.
        int totalSeconds = timeMs / 1000, hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60, seconds = totalSeconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static boolean getCurrentScreenLand(Activity context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
