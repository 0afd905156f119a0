/*
 * Drives a paged favourites list, and the deletion of a favourite, for a view. The page counter
 * and the fixed page size are held here and passed to the model. refreshCollectionList starts
 * again at page 1, and getMoreVideoList moves to the next page unless an earlier reply was short.
 * A reply with code 0 goes to getListSuccess or getMoreSuccess depending on isLoadMore. Any other
 * code is wrapped in an ApiException and passed to the same observer's onError. Every request
 * joins mCompositeDisposable, which unSubscribe clears.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.FavInitBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.CollectionContract;

import io.reactivex.observers.DisposableObserver;

public class CollectionPresenter extends BasePresenter<CollectionContract.ICollectionModel, CollectionContract.ICollectionView>{
    /**
     * Items per page; a reply with fewer items than this marks the end of the list.
     */
    private int size = 10;
    private int page = 1;
    /**
     * Set once a short page arrives; only refreshCollectionList clears it.
     */
    private boolean isFull = false;
    /**
     * Chooses which view callback gets a successful reply: false after a refresh, true after a
     * load-more.
     */
    private boolean isLoadMore = false;
    public CollectionPresenter(CollectionContract.ICollectionModel model, CollectionContract.ICollectionView view) {
        super(model, view);
    }

    /**
     * 刷新
     */
    public void refreshCollectionList(String uid, String token){
        isFull = false;
        isLoadMore = false;
        page = 1;
        getCollectionList(uid, token);
    }

    /**
     * 加载更多
     */
    public void getMoreVideoList(String uid, String token){
        if (isFull){
            mView.dismissLoadingHasNoMore();
            return;
        }
        // page is raised before the request and lowered again if the request fails, so a retry
        // asks for the same page.
        page++;
        isLoadMore = true;
        getCollectionList(uid, token);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 获取收藏列表
     */
    public void getCollectionList(String uid, String token){
        mView.showLoading();
        mModel.getFavIndex(uid, token, size, page, mCompositeDisposable, new DisposableObserver<FavIndexBean>() {
            @Override
            public void onNext(FavIndexBean favIndexBean) {
                mView.dismissLoading();
                if (favIndexBean.getCode() == 0){
                    // Example: with size 10, a page of 7 items sets isFull, so the next
                    // getMoreVideoList stops without sending a request. A full page of 10 leaves
                    // isFull unset, so one more page is requested, and if that page comes back
                    // short the list ends.
                    if (favIndexBean.getData().size() < size){
                        isFull = true;
                    }
                    if (!isLoadMore){
                        mView.getListSuccess(favIndexBean);
                    }else {
                        mView.getMoreSuccess(favIndexBean);
                    }
                } else {
                    onError(new ApiException(favIndexBean.getCode(), favIndexBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // Only a load-more page is rolled back; page 1 stays at 1. No message reaches the
                // view from this list request.
                if (page > 1) page--;
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }

    /**
     * 删除
     */
    public void deleteCollection(String uid, String token, String fid){
        mView.showLoading();
        mModel.initFav(uid, token, fid, mCompositeDisposable, new DisposableObserver<FavInitBean>() {
            @Override
            public void onNext(FavInitBean favInitBean) {
                if (favInitBean.getCode() == 0){
                    mView.deleteSuccess(favInitBean);
                } else {
                    onError(new ApiException(favInitBean.getCode(), favInitBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only server-reported failures produce a message; network and other errors just
                // end the loading state.
                if (e instanceof ApiException) {
                    ApiException exception = (ApiException) e;
                    String message = "删除失败：" +exception.getErrMessage();
                    mView.showError(message);
                }
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }

}
