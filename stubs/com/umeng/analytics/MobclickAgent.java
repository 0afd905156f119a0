// Stand-in for Umeng analytics' MobclickAgent (an analytics service): does nothing. The served analytics 8.0.0 jar
// fails under Robolectric (with common 9.3.8 a missing UMGlobalContext.getInstance(); with common 2.0.0 a VerifyError).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
