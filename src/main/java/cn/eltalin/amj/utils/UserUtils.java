/*
 * Keeps the signed-in user's state in the default SharedPreferences. saveLogin writes the login
 * flag, uid and token in one edit; the getters read them back with false or empty-string defaults.
 * The token, a separate CY token with its expiry and a refresh flag can each be changed alone, and
 * the user info is stored as Gson JSON. logout removes every key this class writes except the
 * refresh flag, while clearUserInfo drops only the user info.
 */
package cn.eltalin.amj.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.eltalin.amj.bean.UserIndexBean;

import com.google.gson.Gson;

/**
 * The logged-in user: login state, uid, token and the last user info, kept in SharedPreferences.
 */
public final class UserUtils {
    private UserUtils() {
    }

    public static void saveLogin(String uid, String token) {
        // The flag, uid and token go through one editor and one apply(), so they are committed
        // together.
        SharedPreferencesUtil.get().edit()
                .putBoolean(Constant.USER_LOGIN_STATE, true)
                .putString(Constant.PREFERENCE_USER_ID, uid)
                .putString(Constant.PREFERENCE_ME_USER_TOKEN, token)
                .apply();
    }

    public static boolean getUserLogin() {
        // false before saveLogin and again after logout removes the key.
        return SharedPreferencesUtil.get().getBoolean(Constant.USER_LOGIN_STATE, false);
    }

    public static String getUserId() {
        return SharedPreferencesUtil.getString(Constant.PREFERENCE_USER_ID);
    }

    public static String getUserToken() {
        return SharedPreferencesUtil.getString(Constant.PREFERENCE_ME_USER_TOKEN);
    }

    public static void setUserToken(String token) {
        SharedPreferencesUtil.putString(Constant.PREFERENCE_ME_USER_TOKEN, token);
    }

    public static void setCYToken(String token) {
        SharedPreferencesUtil.putString(Constant.PREFERENCE_CY_TOKEN, token);
    }

    public static void setCYExpiresIn(int expiresIn) {
        SharedPreferencesUtil.get().edit().putInt(Constant.PREFERENCE_CY_EXPIRES_IN, expiresIn).apply();
    }

    public static boolean getNeedToRefresh() {
        return SharedPreferencesUtil.get().getBoolean(Constant.PREFERENCE_USER_NEED_REFRESH, false);
    }

    public static void setNeedToRefresh(boolean needRefresh) {
        SharedPreferencesUtil.get().edit().putBoolean(Constant.PREFERENCE_USER_NEED_REFRESH, needRefresh).apply();
    }

    public static void saveUserInfo(UserIndexBean userInfo) {
        // Gson writes the whole bean as JSON; a null bean becomes the text null, which getUserInfo
        // parses back to null.
        SharedPreferencesUtil.putString(Constant.PREFERENCE_USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * null when no user info is kept.
     */
    public static UserIndexBean getUserInfo() {
        String json = SharedPreferencesUtil.getString(Constant.PREFERENCE_USER_INFO);
        // An empty string means nothing is stored; otherwise the JSON is parsed into a new object
        // on each call.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserIndexBean.class);
    }

    /**
     * Drops the kept user info only; the login stays.
     */
    public static void clearUserInfo(Context context) {
        // Uses the given context rather than the application object; only the user info key is
        // removed.
        SharedPreferencesUtil.get(context).edit().remove(Constant.PREFERENCE_USER_INFO).apply();
    }

    public static void logout(Context context) {
        SharedPreferencesUtil.get(context).edit()
                .remove(Constant.USER_LOGIN_STATE)
                .remove(Constant.PREFERENCE_USER_ID)
                .remove(Constant.PREFERENCE_ME_USER_TOKEN)
                .remove(Constant.PREFERENCE_CY_TOKEN)
                .remove(Constant.PREFERENCE_CY_EXPIRES_IN)
                .remove(Constant.PREFERENCE_USER_INFO)
                .apply();
    }
}
