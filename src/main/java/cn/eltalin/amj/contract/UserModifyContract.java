/*
 * Edits the user's profile fields, with sex as an int. The view gets no bean back.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.UserEditBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface UserModifyContract {

    interface IModel {

        void editUserInfo(String uid,
                          String token,
                          String nichen,
                          String email,
                          String qq,
                          String tel,
                          int sex,
                          CompositeDisposable compositeDisposable,
                          DisposableObserver<UserEditBean> userEditBeanDisposableObserver);

    }

    interface IView extends BaseView {

        /**
         * updateSuccess takes no argument and updateFailed only a message, so the caller must turn
         * the UserEditBean into one of these two calls.
         */
        void updateSuccess();
        void updateFailed(String msg);
    }

}
