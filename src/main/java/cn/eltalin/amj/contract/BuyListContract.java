/*
 * Pairs a paged purchase-list request with its view callbacks. The model delivers a whole
 * BuyIndexBean to an observer, while showBuyList takes only the bean's DataBean list plus a flag.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.BuyIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public interface BuyListContract {

    interface IModel{
        void getBuyIndex(String userId, String token, int page, int size, CompositeDisposable disposable, DisposableObserver<BuyIndexBean> observer);
    }

    interface IView extends BaseView{

        void showNoData();

        void showBuyList(List<BuyIndexBean.DataBean> buyList,boolean isLoadMore);
    }


}
