/*
 * Maps HistoryVideo objects to rows of the HISTORY_VIDEO table for greenDAO. It creates and drops
 * the table, binds an entity's fields to statement parameters for writes, and builds or refills
 * entities from cursor columns for reads. One column order ties every part together: Properties
 * ordinal n is CREATE TABLE column n, bind index n + 1 and cursor offset + n. The id is the row
 * key, and after an insert updateKeyAfterInsert stores the new row id on the entity.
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
 * DAO for table "HISTORY_VIDEO".
*/
public class HistoryVideoDao extends AbstractDao<HistoryVideo, Long> {

    public static final String TABLENAME = "HISTORY_VIDEO";

    /**
     * Properties of entity HistoryVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * For example VideoName has ordinal 2, is bound at parameter 3 and is read from offset +
         * 2. Id is the primary key and lives in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoName = new Property(2, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoPicUrl = new Property(3, String.class, "videoPicUrl", false, "VIDEO_PIC_URL");
        public final static Property VideoInfo = new Property(4, String.class, "videoInfo", false, "VIDEO_INFO");
        public final static Property VideoZuId = new Property(5, int.class, "videoZuId", false, "VIDEO_ZU_ID");
        public final static Property VideoJiId = new Property(6, int.class, "videoJiId", false, "VIDEO_JI_ID");
        public final static Property Played = new Property(7, int.class, "played", false, "PLAYED");
        public final static Property Total = new Property(8, int.class, "total", false, "TOTAL");
        public final static Property State = new Property(9, boolean.class, "state", false, "STATE");
    }


    public HistoryVideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession builds this DAO with its own cloned config, so it uses that session's identity
     * scope.
     */
    public HistoryVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index. With ifNotExists true, both
        // statements do nothing when the objects exist; with false, a second call fails on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields become nullable TEXT columns, while int and boolean fields become INTEGER
        // NOT NULL, matching how bindValues binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: videoId
                "\"VIDEO_NAME\" TEXT," + // 2: videoName
                "\"VIDEO_PIC_URL\" TEXT," + // 3: videoPicUrl
                "\"VIDEO_INFO\" TEXT," + // 4: videoInfo
                "\"VIDEO_ZU_ID\" INTEGER NOT NULL ," + // 5: videoZuId
                "\"VIDEO_JI_ID\" INTEGER NOT NULL ," + // 6: videoJiId
                "\"PLAYED\" INTEGER NOT NULL ," + // 7: played
                "\"TOTAL\" INTEGER NOT NULL ," + // 8: total
                "\"STATE\" INTEGER NOT NULL );"); // 9: state
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HISTORY_VIDEO__id_DESC" +
                " ON \"HISTORY_VIDEO\" (\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_VIDEO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryVideo entity) {
        // clearBindings resets every parameter to NULL, so a null id or null string that is left
        // unbound is written as NULL. A null id lets SQLite pick the row id on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String videoPicUrl = entity.getVideoPicUrl();
        if (videoPicUrl != null) {
            stmt.bindString(4, videoPicUrl);
        }
 
        String videoInfo = entity.getVideoInfo();
        if (videoInfo != null) {
            stmt.bindString(5, videoInfo);
        }
        // Primitive fields always have a value and are bound unconditionally into their NOT NULL
        // columns.
        stmt.bindLong(6, entity.getVideoZuId());
        stmt.bindLong(7, entity.getVideoJiId());
        stmt.bindLong(8, entity.getPlayed());
        stmt.bindLong(9, entity.getTotal());
        // The boolean is stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(10, entity.getState() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; a column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryVideo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }
 
        String videoPicUrl = entity.getVideoPicUrl();
        if (videoPicUrl != null) {
            stmt.bindString(4, videoPicUrl);
        }
 
        String videoInfo = entity.getVideoInfo();
        if (videoInfo != null) {
            stmt.bindString(5, videoInfo);
        }
        stmt.bindLong(6, entity.getVideoZuId());
        stmt.bindLong(7, entity.getVideoJiId());
        stmt.bindLong(8, entity.getPlayed());
        stmt.bindLong(9, entity.getTotal());
        stmt.bindLong(10, entity.getState() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryVideo readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so it is 0 for a plain
        // query. The Long id and String fields test isNull first, so a NULL column becomes null
        // rather than whatever getLong or getString returns for it.
        HistoryVideo entity = new HistoryVideo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoPicUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoInfo
            cursor.getInt(offset + 5), // videoZuId
            cursor.getInt(offset + 6), // videoJiId
            cursor.getInt(offset + 7), // played
            cursor.getInt(offset + 8), // total
            cursor.getShort(offset + 9) != 0 // state
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryVideo entity, int offset) {
        // Refills an existing entity in place from the same columns and offsets as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoPicUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoZuId(cursor.getInt(offset + 5));
        entity.setVideoJiId(cursor.getInt(offset + 6));
        entity.setPlayed(cursor.getInt(offset + 7));
        entity.setTotal(cursor.getInt(offset + 8));
        entity.setState(cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryVideo entity, long rowId) {
        // Stores the row id SQLite assigned on insert; for example, a row id of 7 sets id to 7,
        // and 7 is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryVideo entity) {
        // Gives null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HistoryVideo entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True, so the entity can be changed in place through the setters that readEntity
        // (existing-entity form) and updateKeyAfterInsert use.
        return true;
    }
    
}
