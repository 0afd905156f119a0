/*
 * Declares the favourites model and view. getFavIndex gives limit before page, the reverse of
 * BuyListContract's page, size order.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.FavInitBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface CollectionContract {

    interface ICollectionModel{

        /**
         * The same FavIndexBean type reaches both getListSuccess and getMoreSuccess, so the caller
         * must track whether a request was the first page or a later one.
         */
        void getFavIndex(String userId, String token, int limit, int page, CompositeDisposable compositeDisposable, DisposableObserver<FavIndexBean> observer);

        /**
         * initFav yields a FavInitBean, the type deleteSuccess receives, so this call's result is
         * what the view sees after removing a favourite.
         */
        void initFav(String userId, String token, String favId,CompositeDisposable disposable,DisposableObserver<FavInitBean> observer);

    }

    interface ICollectionView extends BaseView{

        void getListSuccess(FavIndexBean favIndexBean);

        void getMoreSuccess(FavIndexBean favIndexBean);

        void deleteSuccess(FavInitBean favInitBean);
    }
}
