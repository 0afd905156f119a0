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
         * size and vsize set how many types and videos of each come back, and id the type.
         */
        void getTypeIndex(int size, int vsize, int id, CompositeDisposable compositeDisposable, DisposableObserver<TypeIndexBean> observer);

        /**
         * perPage is accepted for symmetry with the other calls, but the model sends only size.
         */
        void getTopicIndex(int size, int perPage, CompositeDisposable compositeDisposable, DisposableObserver<TopicIndexBean> topicIndexBeanObservable);

        /**
         * The model adds this request to the CompositeDisposable, so clearing it cancels the call.
         */
        void getVodReco(int tid, int size, CompositeDisposable compositeDisposable, DisposableObserver<VodIndexBean> vodIndexBeanObservable);

    }

    interface IHomeView extends BaseView {

        void getTypeSuccess(TypeIndexBean typeIndexBean);

        void getTopicSuccess(TopicIndexBean topicIndexBean);

        void getVodReco(VodIndexBean vodIndexBean);
    }

}
