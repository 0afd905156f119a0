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
        void getTopVodIndex(int zid,int size,int id, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

        /**
         * size is the number of types, vsize the length of each one's video list and id the type,
         * all passed to the service unchanged.
         */
        void getTypeIndex(int size,int vsize, int id, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> observer);

        void getTopicList(int size,int vsize, int page, CompositeDisposable compositeDisposable, DisposableObserver<ColumnListBean> topicIndexBeanObservable);

        /**
         * tid is the tag and size the number of videos.
         */
        void getVodReco(int tid, int size, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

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
