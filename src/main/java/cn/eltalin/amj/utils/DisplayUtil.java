/*
 * Converts dp to whole pixels with the screen density, rounding half up: 10dp at density 1.5 gives
 * 15.
 */
package cn.eltalin.amj.utils;

import android.content.Context;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
