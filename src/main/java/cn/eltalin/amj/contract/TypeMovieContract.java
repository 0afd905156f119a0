/*
 * Declares the typed movie list screen: an ad banner lookup, the type lists used for filtering and
 * a filtered, paged video query. Each model call has its own view callback.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.AdsIndexBean;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.VodIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface TypeMovieContract {


    interface ITypeMovieModel {

        /**
         * Yields a whole AdsIndexBean, but the view takes either two strings through showAdBanner
         * or nothing through hideAdBanner, so the caller must unpack the bean or hide the banner.
         */
        void getAdBanner(String position, CompositeDisposable compositeDisposable, DisposableObserver<AdsIndexBean> adsIndexBeanObservable);

        void getTypeLists(int typeId, CompositeDisposable compositeDisposable, DisposableObserver<TypeListsBean> typeListsBeanObservable);

        /**
         * desc, area, type and year are string filters and pid an int id, all sent to the
         * service as given.
         */
        void getVodIndex(int size, int page, int cid, String desc, String area, String type, String year, int pid, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

    }

    interface ITypeMovieView extends BaseView {

        void hideAdBanner();

        void showAdBanner(String imgUrl, String url);

        void getTypeListSuccess(TypeListsBean typeListsBean);

        void getVideoListSuccess(VodIndexBean vodIndexBean);

    }


}
