/*
 * Forwards the home screen's three requests to ServiceApi, each run on the io scheduler with
 * results on the Android main thread. Each subscription is added to the caller's
 * CompositeDisposable, so clearing it stops every pending home request. No state beyond the
 * ServiceApi is kept, so the requests may run concurrently in any order.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.TopicIndexBean;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.HomeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeModel implements HomeContract.IHomeModel {

    /**
     * Held for the model's lifetime; each method reads it on call.
     */
    private ServiceApi mServiceApi;

    public HomeModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void getTypeIndex(int size, int vsize, int id, CompositeDisposable compositeDisposable, DisposableObserver<TypeIndexBean> observer) {
        // size, vsize and id go on unchanged, and the TypeIndexBean result reaches the observer on
        // the main thread.
        compositeDisposable.add(
                mServiceApi.getTypeIndex(size, vsize, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }

    /**
     * Calls the one-argument getTopicIndex, which yields TopicIndexBean; ColumnModel's paged
     * overload yields ColumnListBean instead.
     */
    @Override
    public void getTopicIndex(int size, int perPage, CompositeDisposable compositeDisposable, DisposableObserver<TopicIndexBean> topicIndexBeanObservable) {
        // Only size is sent; perPage is ignored.
        compositeDisposable.add(
                mServiceApi.getTopicIndex(size)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(topicIndexBeanObservable)
        );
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
