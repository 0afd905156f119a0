/*
 * Static greenDAO access for the LoadEachTs segment rows of a download, which point to it through
 * VideoLoadId, plus several DownloadVideo queries shaped like those in DownloadDbHelper. A
 * download's segments are inserted together, queried per download, saved one at a time after the
 * caller changes them, and deleted together. DownloadService reads selectCountByLoadId() to decide
 * whether a playlist must be prepared before a segmented download starts.
 */
package cn.eltalin.amj.sqlite.helper;

import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.DownloadVideoDao;
import cn.eltalin.amj.sqlite.LoadEachTs;
import cn.eltalin.amj.sqlite.LoadEachTsDao;
import cn.eltalin.amj.utils.Constant;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

// State 4 marks a completed download or segment.
public class LoadTsDbHelper {

    private LoadTsDbHelper(){}
    /**
     * Inserts the whole list in one transaction, so on failure none of the segments are stored.
     */
    public static void insertList(List<LoadEachTs> loadEachTsList) {
        LoadEachTsDao loadEachTsDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getLoadEachTsDao();
        loadEachTsDao.insertInTx(loadEachTsList);
    }

    /**
     * Writes the DownloadVideo back by its primary key, the same as DownloadDbHelper.update().
     */
    public static void update(DownloadVideo downloadVideo) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        loadSelectVideoDao.update(downloadVideo);
    }

    /**
     * Looks up by VideoId and DownloadSelect instead of the id triple; null on no match, and
     * unique() throws when several rows match.
     */
    public static DownloadVideo select(String videoId, String downloadSelect) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.VideoId.eq(videoId))
                .where(DownloadVideoDao.Properties.DownloadSelect.eq(downloadSelect))
                .build()
                .unique();
    }

    /**
     * Expects at most one download in the given state, since unique() throws when several match.
     */
    public static DownloadVideo selectByState(int state) {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.eq(state))
                .build()
                .unique();
    }

    /**
     * All downloads not exactly in the completed state.
     */
    public static List<DownloadVideo> selectNoCompleted() {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.notEq(Constant.DOWNLOAD_STATE_COMPLETED))
                .build()
                .list();
    }

    public static List<DownloadVideo> selectCompleted() {
        DownloadVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getDownloadVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(DownloadVideoDao.Properties.DownloadState.eq(Constant.DOWNLOAD_STATE_COMPLETED))
                .build()
                .list();
    }

    /**
     * Every segment whose VideoLoadId equals the download id, in no specified order.
     */
    public static List<LoadEachTs> selectByLoadId(int loadId) {
        LoadEachTsDao loadEachTsDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getLoadEachTsDao();
        return loadEachTsDao.queryBuilder()
                .where(LoadEachTsDao.Properties.VideoLoadId.eq(loadId))
                .build()
                .list();
    }

    /**
     * Segments of the download still pending, meaning any TsState other than completed; both
     * where() calls are combined with AND before list() runs the query.
     */
    public static List<LoadEachTs> selectNoComplectedByLoadId(int loadId) {
        LoadEachTsDao loadEachTsDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getLoadEachTsDao();
        QueryBuilder<LoadEachTs> queryBuilder =  loadEachTsDao.queryBuilder();
        queryBuilder.where(LoadEachTsDao.Properties.TsState.notEq(Constant.DOWNLOAD_STATE_COMPLETED));
        queryBuilder.where(LoadEachTsDao.Properties.VideoLoadId.eq(loadId));
        return queryBuilder.list();
    }

    /**
     * Counted in SQL; DownloadService treats 0 as no segment list stored yet for this download.
     */
    public static long selectCountByLoadId(int loadId) {
        LoadEachTsDao loadEachTsDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getLoadEachTsDao();
        return loadEachTsDao.queryBuilder()
                .where(LoadEachTsDao.Properties.VideoLoadId.eq(loadId))
                .count();
    }

    /**
     * Only saves the entity as given: the caller sets TsState and any other field first, and the
     * row is matched by primary key.
     */
    public static void updateCompleted(LoadEachTs loadEachTs) {
        LoadEachTsDao loadEachTsDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getLoadEachTsDao();
        loadEachTsDao.update(loadEachTs);
    }


    /**
     * Loads all segments of the download and deletes them in one transaction; with no segments the
     * list is empty and nothing is removed.
     */
    public static void deleteByLoadId(int loadId) {
        LoadEachTsDao loadEachTsDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getLoadEachTsDao();
        List<LoadEachTs> loadEachTs = loadEachTsDao.queryBuilder()
                .where(LoadEachTsDao.Properties.VideoLoadId.eq(loadId))
                .build()
                .list();
        if (loadEachTs != null) {
            loadEachTsDao.deleteInTx(loadEachTs);
        }
    }


}
