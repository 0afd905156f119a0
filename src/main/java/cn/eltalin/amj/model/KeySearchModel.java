/*
 * Runs a paged keyword video search through ServiceApi on the io scheduler and delivers its
 * VodIndexBean on the Android main thread. The subscription joins the caller's
 * CompositeDisposable, which the caller must clear to cancel it.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.KeySearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class KeySearchModel implements KeySearchContract.IKeySearchModel {

    private ServiceApi mServiceApi;

    public KeySearchModel(ServiceApi mServiceApi) {
        this.mServiceApi = mServiceApi;
    }

    @Override
    public void getVodIndex(int size, int page, String keyWord, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable) {

        // keyWord is neither checked nor trimmed here, so null or blank input reaches the service
        // as given.
        compositeDisposable.add(
                mServiceApi.getVodIndex(size, page, keyWord)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(vodIndexBeanObservable)
        );

    }
}
