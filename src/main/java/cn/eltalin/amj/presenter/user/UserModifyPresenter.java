/*
 * Sends edited profile fields for a user to the model and reports the result to the view. Success
 * calls updateSuccess. A non-zero code becomes an ApiException, and its message goes to
 * updateFailed rather than showError; loading is dismissed on either ending.
 */
package cn.eltalin.amj.presenter.user;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.UserEditBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.UserModifyContract;

import io.reactivex.observers.DisposableObserver;

public class UserModifyPresenter extends BasePresenter<UserModifyContract.IModel, UserModifyContract.IView> {
    public UserModifyPresenter(UserModifyContract.IModel model, UserModifyContract.IView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * All fields are sent as given for user uid; this method does not check or trim any of them.
     */
    public void requestEditUserInfo(String uid, String token, String nichen, String email, String qq, String tel, int sex) {
        // Loading is shown before the request and cleared by either onComplete or onError.
        mView.showLoading();

        mModel.editUserInfo(uid, token, nichen, email, qq, tel, sex,mCompositeDisposable,new DisposableObserver<UserEditBean>() {
            @Override
            public void onNext(UserEditBean userEditBean) {
                if (userEditBean.getCode() == 0){
                    // The response bean is not passed on, so the view has only the values it
                    // submitted.
                    mView.updateSuccess();
                }else {
                    onError(new ApiException(userEditBean.getCode(), userEditBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.updateFailed(throwable.getMessage());
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }
}
