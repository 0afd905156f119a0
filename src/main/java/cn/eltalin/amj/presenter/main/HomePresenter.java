/*
 * Issues the home screen's three independent requests: category data, recommended videos and a
 * topic index. Each one adds its subscription to mCompositeDisposable, which unSubscribe clears. A
 * reply with code 0 goes to that request's own view callback. Any other code is wrapped in an
 * ApiException and passed to the same observer's onError. None of these requests shows or
 * dismisses loading.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.TopicIndexBean;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.HomeContract;

import io.reactivex.observers.DisposableObserver;

public class HomePresenter extends BasePresenter<HomeContract.IHomeModel, HomeContract.IHomeView> {
    public HomePresenter(HomeContract.IHomeModel model, HomeContract.IHomeView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 分类数据
     */
    public void getTypeIndex(int size, int vsize, int id) {
        mModel.getTypeIndex(size, vsize, id, mCompositeDisposable, new DisposableObserver<TypeIndexBean>() {
            @Override
            public void onNext(TypeIndexBean typeIndexBean) {
                if (typeIndexBean.getCode() == 0) {
                    mView.getTypeSuccess(typeIndexBean);
                } else {
                    onError(new ApiException(typeIndexBean.getCode(), typeIndexBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors and nonzero codes both end here, and the view receives an empty
                // message rather than the ApiException's text.
                mView.showError("");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 推荐电影
     */
    public void getVodReco(int tid, int size) {
        mModel.getVodReco(tid, size, mCompositeDisposable, new DisposableObserver<VodIndexBean>() {
            @Override
            public void onNext(VodIndexBean vodIndexBean) {
                if (vodIndexBean.getCode() == 0) {
                    mView.getVodReco(vodIndexBean);
                } else {
                    onError(new ApiException(vodIndexBean.getCode(), vodIndexBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Passes size and perPage to the model unchanged. A failure or a nonzero code sends an empty
     * message to showError, as in getTypeIndex.
     */
    public void getTopicIndex(int size, int perPage){
        mModel.getTopicIndex(size, perPage, mCompositeDisposable, new DisposableObserver<TopicIndexBean>() {
            @Override
            public void onNext(TopicIndexBean topicIndexBean) {
                if (topicIndexBean.getCode() == 0){
                    mView.getTopicSuccess(topicIndexBean);
                } else {
                    onError(new ApiException(topicIndexBean.getCode(), topicIndexBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError("");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
