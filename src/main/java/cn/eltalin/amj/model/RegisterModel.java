/*
 * Submits a registration request through ServiceApi's registerPass on the io scheduler and
 * delivers the UserRegBean on the Android main thread. Cancellation rests with the caller's
 * CompositeDisposable.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.UserRegBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel implements RegisterContract.IRegisterModel {

    private ServiceApi mServiceApi;

    public RegisterModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void register(String userName, String pwd, String verifyCode, CompositeDisposable compositeDisposable, DisposableObserver<UserRegBean> observer) {

        // Fields go in the order received; nothing is validated here, so empty or null values
        // reach the service.
        compositeDisposable.add(
                mServiceApi.registerPass(userName, pwd, verifyCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );

    }
}
