/*
 * Declares a keyword search for videos: one paged model call and the view callbacks for its
 * VodIndexBean result.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.VodIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface KeySearchContract {

    interface IKeySearchModel {

        /**
         * keyWord is passed unchanged to the service along with size and page.
         */
        void getVodIndex(int size, int page,String keyWord, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanDisposableObserver);

    }

    interface IKeySearchView extends BaseView {

        /**
         * Unlike TypeMovieContract there is no showAdBanner here, so this view can only hide the
         * banner.
         */
        void hideAdBanner();

        void getVideoListSuccess(VodIndexBean vodIndexBean);

    }


}
