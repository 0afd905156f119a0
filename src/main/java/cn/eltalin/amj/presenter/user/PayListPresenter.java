/*
 * Loads the user's pay list page by page for a given ctId, with uid and token fixed at
 * construction. subscribe starts with ctId 0, and requestRefresh resets to page 1 before reusing
 * requestLoadMore. page advances only after a non-empty result, so a failure leaves it unchanged
 * and the same page is requested again.
 */
package cn.eltalin.amj.presenter.user;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.PayIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.PayListContract;
import cn.eltalin.amj.utils.JalenLog;

import io.reactivex.observers.DisposableObserver;

public class PayListPresenter extends BasePresenter<PayListContract.IModel,PayListContract.IView> {

    private static final String TAG = "PayListPresenter";

    private final int size = 10;                                //分页长度
    private int page = 1;                                       //当前页
    private final String uid,token;                             //用户uid

    public PayListPresenter(PayListContract.IModel model, PayListContract.IView view, String uid, String token) {
        super(model, view);
        this.uid = uid;
        this.token = token;
    }


    @Override
    public void subscribe() {
        requestRefresh(0);
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }


    public void requestRefresh(int ctId){
        page = 1;
        requestLoadMore(ctId);
    }

    /**
     * page is not tied to ctId, so switching ctId must go through requestRefresh. Calling
     * requestLoadMore with a new ctId asks for the old page number.
     */
    public void requestLoadMore(int ctId){
        mView.showLoading();
        mModel.getPayIndex(uid, token, page, size, ctId,mCompositeDisposable,new DisposableObserver<PayIndexBean>() {
            @Override
            public void onNext(PayIndexBean bean) {
                if (bean.getCode() == 0) {
                    // A page counts only when it has items. An empty result keeps page where it is
                    // and either ends paging or, on page 1, shows the no-data state.
                    if (bean.getData().size() > 0) {
                        // page == 1 tells the view whether this batch is the first one.
                        mView.showPayList(bean.getData(), page == 1);
                        JalenLog.e(TAG, "onNext: "+page);
                        page++;
                    } else {
                        if (page > 1)
                            mView.dismissLoadingHasNoMore();
                        else
                            mView.showNoData();
                    }
                } else {
                    onError(new ApiException(bean.getCode(), bean.getMsg()));
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }
}
