/*
 * Creates and holds one DAO for each of four entity types over a single database and ties each DAO
 * to this session. The constructor clones each DAO's config from the shared map, sets up its
 * identity scope with the given type, builds the DAO on that config and registers it under its
 * entity class. clear() later empties those same scopes, and the getters hand out the DAOs built
 * here.
 */
package cn.eltalin.amj.sqlite;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downloadVideoDaoConfig;
    private final DaoConfig historyVideoDaoConfig;
    private final DaoConfig loadEachTsDaoConfig;
    private final DaoConfig testDaoConfig;

    private final DownloadVideoDao downloadVideoDao;
    private final HistoryVideoDao historyVideoDao;
    private final LoadEachTsDao loadEachTsDao;
    private final TestDao testDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for each of the four DAO classes; a missing entry makes
        // clone() run on null and throw NullPointerException. Working on a clone keeps the
        // identity scope set up here apart from the map's own entry.
        downloadVideoDaoConfig = daoConfigMap.get(DownloadVideoDao.class).clone();
        downloadVideoDaoConfig.initIdentityScope(type);

        historyVideoDaoConfig = daoConfigMap.get(HistoryVideoDao.class).clone();
        historyVideoDaoConfig.initIdentityScope(type);

        loadEachTsDaoConfig = daoConfigMap.get(LoadEachTsDao.class).clone();
        loadEachTsDaoConfig.initIdentityScope(type);

        testDaoConfig = daoConfigMap.get(TestDao.class).clone();
        testDaoConfig.initIdentityScope(type);

        downloadVideoDao = new DownloadVideoDao(downloadVideoDaoConfig, this);
        historyVideoDao = new HistoryVideoDao(historyVideoDaoConfig, this);
        loadEachTsDao = new LoadEachTsDao(loadEachTsDaoConfig, this);
        testDao = new TestDao(testDaoConfig, this);

        registerDao(DownloadVideo.class, downloadVideoDao);
        registerDao(HistoryVideo.class, historyVideoDao);
        registerDao(LoadEachTs.class, loadEachTsDao);
        registerDao(Test.class, testDao);
    }
    
    /**
     * Empties the identity scope of each of the four configs, so entities cached by key in this
     * session are dropped.
     */
    public void clear() {
        downloadVideoDaoConfig.clearIdentityScope();
        historyVideoDaoConfig.clearIdentityScope();
        loadEachTsDaoConfig.clearIdentityScope();
        testDaoConfig.clearIdentityScope();
    }

    public DownloadVideoDao getDownloadVideoDao() {
        return downloadVideoDao;
    }

    public HistoryVideoDao getHistoryVideoDao() {
        return historyVideoDao;
    }

    public LoadEachTsDao getLoadEachTsDao() {
        return loadEachTsDao;
    }

    public TestDao getTestDao() {
        return testDao;
    }

}
