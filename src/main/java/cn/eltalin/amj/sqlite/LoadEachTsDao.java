/*
 * Maps LoadEachTs objects to rows of the LOAD_EACH_TS table for greenDAO. It creates and drops the
 * table, binds entity fields to statement parameters for writes, and builds or refills entities
 * from cursor columns for reads. One column order ties every part together: Properties ordinal n
 * is CREATE TABLE column n, bind index n + 1 and cursor offset + n. The tsId key lives in the
 * "_id" column, declared AUTOINCREMENT, and after an insert updateKeyAfterInsert writes the new
 * row id back onto the entity.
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
 * DAO for table "LOAD_EACH_TS".
*/
public class LoadEachTsDao extends AbstractDao<LoadEachTs, Long> {

    public static final String TABLENAME = "LOAD_EACH_TS";

    /**
     * Properties of entity LoadEachTs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here the int columns come before the strings; for example, TsState has ordinal 8, is
         * bound at parameter 9 and is read from offset + 8.
         */
        public final static Property TsId = new Property(0, Long.class, "tsId", true, "_id");
        public final static Property VideoLoadId = new Property(1, int.class, "videoLoadId", false, "VIDEO_LOAD_ID");
        public final static Property Position = new Property(2, int.class, "position", false, "POSITION");
        public final static Property Sum = new Property(3, int.class, "sum", false, "SUM");
        public final static Property TsLoadUrl = new Property(4, String.class, "tsLoadUrl", false, "TS_LOAD_URL");
        public final static Property TsName = new Property(5, String.class, "tsName", false, "TS_NAME");
        public final static Property TsSaveDir = new Property(6, String.class, "tsSaveDir", false, "TS_SAVE_DIR");
        public final static Property TsType = new Property(7, String.class, "tsType", false, "TS_TYPE");
        public final static Property TsState = new Property(8, int.class, "tsState", false, "TS_STATE");
    }


    public LoadEachTsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession builds this DAO with its own cloned config, so it uses that session's identity
     * scope.
     */
    public LoadEachTsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to CREATE TABLE only; no index is created for this table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused, even after the row with the
        // highest id is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"LOAD_EACH_TS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: tsId
                "\"VIDEO_LOAD_ID\" INTEGER NOT NULL ," + // 1: videoLoadId
                "\"POSITION\" INTEGER NOT NULL ," + // 2: position
                "\"SUM\" INTEGER NOT NULL ," + // 3: sum
                "\"TS_LOAD_URL\" TEXT," + // 4: tsLoadUrl
                "\"TS_NAME\" TEXT," + // 5: tsName
                "\"TS_SAVE_DIR\" TEXT," + // 6: tsSaveDir
                "\"TS_TYPE\" TEXT," + // 7: tsType
                "\"TS_STATE\" INTEGER NOT NULL );"); // 8: tsState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOAD_EACH_TS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoadEachTs entity) {
        // After clearBindings every parameter is NULL, so a null tsId inserts with an id picked by
        // SQLite, and null strings are stored as NULL.
        stmt.clearBindings();
 
        Long tsId = entity.getTsId();
        if (tsId != null) {
            stmt.bindLong(1, tsId);
        }
        // videoLoadId, position and sum are primitives and are always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getVideoLoadId());
        stmt.bindLong(3, entity.getPosition());
        stmt.bindLong(4, entity.getSum());
 
        String tsLoadUrl = entity.getTsLoadUrl();
        if (tsLoadUrl != null) {
            stmt.bindString(5, tsLoadUrl);
        }
 
        String tsName = entity.getTsName();
        if (tsName != null) {
            stmt.bindString(6, tsName);
        }
 
        String tsSaveDir = entity.getTsSaveDir();
        if (tsSaveDir != null) {
            stmt.bindString(7, tsSaveDir);
        }
 
        String tsType = entity.getTsType();
        if (tsType != null) {
            stmt.bindString(8, tsType);
        }
        // tsState is bound last at index 9; a new column must be added here and in the
        // SQLiteStatement overload below, using the next index.
        stmt.bindLong(9, entity.getTsState());
    }

    /**
     * Same bindings as the overload above, for Android's SQLiteStatement; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoadEachTs entity) {
        stmt.clearBindings();
 
        Long tsId = entity.getTsId();
        if (tsId != null) {
            stmt.bindLong(1, tsId);
        }
        stmt.bindLong(2, entity.getVideoLoadId());
        stmt.bindLong(3, entity.getPosition());
        stmt.bindLong(4, entity.getSum());
 
        String tsLoadUrl = entity.getTsLoadUrl();
        if (tsLoadUrl != null) {
            stmt.bindString(5, tsLoadUrl);
        }
 
        String tsName = entity.getTsName();
        if (tsName != null) {
            stmt.bindString(6, tsName);
        }
 
        String tsSaveDir = entity.getTsSaveDir();
        if (tsSaveDir != null) {
            stmt.bindString(7, tsSaveDir);
        }
 
        String tsType = entity.getTsType();
        if (tsType != null) {
            stmt.bindString(8, tsType);
        }
        stmt.bindLong(9, entity.getTsState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from the first column of this table's block, giving null if it is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LoadEachTs readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row. Only the Long key and
        // String columns are tested with isNull, since the int columns are NOT NULL.
        LoadEachTs entity = new LoadEachTs(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tsId
            cursor.getInt(offset + 1), // videoLoadId
            cursor.getInt(offset + 2), // position
            cursor.getInt(offset + 3), // sum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tsLoadUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tsName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tsSaveDir
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tsType
            cursor.getInt(offset + 8) // tsState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LoadEachTs entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructor
        // form.
        entity.setTsId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoLoadId(cursor.getInt(offset + 1));
        entity.setPosition(cursor.getInt(offset + 2));
        entity.setSum(cursor.getInt(offset + 3));
        entity.setTsLoadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTsName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTsSaveDir(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTsType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTsState(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LoadEachTs entity, long rowId) {
        // For example, an insert given row id 12 sets tsId to 12 and returns 12 as the key.
        entity.setTsId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LoadEachTs entity) {
        // Gives null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getTsId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LoadEachTs entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getTsId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True, so the entity can be changed in place through the setters used by readEntity and
        // updateKeyAfterInsert.
        return true;
    }
    
}
