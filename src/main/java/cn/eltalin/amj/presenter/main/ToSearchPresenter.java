/*
 * Fetches recommended videos for a search page. getVodReco passes cid and num to the model and
 * hands a zero-code response to getVodRecoSuccess; subscribe starts nothing, so the view must call
 * getVodReco itself.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.ToSearchContract;

import io.reactivex.observers.DisposableObserver;

public class ToSearchPresenter extends BasePresenter<ToSearchContract.IToSearchModel, ToSearchContract.IToSearchView> {
    public ToSearchPresenter(ToSearchContract.IToSearchModel model, ToSearchContract.IToSearchView view) {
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
     * 搜索页推荐影片
     */
    public void getVodReco(int cid, int num) {
        mModel.getVodReco(cid, num, mCompositeDisposable,new DisposableObserver<VodIndexBean>() {
            @Override
            public void onNext(VodIndexBean resBean) {
                // A non-zero code goes to onError as an ApiException, and in that case no view
                // method is called.
                if (resBean.getCode() == 0){
                    mView.getVodRecoSuccess(resBean);
                }else {
                    onError(new ApiException(resBean.getCode(), resBean.getMsg()));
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
}
