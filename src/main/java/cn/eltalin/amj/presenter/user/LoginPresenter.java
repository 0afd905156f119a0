/*
 * Submits a username and password login and reports the outcome to the view. A zero code passes
 * the response bean to loginSuccess. Any other code becomes an ApiException handed to onError,
 * which dismisses loading and shows the exception message.
 */
package cn.eltalin.amj.presenter.user;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.UserLogBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.LoginContract;

import io.reactivex.observers.DisposableObserver;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginModel,LoginContract.ILoginView> {
    public LoginPresenter(LoginContract.ILoginModel model, LoginContract.ILoginView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    //提交账号密码登录
    public void loginByPsw (String username, String password){
        // The public entry only delegates to the private loginPsw; no input checks happen here.
        loginPsw(username, password);
    }


    //账号密码登录
    private void loginPsw(String username, String password) {
        // Loading is shown before the request, and both onError and onComplete dismiss it, so
        // either ending clears it.
        mView.showLoading();
        mModel.loginByPsw(username,password,mCompositeDisposable,new DisposableObserver<UserLogBean>() {
            @Override
            public void onNext(UserLogBean userLogBean) {
                if (userLogBean.getCode() == 0){
                    mView.loginSuccess(userLogBean);
                }else {
                    onError(new ApiException(userLogBean.getCode(), userLogBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                mView.showError(e.getMessage());
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }
}
