/*
 * Manages a paged list of the user's comments, and the deletion of a comment, for a view. The page
 * counter names the next page to fetch. getMoreData reads page when it builds the request and then
 * increments it, and a failed request decrements it again. isLoadMore turns true only after a
 * successful reply. As a result, the first page after a refresh goes to getMyPlSuccess and later
 * pages go to getMoreSuccess. Requests join mCompositeDisposable, which unSubscribe clears.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.bean.PLDelBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.CommentMeContract;

import io.reactivex.observers.DisposableObserver;

public class CommentMePresenter extends BasePresenter<CommentMeContract.ICommentMeModel, CommentMeContract.ICommentMeView>{
    /**
     * Page size sent with every request and compared with each reply's length.
     */
    private int size = 10;
    /**
     * Next page to request; it starts at 1 and a refresh sets it back to 1.
     */
    private int page = 1;
    private boolean isFull = false;
    private boolean isLoadMore = false;
    public CommentMePresenter(CommentMeContract.ICommentMeModel model, CommentMeContract.ICommentMeView view) {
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
     * 加载更多，下拉刷新
     */
    public void getMoreData(String uid, String token, boolean isRefresh){
        // Only a refresh resets paging; without one, the current page is requested and the counter
        // moved on. After a short page, loading more only ends with no more data.
        if (!isRefresh && isFull){
            mView.dismissLoadingHasNoMore();
            return;
        }
        if (isRefresh){
            isFull = false;
            isLoadMore = false;
            page = 1;
        }
        // page is passed to the model during this call, before the increment below, so the request
        // carries the old value. Example: after a refresh, page 1 is requested and page becomes 2.
        getCommentList(uid, token);
        page++;
    }

    /**
     * 获取评论列表
     */
    public void getCommentList(String uid, String token){
        mView.showLoading();
        mModel.myPl(uid, token, page, size, mCompositeDisposable, new DisposableObserver<MYPLBean>() {
            @Override
            public void onNext(MYPLBean myplBean) {
                mView.dismissLoading();
                if (myplBean.getCode() == 0){
                    // Fewer than size items marks the end; isFull is reset by a refresh.
                    if (myplBean.getData().size() < size){
                        isFull = true;
                    }
                    if (!isLoadMore){
                        mView.getMyPlSuccess(myplBean);
                    }else {
                        mView.getMoreSuccess(myplBean);
                    }
                    // Set only after a success, so if the first page after a refresh fails, the
                    // next successful reply still goes to getMyPlSuccess.
                    isLoadMore = true;
                } else {
                    onError(new ApiException(myplBean.getCode(), myplBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                // The failed page is asked for again next time.
                page--;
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
    public void deleteComment(String uid, String token, int plId){
        mView.showLoading();
        mModel.plDel(uid, token, plId, mCompositeDisposable, new DisposableObserver<PLDelBean>() {
            @Override
            public void onNext(PLDelBean plDelBean) {
                if (plDelBean.getCode() == 0){
                    mView.deleteSuccess(plDelBean);
                } else {
                    onError(new ApiException(plDelBean.getCode(), plDelBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only server-reported failures show a message; other errors just end the loading
                // state.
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
