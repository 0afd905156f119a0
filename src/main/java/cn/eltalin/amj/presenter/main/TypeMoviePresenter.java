/*
 * Loads a paged, sortable and filterable video list for one category, plus that category's type
 * lists and an ad banner. InitData sets the category and the sort key. subscribe arms a one-time
 * type-list load, which the next reFlash performs. reFlash, getMore and filterVideo all end in
 * getVideoList, and share page, loadFull and the filter fields across calls. Each request hands
 * mCompositeDisposable to the model, and unSubscribe clears it.
 */
package cn.eltalin.amj.presenter.main;

import cn.eltalin.amj.base.BasePresenter;
import cn.eltalin.amj.bean.AdsIndexBean;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.contract.TypeMovieContract;

import com.orhanobut.logger.Logger;

import io.reactivex.observers.DisposableObserver;

public class TypeMoviePresenter extends BasePresenter<TypeMovieContract.ITypeMovieModel,TypeMovieContract.ITypeMovieView> {
    private int page = 1;               //当前页
    private boolean loadFull = false;   //当前分类是否已加载完成
    private int size = 18;              //页大小
    /**
     * Sort key sent with every list request; InitData resets it to "hits" and filterVideo replaces
     * it.
     */
    private String desc = "hits";       //列表排序依据
    private String type, time, area;    //筛选条件

    private int typeId = 0;             //当前分类标识
    /**
     * Only the value 0 is checked. It makes getVideoList send typeId as pid; any other value,
     * including the default -1, sends it as cid.
     */
    private int isClass = -1;           //是否为子分类
    /**
     * Set by each subscribe and cleared by the first reFlash after it. The type lists therefore
     * load once per subscribe, while the video list reloads on every refresh.
     */
    private boolean loadFirst = true;   //是否为第一次加载

    public TypeMoviePresenter(TypeMovieContract.ITypeMovieModel model, TypeMovieContract.ITypeMovieView view) {
        super(model, view);
    }

    //初始化页面参数数据
    public void InitData(int typeId,int isClass){
        // Leaves page, loadFull and the filters unchanged; the following reFlash is what restarts
        // at page 1.
        desc = "hits";
        this.isClass = isClass;
        this.typeId = typeId;
    }

    @Override
    public void subscribe() {
        loadFirst = true;
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 获取最新数据
     */
    public void reFlash(){
        loadFull = false;
        page = 1;
        if (loadFirst) {
            getTypeIndex(typeId);
            loadFirst = false;
        }
        getVideoList();
    }

    /**
     * 获取更多数据
     */
    public void getMore() {
        if (loadFull) {
            mView.dismissLoadingHasNoMore();
            return;
        }
        page++;
        getVideoList();
    }

    /**
     * 筛选视频
     * @param typeId 分类标识
     */
    public void filterVideo(int typeId,String desc,String type, String area, String time){
        loadFull = false;
        page = 1;
        this.typeId = typeId;
        this.desc = desc;
        this.type = type;
        this.area = area;
        this.time = time;
        getVideoList();
    }

    public void getTypeIndex(int typeId) {
        mModel.getTypeLists(typeId, mCompositeDisposable,new DisposableObserver<TypeListsBean>() {
            @Override
            public void onNext(TypeListsBean resBean) {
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
     * 获取影片列表
     */
    public void getVideoList() {
        //默认typeId为子分类,isClass为0时改为父分类
        int cid = typeId, pid = 0;
        // For typeId 5, isClass 0 gives cid 0 and pid 5, while isClass 1 gives cid 5 and pid 0.
        if (isClass == 0) {
            pid = typeId;
            cid = 0;
        }
        mModel.getVodIndex(size,page, cid,desc, area, type, time, pid,mCompositeDisposable,new DisposableObserver<VodIndexBean>() {
            @Override
            public void onNext(VodIndexBean resBean) {
                mView.dismissLoading();
                if (resBean.getCode() == 0) {
                    // With size 18, a page of 10 items marks the category as fully loaded. getMore
                    // then sends nothing until reFlash or filterVideo clears the flag.
                    if (resBean.getData().size() < size) {
                        loadFull = true;//已加载完的分类
                    } else {
                        loadFull = false;
                    }
                    mView.getVideoListSuccess(resBean);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures only dismiss loading and roll back page; no error text reaches the
                // view.
                mView.dismissLoading();
                if (page > 1) page--;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取广告
     */
    public void getAdBanner() {
        mModel.getAdBanner("list",mCompositeDisposable,new DisposableObserver<AdsIndexBean>() {
            @Override
            public void onNext(AdsIndexBean resBean) {
                // A null response or a non-zero code hides the banner. A success with null data
                // leaves the banner as it is.
                if (resBean == null || resBean.getCode() != 0) {
                    mView.hideAdBanner();
                    Logger.e("广告未开启");
                    return;
                }
                AdsIndexBean.DataBean data = resBean.getData();
                if (data != null) {
                    mView.showAdBanner(data.getPic(), data.getUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, so the banner keeps whatever state it had.
                Logger.e(e,"banner广告获取出错");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
