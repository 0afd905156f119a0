/*
 * Password login: the model sends userName and pwd, and the resulting UserLogBean is handed to
 * loginSuccess.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.UserLogBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface LoginContract {

    interface ILoginModel{

        void loginByPsw(String userName, String pwd, CompositeDisposable compositeDisposable, DisposableObserver<UserLogBean> observer);

    }

    interface ILoginView extends BaseView{

        void loginSuccess(UserLogBean userLogBean);

    }

}
