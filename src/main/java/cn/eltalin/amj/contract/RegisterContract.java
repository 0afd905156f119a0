/*
 * Account registration from userName, pwd and verifyCode, with the resulting UserRegBean handed to
 * registerSuccess.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.UserRegBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface RegisterContract {

    interface IRegisterModel {

        void register(String userName, String pwd, String verifyCode, CompositeDisposable compositeDisposable, DisposableObserver<UserRegBean> userRegBeanDisposableObserver);

    }

    interface IRegisterView extends BaseView {

        void registerSuccess(UserRegBean userRegBean);

    }


}
