/*
 * Sends a user-profile edit request through the injected ServiceApi and hands the reply to an
 * observer the caller supplies. The request runs on the IO scheduler and its result is observed on
 * the Android main thread. The subscription is added to the caller's CompositeDisposable, so
 * clearing that composite cancels the request.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.UserEditBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.UserModifyContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserModifyModel implements UserModifyContract.IModel {
    private final ServiceApi mServiceApi;

    public UserModifyModel(ServiceApi serviceApi) {
        mServiceApi = serviceApi;
    }

    @Override
    public void editUserInfo(String uid, String token, String nichen, String email, String qq, String tel, int sex
            , CompositeDisposable compositeSubscription, DisposableObserver<UserEditBean> observer) {
        Observable<UserEditBean> observable = mServiceApi.editUserInfo(uid, token, nichen, email, qq, tel, sex)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // subscribeWith returns the observer itself, which is a Disposable, so adding it here is
        // what lets the caller's composite cancel the call.
        compositeSubscription.add(observable.subscribeWith(observer));
    }

}
