/*
 * Fetches one page of payment records filtered by type, running on the io scheduler and emitting
 * on the Android main thread. The subscription is held by the caller's CompositeDisposable.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.PayIndexBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.PayListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PayListModel implements PayListContract.IModel {

    private final ServiceApi mServiceApi;

    public PayListModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void getPayIndex(String userId, String token, int page, int size, int type, CompositeDisposable disposable, DisposableObserver<PayIndexBean> observer) {
        // Compared with BuyListModel, type is the only extra argument, and page still comes before
        // size.
        disposable.add(mServiceApi.getPayIndex(userId, token, page, size, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        );
    }

}
