/*
 * Forwards each column-screen request to ServiceApi, running it on the io scheduler and delivering
 * results on the Android main thread so observers may touch views. Each method subscribes the
 * caller's observer at once and adds it to the caller's CompositeDisposable, so the caller owns
 * cancellation, and clearing that composite stops all pending requests together. The model keeps
 * only the ServiceApi reference, so calls may overlap and come in any order.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.ColumnContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ColumnModel implements ColumnContract.IColumnModel {

    /**
     * Set once in the constructor and used by every request; a null here fails only on the first
     * call.
     */
    private ServiceApi mServiceApi;

    public ColumnModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }


    /**
     * Yields VodIndexBean, the same type getVodReco delivers, so one observer type can serve both.
     */
    @Override
    public void getTopVodIndex(int zid, int size, int id, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable) {
        // The banner comes from getVodBanner with the same zid, size and id.
        compositeDisposable.add(
                mServiceApi.getVodBanner(zid, size, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(vodIndexBeanObservable)
        );
    }

    /**
     * Uses the three-argument getTopicIndex, which yields ColumnListBean, unlike HomeModel's
     * one-argument call yielding TopicIndexBean.
     */
    @Override
    public void getTopicList(int size, int vsize, int page, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> topicIndexBeanObserver) {
        // One page of topics, with the same size and vsize as the type list.
        compositeDisposable.add(
                mServiceApi.getTopicIndex(size, vsize, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(topicIndexBeanObserver)
        );
    }

    /**
     * Calls getTypeHome rather than getTypeIndex and yields ColumnListBean, not the TypeIndexBean
     * HomeModel.getTypeIndex delivers, so the two screens' type results differ in type.
     */
    @Override
    public void getTypeIndex(int size, int vsize, int id, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> observer) {
        compositeDisposable.add(
                mServiceApi.getTypeHome(size, vsize, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }

    @Override
    public void getVodReco(int tid, int size, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObserver) {

        // Added to compositeDisposable, so clearing the composite cancels it with the others.
        compositeDisposable.add(mServiceApi.getVodReco(tid, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(vodIndexBeanObserver));
    }


}
