/*
 * Runs a paged keyword search for videos. InitData stores the key, reFlash starts at page 1, and
 * getMore moves on one page unless the last reply was short. Every successful page goes to the
 * same getVideoListSuccess callback, which does not say which page it carries. A nonzero code or a
 * failure rolls page back when page is above 1.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.contract.KeySearchContract;

import io.reactivex.observers.DisposableObserver;

public class KeySearchPresenter extends BasePresenter<KeySearchContract.IKeySearchModel, KeySearchContract.IKeySearchView>{
    private int page = 1;
    private int size = 12;
    /**
     * Search text sent with every request; it stays empty until InitData is called.
     */
    private String key = "";
    private boolean loadFull = false;
    public KeySearchPresenter(KeySearchContract.IKeySearchModel model, KeySearchContract.IKeySearchView view) {
        super(model, view);
    }

    /**
     * Only stores the key; nothing is requested until reFlash or getMore runs.
     */
    public void InitData(String key){
        this.key = key;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void reFlash(){
        loadFull = false;
        page = 1;
        getVideoList();
    }

    public void getMore(){
        if (loadFull){
            mView.dismissLoadingHasNoMore();
            return;
        }
        // page is lowered again if the request fails.
        page++;
        getVideoList();
    }

    public void getVideoList(){
        mModel.getVodIndex(size, page, key,mCompositeDisposable, new DisposableObserver<VodIndexBean>() {
            @Override
            public void onNext(VodIndexBean vodIndexBean) {
                mView.dismissLoading();
                if (vodIndexBean.getCode() == 0){
                    // Example: with size 12, a reply of 5 items sets loadFull and a reply of 12
                    // clears it, so a full final page lets one more request go out.
                    if (vodIndexBean.getData().size() < size){
                        loadFull = true;
                    } else {
                        loadFull = false;
                    }
                    mView.getVideoListSuccess(vodIndexBean);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
                if (page > 1) page--;
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
