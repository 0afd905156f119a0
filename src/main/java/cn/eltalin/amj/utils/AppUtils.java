/*
 * Verifies a downloaded APK against the installed app and then hands it to the system installer.
 * PackageManager reads the signatures of both the archive on disk and the installed package. When
 * the checks pass, a view intent opens the file, with its URI form depending on the Android
 * version.
 */
package cn.eltalin.amj.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Arrays;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Opens the installer for the apk, as MainActivity does: only an apk of this app signed like
     * the installed one, else the file is deleted.
     */
    public static void installApk(Context context, String filePath) {
        File file = new File(filePath);
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // A null archive means the file could not be parsed as a package. Arrays.equals
            // compares the signatures element by element and in order, so an extra signature or a
            // different order counts as a mismatch.
            if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)
                    || !Arrays.equals(archive.signatures, installed.signatures)) {
                file.delete();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(context, "cn.eltalin.amj.fileProvider", file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
