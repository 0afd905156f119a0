// Stand-in for JAnalytics (cn.jiguang.analytics.android.api.JAnalyticsInterface): an analytics service; does nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    /**
     * Records nothing here; JAnalytics reports the page end.
     */
    public static void onPageEnd(Context context, String pageName) {
    }
}
