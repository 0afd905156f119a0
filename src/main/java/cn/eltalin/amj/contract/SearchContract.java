/*
 * Declares three independent lookups for the search screen, each with a matching view callback.
 * TypeIndexBean goes to getTypeSuccess, VodIndexBean to getVodSuccess and TypeListsBean to
 * getTypeListSuccess.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.VodIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface SearchContract {

    interface ISearchModel {

        void getTypeIndex(int size, int vsize, int id, CompositeDisposable compositeDisposable, DisposableObserver<TypeIndexBean> observer);

        /**
         * Takes only the keyword, with no size or page, unlike KeySearchContract's paged
         * getVodIndex.
         */
        void getVodIndex(String keyWord, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

        void getTypeLists(int typeId, CompositeDisposable compositeDisposable, DisposableObserver<TypeListsBean> typeListsBeanObservable);

    }

    interface ISearchView extends BaseView {

        void getTypeSuccess(TypeIndexBean typeIndexBean);

        void getVodSuccess(VodIndexBean vodIndexBean);

        void getTypeListSuccess(TypeListsBean typeListsBean);

    }


}
