/*
 * On a schema version change, creates only the tables that do not exist yet and leaves existing
 * tables and rows untouched. New columns are not added to a table that already exists.
 */
package cn.eltalin.amj.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/**
 * 升级时保留已有数据, 只补建缺少的表
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
