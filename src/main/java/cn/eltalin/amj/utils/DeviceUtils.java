/*
 * Reads device and system details: build fields, the Android ID, telephony identifiers, a locally
 * generated UUID and, through two private helpers, the Wi-Fi MAC address. Every method is static;
 * only getUUID keeps state, storing its value in the default SharedPreferences so that later calls
 * return the same string. The Android ID and telephony getters return null for a null Context, and
 * the MAC helpers fall back to a fixed placeholder string when they cannot produce an address.
 */
package cn.eltalin.amj.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceUtils {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获得设备型号
     */
    public static String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Removes every whitespace run, not just the ends, e.g. " Pixel 4 XL" becomes
            // "Pixel4XL"; a null model yields an empty string instead.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    /**
     * 获取手机型号编号
     */
    public static String getDeviceName() {
        // Unlike getModel, this keeps Build.MODEL untouched and joins it to the brand with a
        // single space.
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 操作系统版本号
     */
    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获得设备的AndroidID
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        if (null == context) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取IMSI
     */
    @SuppressLint("HardwareIds")
    public static String getIMSI(Context context) {
        if (null == context) {
            return null;
        }
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager yields null rather than an exception; nothing here catches
        // the SecurityException the platform raises when the phone-state permission is absent, so
        // that exception reaches the caller.
        return telManager != null ? telManager.getSubscriberId() : null;
    }

    /**
     * 获取手机的IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        if (null == context) {
            return null;
        }
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telManager != null ? telManager.getDeviceId() : null;
    }

    /**
     * 获取SIM卡序列号
     */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber(Context context) {
        if (context == null) {
            return null;
        }
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telManager != null ? telManager.getSimSerialNumber() : null;
    }

    /**
     * 获取设备唯一标识UUID，首次调用时生成并保存
     *
     * @param context Context
     * @return uuid
     */
    public static String getUUID(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // A null settings object makes uuid null, which TextUtils.isEmpty treats as empty, so a
        // fresh UUID is returned but never saved and the next call gets a different one.
        String uuid = settings != null ? settings.getString("uuid", "") : null;

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            if (settings != null) {
                // commit writes synchronously, so the UUID is stored before this method returns
                // and a following call reads the same value.
                settings.edit().putString("uuid", uuid).commit();
            }
        }
        return uuid;
    }

    @SuppressLint("HardwareIds")
    private static String getMacAddressByWifiInfo(Context context) {
        try {
            // Any exception, including one from a null context, is caught and becomes the
            // placeholder return value below.
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (null == wifi) {
                return "02:00:00:00:00:00";
            }

            WifiInfo info = wifi.getConnectionInfo();
            return info != null ? info.getMacAddress() : "02:00:00:00:00:00";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    private static String getMacAddressByNetworkInterface() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 (in any letter case) is considered; one without a
                // hardware address is skipped, and if none qualifies the loop ends and the
                // placeholder is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length <= 0) {
                    continue;
                }

                StringBuilder result = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two lowercase hex digits plus a colon, and negative bytes
                    // print as unsigned values, e.g. bytes 0x1a and -1 give "1a:ff:"; the trailing
                    // colon is then deleted.
                    result.append(String.format("%02x:", b));
                }
                result.deleteCharAt(result.length() - 1);
                return result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }
}
