/*
 * Wraps the update info request, moving it to the io scheduler and its results onto the Android
 * main thread.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.AppUpdateBean;
import cn.eltalin.amj.common.ServiceApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppUpdateInforModel {

    private ServiceApi mServiceApi;

    public AppUpdateInforModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    /**
     * Only builds the Observable; no request starts until the caller subscribes, and disposal is
     * the caller's job.
     */
    public Observable<AppUpdateBean> getUserInfor() {
        return mServiceApi.getUpdateInfor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
