/*
 * Registers an account from a username, password and referrer and reports the outcome to the view.
 * A zero code passes the response bean to registerSuccess. Any other code becomes an ApiException
 * handed to onError, which logs it, shows its message and dismisses loading.
 */
package cn.eltalin.amj.presenter.user;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.UserRegBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.RegisterContract;

import com.orhanobut.logger.Logger;

import io.reactivex.observers.DisposableObserver;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterModel,RegisterContract.IRegisterView> {
    public RegisterPresenter(RegisterContract.IRegisterModel model, RegisterContract.IRegisterView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    //提交账号密码注册
    public void register(String username, String password, String referrer){
        // Only delegates to the private Register, passing the referrer through unchanged.
        Register(username, password, referrer);
    }

    //账号密码注册
    private void Register(String username, String password, String referrer) {
        // Loading is shown first and cleared by whichever of onError or onComplete runs.
        mView.showLoading();
        mModel.register(username, password, referrer,mCompositeDisposable,new DisposableObserver<UserRegBean>() {
            @Override
            public void onNext(UserRegBean userRegBean) {
                if (userRegBean.getCode() == 0) {
                    mView.registerSuccess(userRegBean);
                }else {
                    onError(new ApiException(userRegBean.getCode(), userRegBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The same message is logged together with the throwable and shown to the user.
                // For a non-zero code, the throwable is the ApiException built from the code and
                // msg.
                String msg = throwable.getMessage();
                Logger.e(throwable,msg);
                mView.showError(msg);
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }
}
