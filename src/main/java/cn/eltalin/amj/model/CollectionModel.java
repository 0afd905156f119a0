/*
 * Sends the favourite requests through ServiceApi and delivers their results to observers supplied
 * by the caller. Each method builds the request, runs it on the io scheduler, hands results to the
 * Android main thread and adds the subscribed observer to the caller's CompositeDisposable, so
 * disposing that container cancels pending calls.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.FavInitBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.CollectionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Favourites list and removing a favourite (fav/init toggles it).
 */
public class CollectionModel implements CollectionContract.ICollectionModel {

    /**
     * mServiceApi is set once in the constructor and shared by both requests.
     */
    private ServiceApi mServiceApi;

    public CollectionModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void getFavIndex(String userId, String token, int limit, int page, CompositeDisposable compositeDisposable, DisposableObserver<FavIndexBean> observer) {
        // limit is passed before page, the reverse of CommentMeModel.myPl, and both are ints, so a
        // swap compiles without error.
        compositeDisposable.add(
                mServiceApi.getFavIndex(userId, token, limit, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }

    @Override
    public void initFav(String userId, String token, String favId, CompositeDisposable disposable, DisposableObserver<FavInitBean> observer) {
        disposable.add(
                mServiceApi.initFav(userId, token, favId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }
}
