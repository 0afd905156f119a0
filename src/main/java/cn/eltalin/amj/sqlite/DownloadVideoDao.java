/*
 * Maps DownloadVideo objects to rows of DOWNLOAD_VIDEO through the hooks that greenDAO's
 * AbstractDao calls. bindValues writes an entity into an insert or update statement, and readKey
 * and the two readEntity methods turn cursor rows back into objects. updateKeyAfterInsert, getKey
 * and hasKey track the Long primary key. Every hook depends on one fixed column order, property
 * ordinals 0 to 12. Adding or moving a field therefore means changing Properties, the CREATE
 * statement, both bindValues overloads and both readEntity methods together.
 */
package cn.eltalin.amj.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_VIDEO".
*/
public class DownloadVideoDao extends AbstractDao<DownloadVideo, Long> {

    public static final String TABLENAME = "DOWNLOAD_VIDEO";

    /**
     * Properties of entity DownloadVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in the CREATE statement and its distance from
         * the cursor offset in readEntity; only _id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property VideoId = new Property(2, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoName = new Property(3, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoPicUrl = new Property(4, String.class, "videoPicUrl", false, "VIDEO_PIC_URL");
        public final static Property VideoZuId = new Property(5, int.class, "videoZuId", false, "VIDEO_ZU_ID");
        public final static Property VideoJiId = new Property(6, int.class, "videoJiId", false, "VIDEO_JI_ID");
        public final static Property DownloadSelect = new Property(7, String.class, "downloadSelect", false, "DOWNLOAD_SELECT");
        public final static Property DownloadUrl = new Property(8, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property DownloadFilePath = new Property(9, String.class, "downloadFilePath", false, "DOWNLOAD_FILE_PATH");
        public final static Property VideoType = new Property(10, String.class, "videoType", false, "VIDEO_TYPE");
        public final static Property VideoSize = new Property(11, String.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property DownloadState = new Property(12, int.class, "downloadState", false, "DOWNLOAD_STATE");
    }


    public DownloadVideoDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets callers such as DaoMaster.createAllTables run against a database that
        // already has this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes positions 0 to 12; bindValues binds position p at parameter p +
        // 1 and readEntity reads it at offset + p.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 1: downloadId
                "\"VIDEO_ID\" TEXT," + // 2: videoId
                "\"VIDEO_NAME\" TEXT," + // 3: videoName
                "\"VIDEO_PIC_URL\" TEXT," + // 4: videoPicUrl
                "\"VIDEO_ZU_ID\" INTEGER NOT NULL ," + // 5: videoZuId
                "\"VIDEO_JI_ID\" INTEGER NOT NULL ," + // 6: videoJiId
                "\"DOWNLOAD_SELECT\" TEXT," + // 7: downloadSelect
                "\"DOWNLOAD_URL\" TEXT," + // 8: downloadUrl
                "\"DOWNLOAD_FILE_PATH\" TEXT," + // 9: downloadFilePath
                "\"VIDEO_TYPE\" TEXT," + // 10: videoType
                "\"VIDEO_SIZE\" TEXT," + // 11: videoSize
                "\"DOWNLOAD_STATE\" INTEGER NOT NULL );"); // 12: downloadState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters, which are counted from 1, in column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadVideo entity) {
        // Clearing first matters because a statement can be reused: a null field of this entity
        // would otherwise keep the previous entity's value, instead of falling back to NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the INTEGER PRIMARY KEY
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound with no null check, in line with their NOT NULL columns.
        stmt.bindLong(2, entity.getDownloadId());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
 
        String videoPicUrl = entity.getVideoPicUrl();
        if (videoPicUrl != null) {
            stmt.bindString(5, videoPicUrl);
        }
        stmt.bindLong(6, entity.getVideoZuId());
        stmt.bindLong(7, entity.getVideoJiId());
 
        String downloadSelect = entity.getDownloadSelect();
        if (downloadSelect != null) {
            stmt.bindString(8, downloadSelect);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
 
        String downloadFilePath = entity.getDownloadFilePath();
        if (downloadFilePath != null) {
            stmt.bindString(10, downloadFilePath);
        }
 
        String videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindString(11, videoType);
        }
 
        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(12, videoSize);
        }
        stmt.bindLong(13, entity.getDownloadState());
    }

    /**
     * This is the same binding for the raw Android SQLiteStatement path. It must stay identical to
     * the DatabaseStatement overload above, parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadVideo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDownloadId());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(3, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
 
        String videoPicUrl = entity.getVideoPicUrl();
        if (videoPicUrl != null) {
            stmt.bindString(5, videoPicUrl);
        }
        stmt.bindLong(6, entity.getVideoZuId());
        stmt.bindLong(7, entity.getVideoJiId());
 
        String downloadSelect = entity.getDownloadSelect();
        if (downloadSelect != null) {
            stmt.bindString(8, downloadSelect);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
 
        String downloadFilePath = entity.getDownloadFilePath();
        if (downloadFilePath != null) {
            stmt.bindString(10, downloadFilePath);
        }
 
        String videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindString(11, videoType);
        }
 
        String videoSize = entity.getVideoSize();
        if (videoSize != null) {
            stmt.bindString(12, videoSize);
        }
        stmt.bindLong(13, entity.getDownloadState());
    }

    /**
     * Reads only the key column; the result is null when _id is NULL in that row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the cursor row: 0 for a plain query, and with
     * offset 5, videoName is read from column 8.
     */
    @Override
    public DownloadVideo readEntity(Cursor cursor, int offset) {
        // String and Long columns go through isNull so SQL NULL comes back as null, while int
        // columns are read straight with getInt.
        DownloadVideo entity = new DownloadVideo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // downloadId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoPicUrl
            cursor.getInt(offset + 5), // videoZuId
            cursor.getInt(offset + 6), // videoJiId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // downloadSelect
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // downloadUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // downloadFilePath
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // videoSize
            cursor.getInt(offset + 12) // downloadState
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the row, using the same column positions
     * as the constructor path, so callers keep their reference.
     */
    @Override
    public void readEntity(Cursor cursor, DownloadVideo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadId(cursor.getInt(offset + 1));
        entity.setVideoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoZuId(cursor.getInt(offset + 5));
        entity.setVideoJiId(cursor.getInt(offset + 6));
        entity.setDownloadSelect(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVideoSize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDownloadState(cursor.getInt(offset + 12));
     }
    
    /**
     * Stores the SQLite row id in the entity and returns it as the key; for example, a first
     * insert into an empty table gives id 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(DownloadVideo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been saved.
     */
    @Override
    public Long getKey(DownloadVideo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, whether the caller set it or an insert wrote it back.
     */
    @Override    
    public boolean hasKey(DownloadVideo entity) {
        return entity.getId() != null;
    }

    /**
     * Reports that instances can be changed in place, which the three-argument readEntity and
     * updateKeyAfterInsert both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
