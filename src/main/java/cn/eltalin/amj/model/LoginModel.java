/*
 * Sends the username and password login through ServiceApi, running the call on the io scheduler
 * and delivering the UserLogBean result to the given observer on the Android main thread.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.UserLogBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the password login request.
 */
public class LoginModel implements LoginContract.ILoginModel {

    private ServiceApi mServiceApi;

    public LoginModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void loginByPsw(String userName, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<UserLogBean> observer) {
        // subscribeWith returns the observer itself, which is a Disposable, so adding it lets the
        // caller cancel the login by clearing the container.
        compositeDisposable.add(
                mServiceApi.login(userName, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }
}
