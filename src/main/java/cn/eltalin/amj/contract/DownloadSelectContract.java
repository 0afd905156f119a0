/*
 * One request for a video's details, keyed by vodId with userId and token, answered by a single
 * view callback that receives the VodShowBean.
 */
package cn.eltalin.amj.contract;

import cn.eltalin.amj.base.BaseView;
import cn.eltalin.amj.bean.VodShowBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public interface DownloadSelectContract {

    interface IDownloadModel{

        void getVodShow(String userId, String token, String vodId, CompositeDisposable compositeDisposable, DisposableObserver<VodShowBean> vodShowBeanObserver);

    }


    interface IDownloadView extends BaseView{

        void getVideoSuccess(VodShowBean vodShowBean);

    }


}
