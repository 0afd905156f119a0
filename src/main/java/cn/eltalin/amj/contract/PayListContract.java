/*
 * Same shape as BuyListContract plus an int type filter: a paged request yields a PayIndexBean,
 * and the view receives only its DataBean list and a flag.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.PayIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface PayListContract {

    interface IModel{

        void getPayIndex(String userId, String token, int page, int size,int type, CompositeDisposable disposable, DisposableObserver<PayIndexBean> observer);

    }

    interface IView extends BaseView{

        void showPayList(List<PayIndexBean.DataBean> payList,boolean isLoadMore);

        void showNoData();
    }
}
