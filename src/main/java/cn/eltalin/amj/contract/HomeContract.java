package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.TopicIndexBean;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.VodIndexBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Model and view for the home screen's type, topic and recommendation lists.
 */
public interface HomeContract {

    interface IHomeModel {

        /**
         * page and perPage choose which slice of the type listing is returned.
         */
        void getTypeIndex(int typeId, int page, int perPage, CompositeDisposable compositeDisposable, DisposableObserver<TypeIndexBean> observer);

        /**
         * perPage is accepted for symmetry with the other calls, but the model sends only page.
         */
        void getTopicIndex(int page, int perPage, CompositeDisposable compositeDisposable, DisposableObserver<TopicIndexBean> topicIndexBeanObservable);

        /**
         * The model does not add this request to the CompositeDisposable, so clearing it leaves
         * the call running.
         */
        void getVodReco(int page, int perPage, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

    }

    interface IHomeView extends BaseView {

        void getTypeSuccess(TypeIndexBean typeIndexBean);

        void getTopicSuccess(TopicIndexBean topicIndexBean);

        void getVodReco(VodIndexBean vodIndexBean);
    }

}
