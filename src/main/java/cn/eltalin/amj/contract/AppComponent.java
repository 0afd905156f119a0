/*
 * Exposes the app-wide objects: Application, Gson, ServiceApi, DaoSession and SQLiteDatabase,
 * including the ServiceApi the models here take in their constructors.
 */
package cn.eltalin.amj.contract;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.sqlite.DaoSession;

import com.google.gson.Gson;

public interface AppComponent {

    Application getApplication();

    Gson getGson();

    ServiceApi getServiceApi();

    DaoSession getDaoSession();

    SQLiteDatabase getDataBase();

}
