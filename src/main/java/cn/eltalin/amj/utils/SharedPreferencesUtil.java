/*
 * Reads and writes the app's default SharedPreferences, through either a given context or the
 * application object, with typed getters for a few settings.
 */
package cn.eltalin.amj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.eltalin.amj.app.AmjApplication;

/**
 * The app's settings, in its default SharedPreferences.
 */
public final class SharedPreferencesUtil {
    private SharedPreferencesUtil() {
    }

    static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Uses the application object as the context, so callers need not pass one.
     */
    static SharedPreferences get() {
        return get(AmjApplication.getEltalinApplication());
    }

    /**
     * A missing key reads as an empty string.
     */
    public static String getString(String key) {
        return get().getString(key, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following getString sees the new value.
     */
    public static void putString(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    /**
     * true: downloads go to the SD card; false: to the phone's own storage.
     */
    public static boolean getDownloadStorage() {
        return get().getBoolean(Constant.DOWNLOAD_STORAGE, false);
    }

    /**
     * false until the setting has been stored.
     */
    public static boolean getDownloadNoWifi() {
        return get().getBoolean(Constant.USER_DOWNLOAD_NO_WIFI, false);
    }

    public static String getWeChatAppId() {
        return getString(Constant.PREFERENCE_WECHAT_APP_ID);
    }
}
