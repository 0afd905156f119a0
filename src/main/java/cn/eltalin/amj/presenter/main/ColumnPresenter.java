/*
 * Loads the parts of a column screen as separate requests, each added to mCompositeDisposable. The
 * first part is a top video list. Then comes either one category's columns, or recommendations
 * plus a topic list. reFlash picks the set from typeId. The requests are independent, so their
 * replies reach the view in whatever order they arrive. Column data from both the topic request
 * and the category request goes to the same getTopicSuccess callback.
 */
package cn.eltalin.amj.presenter.main;

import android.util.Log;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.ColumnContract;

import io.reactivex.observers.DisposableObserver;

public class ColumnPresenter extends BasePresenter<ColumnContract.IColumnModel, ColumnContract.IColumnView> {
    public ColumnPresenter(ColumnContract.IColumnModel model, ColumnContract.IColumnView view) {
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
     * Example: typeId 3 sends the top-list and category requests; typeId 0 sends the top-list,
     * recommendation and topic requests.
     */
    public void reFlash(int size, int vsize, int typeId){
        // The top list always asks for zid 1 with 12 items, whatever size and vsize were passed
        // in.
        getVodTopList(1,12,typeId);
        if (typeId > 0){
            getTypeindex(size, vsize,typeId);
        } else {
            // Recommendations always ask for tag 1 with 20 items.
            getVodReco(1, 20);
            // typeId, which is zero or less on this branch, is passed on as getTopicList's page
            // argument.
            getTopicList(size, vsize, typeId);
        }
    }

    /**
     * 专题列表
     */
    public void getTopicList(int size, int vsize, int page) {
        // A nonzero code is passed to onError, which only ends the loading state; no message
        // reaches the view.
        mModel.getTopicList(size, vsize, page, mCompositeDisposable, new DisposableObserver<ColumnListBean>() {
            @Override
            public void onNext(ColumnListBean columnListBean) {
                if (columnListBean.getCode() == 0){
                    mView.getTopicSuccess(columnListBean);
                } else {
                    onError(new ApiException(columnListBean.getCode(), columnListBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }

    /**
     * 根据分类ID获取视频列表（不同精选分类）专栏
     */
    public void getTypeindex(int size, int vsize, int id) {
        // Handled the same way as getTopicList, and the reply also goes to getTopicSuccess, so the
        // callback alone does not show which request produced it.
        mModel.getTypeIndex(size, vsize, id, mCompositeDisposable, new DisposableObserver<ColumnListBean>() {
            @Override
            public void onNext(ColumnListBean columnListBean) {
                if (columnListBean.getCode() == 0){
                    mView.getTopicSuccess(columnListBean);
                } else {
                    onError(new ApiException(columnListBean.getCode(), columnListBean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }

    /**
     * 顶部视频列表
     */
    public void getVodTopList(int zid, int size, int id) {
        mModel.getTopVodIndex(zid, size, id, mCompositeDisposable, new DisposableObserver<VodIndexBean>() {
            @Override
            public void onNext(VodIndexBean vodIndexBean) {
                // Every reply is logged at error level before its code is checked.
                Log.e("=-=", "onNext: "  + vodIndexBean.toString());
                // A nonzero code is dropped without calling the view, and onError ignores
                // failures, so a failed top list leaves the view unchanged.
                if (vodIndexBean.getCode() == 0) {
                    mView.getTopVodSuccess(vodIndexBean);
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
     * 视频推荐列表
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
                // Network failures and nonzero codes both end here, so a server-side error is also
                // shown with this fixed text. This request never dismisses loading.
                mView.showError("网络连接失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
