/*
 * Implements AppComponent by forwarding each getter to one of the two modules passed to the
 * constructor. The service API comes from HttpModule, while the application, Gson, database and
 * DaoSession come from AppModule. It holds no state of its own, so whether a getter returns a
 * shared or a new object is decided by the module method.
 */
package cn.eltalin.amj.presenter;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.sqlite.DaoSession;

import com.google.gson.Gson;

public class AppComponentImp implements AppComponent {

    private HttpModule httpModule;
    private AppModule appModule;
    public AppComponentImp(HttpModule http,AppModule app){
        this.httpModule = http;
        this.appModule = app;
    }
    @Override
    public ServiceApi getServiceApi() {
        return httpModule.provideServiceApi();
    }

    @Override
    public Application getApplication() {
        return appModule.provideApplication();
    }

    @Override
    public Gson getGson() {
        // AppModule builds a new Gson on each call, so repeated calls return different instances.
        return appModule.provideGson();
    }

    @Override
    public SQLiteDatabase getDataBase() {
        return appModule.provideDatabase();
    }

    @Override
    public DaoSession getDaoSession() {
        return appModule.provideDaoSession();
    }
}
