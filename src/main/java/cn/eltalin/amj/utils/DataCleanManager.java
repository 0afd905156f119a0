/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed by
 * walking both trees, while clearing deletes everything inside each directory and keeps the
 * directories themselves.
 */
package cn.eltalin.amj.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its internal and external cache directories.
 */
public final class DataCleanManager {
    private DataCleanManager() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    public static void deleteDir(File dir) {
        // A null directory, such as an unavailable external cache, or one that cannot be listed
        // yields null here, and nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Each subdirectory is emptied first, because File.delete removes a directory only
            // when it is empty.
            if (child.isDirectory()) deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null directory counts as 0 bytes, so a missing external cache adds nothing to the
        // total.
        if (file == null) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFolderSize(child);
        }
        return size;
    }

    /**
     * For example, 500 bytes gives "0K", 1536 bytes gives "1.50K" and 5242880 bytes gives "5.00M".
     * Locale.CHINA keeps '.' as the decimal point.
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fK", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fM", mb);
        return String.format(Locale.CHINA, "%.2fG", mb / 1024);
    }
}
