/*
 * Declares the model and view for a user's own comments: a paged list fetch and a delete by int
 * id.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.bean.PLDelBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface CommentMeContract {

    interface ICommentMeModel {

        /**
         * page comes before limit, and both getMyPlSuccess and getMoreSuccess take MYPLBean, so
         * the caller picks which one from the page it asked for.
         */
        void myPl(String userId, String token, int page,int limit, CompositeDisposable compositeDisposable, DisposableObserver<MYPLBean> myplBeanDisposableObserver);

        void plDel(String userId, String token, int id, CompositeDisposable compositeDisposable, DisposableObserver<PLDelBean> plDelBeanDisposableObserver);


    }

    interface ICommentMeView extends BaseView {

        void getMyPlSuccess(MYPLBean myplBean);

        void getMoreSuccess(MYPLBean myplBean);

        void deleteSuccess(PLDelBean plDelBean);


    }

}
