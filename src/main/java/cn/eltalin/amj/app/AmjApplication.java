/*
 * Creates the process-wide objects at startup. It records itself for static access, resets the
 * Logger to a single Android log adapter, and builds the AppComponent from an HTTP module and an
 * app module.
 */
package cn.eltalin.amj.app;

import android.app.Application;

import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.presenter.AppComponentImp;
import cn.eltalin.amj.presenter.AppModule;
import cn.eltalin.amj.presenter.HttpModule;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class AmjApplication extends Application {
    private static AmjApplication sInstance;
    private AppComponent mAppComponent;

    /**
     * Returns null until onCreate has run.
     */
    public static AmjApplication getEltalinApplication() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        mAppComponent = new AppComponentImp(new HttpModule(), new AppModule(this));
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
