/*
 * Fetches one page of purchases through ServiceApi. The request runs on the io scheduler, results
 * arrive on the Android main thread, and the subscription goes into the caller's
 * CompositeDisposable.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.BuyIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.BuyListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BuyListModel implements BuyListContract.IModel {

    private final ServiceApi mServiceApi;

    public BuyListModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void getBuyIndex(String userId, String token, int page, int size, CompositeDisposable disposable, DisposableObserver<BuyIndexBean> observer) {
        // subscribeWith returns the same observer, itself a Disposable, so clearing the composite
        // disposes it.
        disposable.add(mServiceApi.getBuyIndex(userId, token, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        );
    }

}
