/*
 * Requests recommended videos by tid and size for the pre-search screen, on the io scheduler with
 * results on the Android main thread. The call matches HomeModel's and ColumnModel's getVodReco.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.ToSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ToSearchModel implements ToSearchContract.IToSearchModel {

    /**
     * The only state; assigned in the constructor and read on each call.
     */
    private ServiceApi mServiceApi;

    public ToSearchModel(ServiceApi serviceApi) {
        this.mServiceApi =  serviceApi;
    }

    @Override
    public void getVodReco(int tid, int size, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable) {
        // Added to compositeDisposable, so clearing the composite cancels it with the others.
        compositeDisposable.add(mServiceApi.getVodReco(tid, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(vodIndexBeanObservable));
    }
}
