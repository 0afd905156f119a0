/*
 * Fetches the details of one video source for a download-selection view and passes a code-0 reply
 * to getVideoSuccess. A nonzero code becomes an ApiException passed to the same observer's
 * onError, which only dismisses loading. The request joins mCompositeDisposable, so unSubscribe
 * cancels it.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.DownloadSelectContract;

import io.reactivex.observers.DisposableObserver;

public class DownloadSelectPresenter extends BasePresenter<DownloadSelectContract.IDownloadModel, DownloadSelectContract.IDownloadView> {
    public DownloadSelectPresenter(DownloadSelectContract.IDownloadModel model, DownloadSelectContract.IDownloadView view) {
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
     * 获取视频信息
     * @param token
     * @param vodId
     * @param sourceId
     */
    public void getVideoInfor(String token, String vodId, String sourceId){
        // The model takes vodId and sourceId before token, an order that differs from this
        // method's parameters. No showLoading is called here, yet both onNext and onError dismiss
        // loading.
        mModel.getVodShow(vodId, sourceId, token, mCompositeDisposable, new DisposableObserver<VodShowBean>() {
            @Override
            public void onNext(VodShowBean vodShowBean) {
                mView.dismissLoading();
                if (vodShowBean.getCode() == 0){
                    mView.getVideoSuccess(vodShowBean);
                } else {
                    onError(new ApiException(vodShowBean.getCode(), vodShowBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
