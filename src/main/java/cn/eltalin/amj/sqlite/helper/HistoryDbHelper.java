/*
 * Static greenDAO access for HistoryVideo rows, fetching the DAO from the application session on
 * each call. insert() and select() key a row by VideoId alone, while isLoading() also matches
 * VideoZuId and VideoJiId, and pages are read highest Id first.
 */
package cn.eltalin.amj.sqlite.helper;

import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.sqlite.HistoryVideoDao;

import java.util.List;

public class HistoryDbHelper {

    private HistoryDbHelper(){}
    /**
     * Returns the new row id, or -1 without writing when a row with the same VideoId exists,
     * whatever its other columns; an existing entry is changed through update() instead.
     */
    public static long insert(HistoryVideo historyVideo) {
        HistoryVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getHistoryVideoDao();
        if (select(historyVideo.getVideoId()) == null) {
            return loadSelectVideoDao.insert(historyVideo);
        } else {
            return -1;
        }

    }

    /**
     * True only when one row matches all three of VideoId, VideoZuId and VideoJiId.
     */
    public static boolean isLoading(String videoId, int videoZuId, int videoJiId) {
        HistoryVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getHistoryVideoDao();
        HistoryVideo historyVideo = loadSelectVideoDao.queryBuilder()
                .where(HistoryVideoDao.Properties.VideoId.eq(videoId))
                .where(HistoryVideoDao.Properties.VideoZuId.eq(videoZuId))
                .where(HistoryVideoDao.Properties.VideoJiId.eq(videoJiId))
                .build()
                .unique();
        return historyVideo != null;
    }

    public static void update(HistoryVideo historyVideo) {
        HistoryVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getHistoryVideoDao();
        loadSelectVideoDao.update(historyVideo);
    }

    /**
     * Null when no row has this VideoId; unique() throws if several do, which insert() prevents.
     */
    public static HistoryVideo select(String videoId) {
        HistoryVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getHistoryVideoDao();
        return loadSelectVideoDao.queryBuilder()
                .where(HistoryVideoDao.Properties.VideoId.eq(videoId))
                .build()
                .unique();
    }

    /**
     * Pages count from 1 and hold 10 rows ordered by Id descending; page 0 or below is treated as
     * page 1.
     */
    public static List<HistoryVideo> selectPage(int page) {
        if (page < 1) {
            page = 1;
        }
        HistoryVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getHistoryVideoDao();
        int pageSize = 10;
        // Skips the earlier pages: page 3 gives offset 10 × 2 = 20 and returns the 21st to 30th
        // rows.
        int offset = pageSize * (page - 1);
        return loadSelectVideoDao.queryBuilder()
                .orderDesc(HistoryVideoDao.Properties.Id)
                .offset(offset)
                .limit(pageSize)
                .list();
    }

    /**
     * Deletes by primary key; an id with no row changes nothing.
     */
    public static void delete(Long id) {
        HistoryVideoDao loadSelectVideoDao = AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().getHistoryVideoDao();
        loadSelectVideoDao.deleteByKey(id);
    }

}
