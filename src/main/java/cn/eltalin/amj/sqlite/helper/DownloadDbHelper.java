/*
 * Static greenDAO access for DownloadVideo rows, and each call fetches the DAO from the
 * application's DAO session again instead of keeping it. A row is found either by the triple
 * VideoId, VideoZuId and VideoJiId, or by its download id, and its download state drives the
 * completed and not-completed queries. Callers insert a row once per triple, later move it to a
 * completed or check-completed state by download id, and delete it by download id. The
 * state-change methods and the delete do nothing when no row has that id.
 */
package cn.eltalin.amj.sqlite.helper;

import android.support.annotation.NonNull;

import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.DownloadVideoDao;
import cn.eltalin.amj.utils.Constant;

import java.util.List;

// Download state 4 marks a completed download, 10001 a completed download awaiting check.
public class DownloadDbHelper {

    /**
     * Private constructor, because every member is static and no instance is needed.
     */
    private DownloadDbHelper(){}
    /**
     * Returns the row id greenDAO assigns, or -1 without writing when select() already finds a row
     * with the same VideoId, VideoZuId and VideoJiId, so this path gives each triple at most one
     * row.
     */
    public static long insert(DownloadVideo downloadVideo) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        if (select(downloadVideo.getVideoId(), downloadVideo.getVideoZuId(), downloadVideo.getVideoJiId()) == null) {
            return loadSelectVideoDao.insert(downloadVideo);
        } else {
            return -1;
        }

    }

    /**
     * True when any row matches the triple, whatever its download state; the chained where()
     * conditions are combined with AND.
     */
    public static boolean isLoading(String videoId, int videoZuId, int videoJiId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        DownloadVideo downloadVideo = loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.VideoId.eq(videoId))
                .where(DownloadVideoDao.Properties.VideoZuId.eq(videoZuId))
                .where(DownloadVideoDao.Properties.VideoJiId.eq(videoJiId))
                .build()
                .unique();
        return downloadVideo != null;
    }

    /**
     * Writes every column of the entity back, matched by its primary key, so the entity must carry
     * that key.
     */
    public static void update(DownloadVideo downloadVideo) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        loadSelectVideoDao.update(downloadVideo);
    }

    /**
     * Returns null when no row matches; greenDAO's unique() throws if several do, which insert()
     * guards against by refusing duplicates.
     */
    public static DownloadVideo select(String videoId, int videoZuId, int videoJiId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.VideoId.eq(videoId))
                .where(DownloadVideoDao.Properties.VideoZuId.eq(videoZuId))
                .where(DownloadVideoDao.Properties.VideoJiId.eq(videoJiId))
                .build()
                .unique();
    }

    /**
     * Expects at most one row in the requested state: unique() returns null for none and throws
     * when several rows share it.
     */
    public static DownloadVideo selectByState(int state) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.eq(state))
                .build()
                .unique();
    }

    /**
     * Every row whose state differs from the completed constant, which includes rows in the
     * check-completed state, because only exact equality with completed is excluded.
     */
    public static List<DownloadVideo> selectNoCompleted() {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.notEq(Constant.DOWNLOAD_STATE_COMPLETED))
                .build()
                .list();
    }

    /**
     * Counts by loading the same rows as selectNoCompleted() and taking the list size, and yields
     * 0 when nothing is pending.
     */
    public static int selectNoCompletedCount() {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        List<DownloadVideo> list = loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.notEq(Constant.DOWNLOAD_STATE_COMPLETED))
                .build()
                .list();
        return list != null ? list.size() : 0;
    }

    /**
     * Only rows exactly in the completed state; rows marked check-completed are left out.
     */
    public static List<DownloadVideo> selectCompleted() {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.eq(Constant.DOWNLOAD_STATE_COMPLETED))
                .build()
                .list();
    }

    /**
     * Lookup by download id, used by the service when a task is added; null when no row has that
     * id.
     */
    public static DownloadVideo selectByLoadId(int loadId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadId.eq(loadId))
                .build()
                .unique();
    }

    /**
     * Counts in SQL without loading entities; 0 means no row has this download id.
     */
    public static long selectCountByLoadId(int loadId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadId.eq(loadId))
                .count();
    }

    /**
     * Load-then-update: fetches the row by download id, sets the completed state and writes it
     * back; an unknown id changes nothing.
     */
    public static void updateCompleted(int loadId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        DownloadVideo downloadVideo = loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadId.eq(loadId))
                .build()
                .unique();
        if (downloadVideo != null) {
            downloadVideo.setDownloadState(Constant.DOWNLOAD_STATE_COMPLETED);
            loadSelectVideoDao.update(downloadVideo);
        }
    }

    /**
     * Works like the one-argument form but also stores the given size string in the same update.
     */
    public static void updateCompleted(int loadId,String videoSize) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        DownloadVideo downloadVideo = loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadId.eq(loadId))
                .build()
                .unique();
        if (downloadVideo != null) {
            downloadVideo.setDownloadState(Constant.DOWNLOAD_STATE_COMPLETED);
            downloadVideo.setVideoSize(videoSize);
            loadSelectVideoDao.update(downloadVideo);
        }
    }


    /**
     * Marks the row check-completed rather than completed, so it still appears in
     * selectNoCompleted() and not in selectCompleted().
     */
    public static void updateCheckCompleted(int loadId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        DownloadVideo downloadVideo = loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadId.eq(loadId))
                .build()
                .unique();
        if (downloadVideo != null) {
            downloadVideo.setDownloadState(Constant.DOWNLOAD_STATE_CHECK_COMPLETED);
            loadSelectVideoDao.update(downloadVideo);
        }
    }


    /**
     * Removes only the DownloadVideo row; LoadEachTs segment rows for the same id are deleted
     * separately through LoadTsDbHelper.deleteByLoadId().
     */
    public static void deleteByLoadId(int loadId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        DownloadVideo downloadVideo = loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadId.eq(loadId))
                .build()
                .unique();
        if (downloadVideo != null) {
            loadSelectVideoDao.delete(downloadVideo);
        }
    }

    /**
     * Completed rows of one video across all its VideoZuId and VideoJiId values; check-completed
     * rows are left out.
     */
    public static List<DownloadVideo> getDownloadVideosByVideoId(@NonNull String videoId) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.VideoId.eq(videoId))
                .where(DownloadVideoDao.Properties.DownloadState.eq(Constant.DOWNLOAD_STATE_COMPLETED))
                .build()
                .list();
    }

}
