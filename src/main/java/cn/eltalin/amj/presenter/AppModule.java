/*
 * Opens the app's database once, in the constructor, and keeps the application, the writable
 * database, a DaoMaster on that connection and a single DaoSession. The getters hand out these
 * same instances on every call. Only provideGson creates a new object each time.
 */
package cn.eltalin.amj.presenter;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.eltalin.amj.sqlite.DaoMaster;
import cn.eltalin.amj.sqlite.DaoSession;
import cn.eltalin.amj.sqlite.MyOpenHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AppModule {
    private final Application mApplication;
    private final DaoMaster mDaoMaster;
    private final DaoSession mDaoSession;
    private final String DB_NAME = "gechain_finance_db";
    private final SQLiteDatabase mDatabase;

    public AppModule(Application appl) {
        mApplication = appl;
        MyOpenHelper helper = new MyOpenHelper(mApplication, DB_NAME, null);
        // The database is opened during construction, so building this module does that work up
        // front, and all DAO access shares this one connection.
        mDatabase = helper.getWritableDatabase();
        mDaoMaster = new DaoMaster(mDatabase);
        mDaoSession = mDaoMaster.newSession();
    }

    public Application provideApplication() {
        return mApplication;
    }


    //Gson实例的生成
    public Gson provideGson() {
        // enableComplexMapKeySerialization makes Gson write maps whose keys are objects as arrays
        // of key-value pairs rather than using each key's toString.
        return new GsonBuilder().enableComplexMapKeySerialization()
                .create();
    }

    //提供数据库
    public SQLiteDatabase provideDatabase() {

        return mDatabase;
    }

    public DaoSession provideDaoSession() {

        return mDaoSession;
    }


}
