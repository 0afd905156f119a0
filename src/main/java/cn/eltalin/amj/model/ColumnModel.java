package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.ColumnContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Each call runs on io, delivers on the main thread, and should be added to the caller's
 * CompositeDisposable so it can be cancelled.
 */
public class ColumnModel implements ColumnContract.IColumnModel {

    private ServiceApi mServiceApi;

    public ColumnModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }


    @Override
    public void getTopVodIndex(int limit, int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable) {
        // The banner comes from getVodBanner with the same limit, typeId and page.
        compositeDisposable.add(
                mServiceApi.getVodBanner(limit, typeId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(vodIndexBeanObservable)
        );
    }

    @Override
    public void getTopicList(int limit, int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> topicIndexBeanObserver) {
        // Topic list for one typeId, using the same paging as the type list.
        compositeDisposable.add(
                mServiceApi.getTopicIndex(limit, typeId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(topicIndexBeanObserver)
        );
    }

    @Override
    public void getTypeIndex(int limit, int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> observer) {
        // The type home listing comes from getTypeHome.
        compositeDisposable.add(
                mServiceApi.getTypeHome(limit, typeId, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }

    @Override
    public void getVodReco(int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObserver) {

        // Added to compositeDisposable, so clearing the composite cancels it with the others.
        compositeDisposable.add(mServiceApi.getVodReco(typeId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(vodIndexBeanObserver));
    }


}
