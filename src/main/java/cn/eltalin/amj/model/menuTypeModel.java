/*
 * Builds, but does not subscribe to, a type-index request through ServiceApi, set to run on the IO
 * scheduler and be observed on the Android main thread. The caller must subscribe and dispose of
 * it.
 */
package cn.eltalin.amj.model;

import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.common.ServiceApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class menuTypeModel {
    private ServiceApi mServiceApi;

    public menuTypeModel(ServiceApi mServiceApi){
        this.mServiceApi = mServiceApi;
    }
    public Observable<ColumnListBean> getTypeUrl() {
        // The arguments 2 and 0 are fixed here, so callers cannot choose them.
        return mServiceApi.getTypeIndex(2,0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
