/*
 * Loads the data for a category screen: the ad banner, the filter lists for a type id and the
 * filtered video list, each as a separate request through ServiceApi. Every request runs on the io
 * scheduler, reports to the caller's observer on the Android main thread and is added to the
 * caller's CompositeDisposable, so clearing it cancels any still pending.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.AdsIndexBean;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.TypeMovieContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One type's filters, its filtered video list and the list-page ad.
 */
public class TypeMovieModel implements TypeMovieContract.ITypeMovieModel {

    private ServiceApi mServiceApi;

    public TypeMovieModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void getAdBanner(String position, CompositeDisposable compositeDisposable, DisposableObserver<AdsIndexBean> adsIndexBeanObservable) {
        compositeDisposable.add(
                mServiceApi.getAdBanner()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(adsIndexBeanObservable)
        );
    }

    @Override
    public void getTypeLists(int typeId, CompositeDisposable compositeDisposable, DisposableObserver<TypeListsBean> typeListsBeanObservable) {
        // typeId goes straight into the request, and no range check happens here.
        compositeDisposable.add(
                mServiceApi.getTypeLists(typeId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(typeListsBeanObservable)
        );
    }

    /**
     * Eight query values are passed by position: size, page, cid and pid are ints and desc, area,
     * type and year are Strings, so two of the same kind can be swapped without a compile error.
     */
    @Override
    public void getVodIndex(int size, int page, int cid, String desc, String area, String type, String year, int pid, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable) {
        // Arguments come in TypeMoviePresenter's order, which is ServiceApi's.
        compositeDisposable.add(
                mServiceApi.getVodIndex(size, page, cid, desc, area, type, year, pid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(vodIndexBeanObservable)
        );
    }
}
