/*
 * Loads one video's details through ServiceApi on the io scheduler and delivers the VodShowBean on
 * the Android main thread. The subscription goes into the caller's CompositeDisposable, so
 * disposing it cancels the request.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.DownloadSelectContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DownloadSelectModel implements DownloadSelectContract.IDownloadModel {

    private ServiceApi mServiceApi;

    public DownloadSelectModel(ServiceApi mServiceApi) {
        this.mServiceApi = mServiceApi;
    }

    @Override
    public void getVodShow(String userId, String token, String vodId, CompositeDisposable compositeDisposable, DisposableObserver<VodShowBean> vodShowBeanObserver) {

        // The arguments are reordered: the contract takes userId, token, vodId, but getVodShow
        // receives vodId first.
        compositeDisposable.add(
                mServiceApi.getVodShow(vodId, userId, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(vodShowBeanObserver)
        );
    }
}
