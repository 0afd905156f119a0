/*
 * Loads the user's purchase list page by page, with uid and token fixed at construction. subscribe
 * and requestRefresh start from page 1, and requestLoadMore fetches the current page. page
 * advances only after a non-empty page arrives, so a failed request leaves it unchanged and the
 * same page is requested again.
 */
package cn.eltalin.amj.presenter.user;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.BuyIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.BuyListContract;

import io.reactivex.observers.DisposableObserver;

public class BuyListPresenter extends BasePresenter<BuyListContract.IModel,BuyListContract.IView> {


    private final int size = 10;
    private int page = 1;
    private final String uid,token;

    public BuyListPresenter(BuyListContract.IModel model, BuyListContract.IView view, String uid, String token) {
        super(model, view);
        this.uid = uid;
        this.token = token;
    }

    @Override
    public void subscribe() {
        requestRefresh();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void requestRefresh(){
        page = 1;
        requestLoadMore();
    }

    public void requestLoadMore(){
        mView.showLoading();
        mModel.getBuyIndex(uid, token, page, size, mCompositeDisposable,new DisposableObserver<BuyIndexBean>() {
            @Override
            public void onNext(BuyIndexBean buyIndexBean) {
                if (buyIndexBean.getCode() == 0) {
                    // After pages 1 and 2 load, page is 3. An empty page 3 tells the view there is
                    // no more, while an empty first page shows the no-data state.
                    if (buyIndexBean.getData().size() > 0) {
                        // page == 1 tells the view whether this batch is the first one.
                        mView.showBuyList(buyIndexBean.getData(), page == 1);
                        page++;
                    } else {
                        if (page > 1)
                            mView.dismissLoadingHasNoMore();
                        else
                            mView.showNoData();
                    }
                } else {
                    onError(new ApiException(buyIndexBean.getCode(), buyIndexBean.getMsg()));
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
