package cn.eltalin.amj.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.util.Locale;

public final class BaseUtils {
    private BaseUtils() {
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    /**
     * Compares two dotted version names part by part as numbers; above 0 when a is newer.
     */
    public static int compareVersion(String a, String b) {
        // split takes a regex, hence the escaped dot.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A part missing on either side counts as 0. So "1.2" against "1.2.0" gives 0, and
            // "1.10" against "1.9" is positive because 10 > 9.
            int d = Integer.compare(i < x.length ? part(x[i]) : 0, i < y.length ? part(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String s) {
        // Non-digits are dropped, so "3-beta" gives 3 and "rc" gives 0. Digits above
        // Integer.MAX_VALUE throw NumberFormatException.
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * A file or content uri as a path on disk; null when it has none.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        // With no scheme or a file scheme, the path is taken from the uri itself without querying.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // The index is -1 when the provider lacks the column, and the path then stays
                // null.
                if (index > -1) path = cursor.getString(index);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Free (isTotal false) or total space in GB of the SD card (isSdCard true) or of the phone's
     * own storage.
     */
    public static String readSDCard(Context context, boolean isSdCard, boolean isTotal) {
        StatFs sf = new StatFs((isSdCard ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory()).getPath());
        long bytes = isTotal ? sf.getTotalBytes() : sf.getAvailableBytes();
        // Divides by 1024 three times, so 5368709120 bytes gives "5.00". Locale.CHINA keeps the
        // decimal separator a dot.
        return String.format(Locale.CHINA, "%.2f", bytes / 1024.0 / 1024 / 1024);
    }
}
