/*
 * Returns the absolute path of the download directory, creating it and any missing parents first.
 */
package cn.eltalin.amj.utils;

import java.io.File;

public final class AmjFileUtils {
    private AmjFileUtils() {
    }

    public static String getDownloadPath() {
        File dir = new File(AppConstants.DIR_DOWNLOAD);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
