/*
 * Sends the requests for the user's own comments and for deleting one, each through ServiceApi on
 * the io scheduler, with results observed on the Android main thread. The observer passed in is
 * subscribed and added to the caller's CompositeDisposable, which can then cancel the request.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.bean.PLDelBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.contract.CommentMeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's own comments and deleting one of them.
 */
public class CommentMeModel implements CommentMeContract.ICommentMeModel {

    private ServiceApi mServiceApi;

    public CommentMeModel(ServiceApi serviceApi) {
        this.mServiceApi = serviceApi;
    }

    @Override
    public void myPl(String userId, String token, int page, int limit, CompositeDisposable compositeDisposable, DisposableObserver<MYPLBean> myplBeanDisposableObserver) {
        // page comes before limit here, matching the order this method receives them; both are
        // ints, so swapping them would compile and fetch the wrong slice.
        compositeDisposable.add(
                mServiceApi.getMyPl(userId, token, page, limit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(myplBeanDisposableObserver)
        );
    }

    @Override
    public void plDel(String userId, String token, int id, CompositeDisposable compositeDisposable, DisposableObserver<PLDelBean> plDelBeanDisposableObserver) {
        compositeDisposable.add(
                mServiceApi.PLDel(userId, token, id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(plDelBeanDisposableObserver)
        );
    }
}
