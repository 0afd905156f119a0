/*
 * Wraps the ad banner request so it runs on the io scheduler and emits on the Android main thread.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.AdsIndexBean;
import cn.eltalin.amj.common.ServiceApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdsIndexModel {

    private ServiceApi mServiceApi;

    public AdsIndexModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    /**
     * Nothing is subscribed here; the caller must subscribe and dispose the returned Observable
     * itself.
     */
    public Observable<AdsIndexBean> getSplashAds() {
        return mServiceApi.getAdBanner()
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread());
    }

}
