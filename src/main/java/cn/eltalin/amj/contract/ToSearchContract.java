/*
 * A single recommendation request by tid and size whose VodIndexBean result goes to
 * getVodRecoSuccess.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.VodIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface ToSearchContract {

    interface IToSearchModel{

        /**
         * tid and size go to the service unchanged.
         */
        void getVodReco(int tid,int size,CompositeDisposable compositeDisposable,DisposableObserver<VodIndexBean> vodIndexBeanDisposableObserver);

    }

    interface IToSearchView extends BaseView{

        void getVodRecoSuccess(VodIndexBean vodIndexBean);

    }

}
