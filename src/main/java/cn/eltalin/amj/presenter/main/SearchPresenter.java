/*
 * Runs a paged, filterable video search screen. subscribe loads the type lists and a type index.
 * reFlash, getMore and filterVideo each end in getVideoList, which sends keyId, the filter
 * strings, page and size to the model as one string built by setParams. These fields, with
 * loadFull, carry state between calls: filterVideo and reFlash restart at page 1, while getMore
 * moves one page on. Each request hands mCompositeDisposable to the model, and unSubscribe clears
 * it.
 */
package cn.eltalin.amj.presenter.main;

import android.text.TextUtils;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.bean.VodIndexReqParamsBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.SearchContract;
import cn.eltalin.amj.utils.JalenLog;

import io.reactivex.observers.DisposableObserver;

public class SearchPresenter extends BasePresenter<SearchContract.ISearchModel, SearchContract.ISearchView> {
    private static final String TAG = "SearchPresenter";

    private int size = 12;                                  //列表每页大小
    private int page = 1;                                   //列表当前页
    private boolean loadFull = false;                       //当前分类是否已加载完成
    /**
     * Sent as cid in every video request and used by subscribe for the type-list load. It stays 0
     * until filterVideo replaces it.
     */
    private int keyId = 0;
    private String key, type, area, time;                   //筛选条件


    public SearchPresenter(SearchContract.ISearchModel model, SearchContract.ISearchView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        JalenLog.e(TAG, "subscribe: ");
        // Uses keyId as it stands, so subscribing again after filterVideo loads the lists for the
        // filtered category rather than for 0.
        getTypeIndex(keyId);                                                    //初始化的第一次加载
        // Passes 20, 0 and 0 as size, vsize and id, and the result goes to getTypeSuccess.
        getTypeIndex(20, 0, 0);                                                 //分类20的索引
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 获取最新数据
     */
    public void reFlash(){
        // Clearing loadFull lets a refresh run even after the last page was reached; otherwise the
        // getMore guard would keep stopping paging.
        loadFull = false;
        page = 1;
        getVideoList();
    }

    /**
     * 获取更多数据
     */
    public void getMore() {
        // loadFull comes from the previous result. With size 12, a page of 7 items sets it, so
        // this call only tells the view there is no more and sends no request.
        if (loadFull) {
            mView.dismissLoadingHasNoMore();
            return;
        }
        // The page is advanced before the request and rolled back if the request fails or
        // returns a non-zero code.
        page++;
        getVideoList();
    }

    /**
     * 筛选视频
     * @param typeId 分类标识
     */
    public void filterVideo(int typeId,String key,String type, String area, String time){
        JalenLog.e(TAG, "init: "+typeId+"=="+key+"=="+type+"=="+area+"=="+time);
        // Every filter is replaced, even by null or an empty string; setParams leaves empty values
        // out, so passing one clears that filter.
        loadFull = false;
        page = 1;
        this.keyId = typeId;
        this.key = key;
        this.type = type;
        this.area = area;
        this.time = time;
        getVideoList();
    }

    /**
     * 获取分类列表
     */
    public void getTypeIndex(int typeId) {
        mModel.getTypeLists(typeId, mCompositeDisposable,new DisposableObserver<TypeListsBean>() {
            @Override
            public void onNext(TypeListsBean resBean) {
                // A non-zero code is routed to onError, which only dismisses loading; the message
                // is not shown.
                if (resBean.getCode() == 0){
                    mView.getTypeListSuccess(resBean);
                }else {
                    onError(new ApiException(resBean.getCode(), resBean.getMsg()));
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取分类索引
     */
    public void getTypeIndex(int size, int vsize, int id) {
        mModel.getTypeIndex(size, vsize, id, mCompositeDisposable,new DisposableObserver<TypeIndexBean>() {
            @Override
            public void onNext(TypeIndexBean resBean) {
                JalenLog.e("=-=", "onNext: " + resBean.toString());
                // A non-zero code produces no view call at all.
                if (resBean.getCode() == 0){
                    mView.getTypeSuccess(resBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取影片列表
     */
    public void getVideoList() {
        // The log and the request each build their own string, from the same fields.
        JalenLog.e(TAG, "getVideoList: "+setParams(keyId, page, size,key,type,area,time));
        mModel.getVodIndex(setParams(keyId, page, size, key,type,area,time), mCompositeDisposable,new DisposableObserver<VodIndexBean>() {
            @Override
            public void onNext(VodIndexBean resData) {
                mView.dismissLoading();
                if (resData.getCode() == 0) {
                    // Fewer items than size marks the last page. With size 12, exactly 12 items
                    // leaves loadFull false, so the next getMore asks again; that page may come
                    // back empty, and then the flag is set.
                    if (resData.getData().size() < size) {
                        loadFull = true;//已加载完的分类
                    } else {
                        loadFull = false;
                    }
                    mView.getVodSuccess(resData);
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
                if (page > 1) page--;
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //设置影片列表的请求参数
    private String setParams(int cid, int page, int size, String key, String type, String area, String time) {
        // Only cid, size and page are always set; key, type, area and time are added only when
        // non-empty. The bean's toString is what the model receives.
        VodIndexReqParamsBean vbp = new VodIndexReqParamsBean();
        vbp.setCid(cid);
        vbp.setSize(size);
        vbp.setPage(page);
        if (!TextUtils.isEmpty(key)) {
            vbp.setKey(key);
        }
        if (!TextUtils.isEmpty(type)) {
            vbp.setType(type);
        }
        if (!TextUtils.isEmpty(area)) {
            vbp.setDiqu(area);
        }
        if (!TextUtils.isEmpty(time)) {
            vbp.setYear(time);
        }
        JalenLog.e("=-==", "setParams: "+vbp.toString() );

        return vbp.toString();
    }

}
