package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.bean.VodIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Model and view for a column page: top banner, type list, topic list and recommendations, all
 * keyed by typeId.
 */
public interface ColumnContract {

    interface IColumnModel {

        //顶部广告
        void getTopVodIndex(int limit,int typeId,int page, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

        /**
         * limit is the page size and page the page number, both passed to the service unchanged.
         */
        void getTypeIndex(int limit,int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> observer);

        void getTopicList(int limit,int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> topicIndexBeanObservable);

        /**
         * Takes no limit, so the service decides the page size.
         */
        void getVodReco(int typeId, int page, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

    }

    /**
     * Each callback matches one model request, and the calls can finish in any order.
     */
    interface IColumnView extends BaseView {

        void getTypeIndexSuccess(ColumnListBean columnListBean);

        void getTopVodSuccess(VodIndexBean vodIndexBean);

        void getVodReco(VodIndexBean vodIndexBean);

        void getTopicSuccess(ColumnListBean topicIndexBean);

    }

}
