/*
 * Shows a paged three-column grid of videos for one category, narrowed by up to five horizontally
 * scrolling rows of choices (genre, region, sort order, year, sub-category), with an optional ad
 * banner on top. The presenter answers through the contract callbacks. getTypeListSuccess fills
 * the five choice lists and builds their grids, and getVideoListSuccess appends each page to
 * videoList, the same list object the RecyclerView adapter displays. Tapping a choice moves that
 * row's selected flag and then calls startRefreshFilterData, which clears videoList and asks the
 * presenter for filtered results. Pull-to-refresh and load-more hand paging to the presenter, and
 * a negative isClass turns on the filter panel behaviour.
 */
package cn.eltalin.amj.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.main.TypeAdapter;
import cn.eltalin.amj.adapter.main.VideoTypeAdapter;
import cn.eltalin.amj.base.BaseMvpFragment;
import cn.eltalin.amj.bean.TypeListsBean;
import cn.eltalin.amj.bean.VideoTypeBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.TypeMovieContract;
import cn.eltalin.amj.model.TypeMovieModel;
import cn.eltalin.amj.presenter.main.TypeMoviePresenter;
import cn.eltalin.amj.utils.DisplayUtil;
import cn.eltalin.amj.widgets.LoadingDialog;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  视频分类Fragment
 */
public class TypeMovieFragment extends BaseMvpFragment<TypeMoviePresenter> implements TypeMovieContract.ITypeMovieView  {

    private static final String TAG = "TypeMovieFragment" ;

    /**
     * 广告栏
     */
    @BindView(R.id.ll_ad_banner_layout)
    LinearLayout mLlAdBannerLayout ;


    @BindView(R.id.iv_ad_banner)
    ImageView mIvAdBanner ;

    @BindView(R.id.type_list_layout)
    LinearLayout typeListLayout ;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.scroll_more_tips)
    TextView scrollMoreTips;
    // 加载对话框
    private LoadingDialog loadingDialog ;

    // 分类变化监听器
    private GridItemListener gridItemListener = new GridItemListener();

    @BindView(R.id.hsv_type_content)
    HorizontalScrollView hsvTypeContent;
    @BindView(R.id.gv_video_type)
    GridView gvVideoType;
    @BindView(R.id.hsv_area_content)
    HorizontalScrollView hsvAreaContent;
    @BindView(R.id.gv_video_area)
    GridView gvVideoArea;
    @BindView(R.id.hsv_desc_content)
    HorizontalScrollView hsvDescContent;
    @BindView(R.id.gv_video_desc)
    GridView gvVideoDesc;
    @BindView(R.id.hsv_time_content)
    HorizontalScrollView hsvTimeContent;
    @BindView(R.id.gv_video_time)
    GridView gvVideoTime;
    @BindView(R.id.hsv_language_content)
    HorizontalScrollView hsvLanguageContent;
    @BindView(R.id.gv_video_language)
    GridView gvVideoLanguage;
    @BindView(R.id.ll_video_type_content)
    LinearLayout llVideoTypeContent;
    @BindView(R.id.srl_video_list_content)
    SmartRefreshLayout srlVideoListContent;
    @BindView(R.id.rv_show_video_list)
    RecyclerView rvShowVideoList;

    /**
     * Each choice list starts empty and is filled once by getTypeListSuccess. Its first entry is
     * preselected with type 1, and the click handler keeps exactly one entry per list marked this
     * way.
     */
    private List<VideoTypeBean> typeList;
    private List<VideoTypeBean> areaList;
    private List<VideoTypeBean> descList;
    private List<VideoTypeBean> languageList;
    private List<VideoTypeBean> timeList;
    /**
     * The TypeAdapter is built over this list object, so it is edited in place (cleared on refresh
     * and filter, appended per page) rather than replaced after init.
     */
    private List<VodIndexBean.DataBean> videoList ;

    private TypeAdapter mTypeAdapter ;

    /**
     * One adapter per choice row, each wrapping the matching list so setType changes show after
     * notifyDataSetChanged.
     */
    private VideoTypeAdapter typeAdapter;
    private VideoTypeAdapter areaAdapter;
    private VideoTypeAdapter descAdapter;
    private VideoTypeAdapter timeAdapter;
    private VideoTypeAdapter languageAdapter;

    /**
     * Index of the selected entry in each choice list; 0 matches the entry that getTypeListSuccess
     * preselects.
     */
    private int typePosition = 0 ;
    private int areaPosition = 0 ;
    private int descPosition = 0 ;
    private int timePosition = 0 ;
    private int languagePosition = 0 ;

    /**
     * Filter values last sent to the presenter; type, area and time are null whenever their row's
     * first entry is selected.
     */
    private String type = null;
    private String area = null ;
    private String time = null ;
    private String desc = null ;
    // 分类的id，父级的id
    private String typeId = "0" ;
    // 缓存父级的id
    private String oldTypeId = "0" ;
    // 是否是二级页面进来的
    private String isClass = "-1" ;

    /**
     * Running sum of every dy the RecyclerView reports, used as an estimate of how far the video
     * grid has scrolled.
     */
    private int scrollY = 0 ;

    @Override
    public void getVideoListSuccess(VodIndexBean bean) {
        // loadingDialog is only created in startRefreshFilterData, so on loads started by the
        // refresh layout it is still null and that case is just logged.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }else{
            JalenLog.e(TAG,"getVideoListSuccess: ---null");
        }
        // A page with null data leaves the list and the grid untouched.
        if (bean.getData() != null) {

            // Filter panel only on a top-level page; isClass stays "-1" when the fragment got no
            // arguments.
            if(Integer.valueOf(isClass) <0){
                typeListLayout.setVisibility(View.VISIBLE);

            }

            // data aliases videoList, so the new page is appended after earlier ones and load-more
            // keeps previous results in the adapter's own list.
            List<VodIndexBean.DataBean> data = videoList;
            data.addAll(bean.getData());
            //过滤vip视频,如果vip字段是4的话 是vip视频
            for (int i = 0; i < data.size(); i++) {
                String vip = data.get(i).getVip();
                if(vip!=null) {
                    if (vip.equals("4")) {
                        data.remove(i);
                        --i;
                    }
                }
            }
            // A full notify is used because the same pass both adds and removes items.
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismissLoading() {
        // Stops whichever indicator is running, refresh or load-more, and hides the filter dialog
        // if one was created.
        srlVideoListContent.finishRefresh();
        srlVideoListContent.finishLoadMore();
        if (loadingDialog != null) {
            loadingDialog.hide();
        }

    }

    @Override
    public void dismissLoadingHasNoMore() {
        // Marks the list as exhausted so load-more no longer fires; unlike dismissLoading it
        // leaves the loading dialog as it is.
        srlVideoListContent.finishRefresh();
        srlVideoListContent.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String message) {
        // Both indicators are stopped after the toast so the layout returns to idle and can be
        // pulled again.
        ToastUtils.showShort(getContext(), message);
        srlVideoListContent.finishRefresh();
        srlVideoListContent.finishLoadMore();
    }

    @Override
    public void init() {
        // menu_type is the parent category id and menu_key the page level. oldTypeId keeps the
        // parent id because startRefreshFilterData later overwrites typeId with the chosen
        // sub-category.
        Bundle bundle = getArguments();
        if(bundle!=null){
            typeId = bundle.getString("menu_type");
            isClass = bundle.getString("menu_key");
            oldTypeId = typeId;
        }
        
        // All lists must exist before initRecycleView, since the adapter wraps videoList directly.
        typeList = new ArrayList<>();
        areaList = new ArrayList<>();
        descList = new ArrayList<>();
        languageList = new ArrayList<>();
        timeList = new ArrayList<>();
        videoList = new ArrayList<>();

        llVideoTypeContent.setVisibility(View.VISIBLE);


        initRecycleView();
        initRefreshLayout();
        // Both argument strings must hold integers; Integer.valueOf throws NumberFormatException
        // otherwise.
        mPresenter.InitData(Integer.valueOf(typeId),Integer.valueOf(isClass));

        initScrollLister();
    }

    /**
     * On a top-level page the filter panel shows below 600 and hides above 1600, with
     * scrollMoreTips taking its place. Between the two thresholds nothing changes: after scrolling
     * down to 1700 the panel is hidden, at 1000 it stays hidden, and only below 600 does it
     * return.
     */
    public void initScrollLister(){

        rvShowVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy ;

                // 只有一级页面有筛选滚动
                if(Integer.valueOf(isClass) <0){
                    if (scrollY < 600) {
                        llVideoTypeContent.setVisibility(View.VISIBLE);
                        scrollMoreTips.setVisibility(View.GONE);
                    }

                    if (scrollY > 1600) {
                        llVideoTypeContent.setVisibility(View.GONE);
                        scrollMoreTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter subscriptions are dropped when the fragment is destroyed.
        mPresenter.unSubscribe();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_type_movie;
    }

    @Override
    public TypeMoviePresenter getPresenter(AppComponent appComponent) {
        // The presenter gets a model over the app's service API and this fragment as its view.
        return new TypeMoviePresenter(new TypeMovieModel(appComponent.getServiceApi()), this);
    }

    /**
     * Sizes every grid to hold all its entries in a single row so the enclosing
     * HorizontalScrollView scrolls sideways. Widths come from the list sizes, so this must run
     * after the lists are filled.
     */
    private void initGridView() {
        changeGridView(getContext(), gvVideoType, typeList.size(), 80, 0);
        changeGridView(getContext(), gvVideoArea, areaList.size(), 80, 0);
        changeGridView(getContext(), gvVideoDesc, descList.size(), 80, 0);
        changeGridView(getContext(), gvVideoTime, timeList.size(), 80, 0);
        changeGridView(getContext(), gvVideoLanguage, languageList.size(), 80, 0);

        typeAdapter = new VideoTypeAdapter(typeList, getContext());
        areaAdapter = new VideoTypeAdapter(areaList, getContext());
        descAdapter = new VideoTypeAdapter(descList, getContext());
        timeAdapter = new VideoTypeAdapter(timeList, getContext());
        languageAdapter = new VideoTypeAdapter(languageList, getContext());

        gvVideoType.setAdapter(typeAdapter);
        gvVideoArea.setAdapter(areaAdapter);
        gvVideoDesc.setAdapter(descAdapter);
        gvVideoTime.setAdapter(timeAdapter);
        gvVideoLanguage.setAdapter(languageAdapter);


        gvVideoType.setOnItemClickListener(gridItemListener);
        gvVideoArea.setOnItemClickListener(gridItemListener);
        gvVideoDesc.setOnItemClickListener(gridItemListener);
        gvVideoTime.setOnItemClickListener(gridItemListener);
        gvVideoLanguage.setOnItemClickListener(gridItemListener);

    }

    private void initRecycleView() {
        mTypeAdapter = new TypeAdapter(getContext(), videoList);
        rvShowVideoList.addItemDecoration(new MarginDecoration(getContext()));
        rvShowVideoList.setHasFixedSize(true);
        // Three videos per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvShowVideoList.setLayoutManager(manager);
        rvShowVideoList.addItemDecoration(new MyDividerGridItemDecoration(0,0));
        mTypeAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view) {
                // The clicked child's adapter position indexes videoList directly, which holds
                // because the adapter shows that same list; the video id goes to VideoActivity as
                // "video_id".
                int position = rvShowVideoList.getChildAdapterPosition(view);
                String vod_id = videoList.get(position).getId();
                Intent intent = new Intent(getActivity(), VideoActivity.class) ;
                intent.putExtra("video_id",vod_id) ;
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view) {

            }
        });
        rvShowVideoList.setAdapter(mTypeAdapter);


    }

    private void initRefreshLayout() {
        // Refresh empties the grid first so the reloaded first page does not land after stale
        // items. Load-more pages are appended by getVideoListSuccess.
        srlVideoListContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                videoList.clear();
                mTypeAdapter.notifyDataSetChanged();
                mPresenter.reFlash();
            }
        });
        srlVideoListContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMore();
            }
        });

        // autoRefresh starts the refresh animation and fires onRefresh, so the first page is
        // requested through the listener above.
        srlVideoListContent.autoRefresh();
    }

    /**
     * Shared by all five grids and routed by the parent view id. Tapping the entry that is already
     * selected returns early with no reload. Otherwise the old entry's flag is cleared and the new
     * one set: with type row at 0, tapping 2 sets typeList[0] to 0 and typeList[2] to 1, then
     * reloads with type = typeList[2].getMessage(). An unmatched parent id skips the switch but
     * still reloads.
     */
    class GridItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            switch (parent.getId()) {
                case R.id.gv_video_type:
                    if (typePosition == position) {
                        return;
                    }
                    typeList.get(typePosition).setType(0);

                    typePosition = position;
                    typeList.get(typePosition).setType(1);
                    typeAdapter.notifyDataSetChanged();
                    gvVideoType.setSelection(typePosition);

                    typeScroll(hsvTypeContent, typePosition);

                    break;
                case R.id.gv_video_area:
                    if (areaPosition == position) {
                        return;
                    }
                    areaList.get(areaPosition).setType(0);

                    areaPosition = position;
                    areaList.get(areaPosition).setType(1);
                    areaAdapter.notifyDataSetChanged();
                    gvVideoArea.setSelection(areaPosition);

                    typeScroll(hsvAreaContent, areaPosition);

                    break;
                case R.id.gv_video_desc:
                    if (descPosition == position) {
                        return;
                    }

                    descList.get(descPosition).setType(0);
                    descPosition = position;
                    descList.get(descPosition).setType(1);
                    // The chosen sort label also becomes the hint text shown while the filter
                    // panel is hidden.
                    scrollMoreTips.setText(descList.get(descPosition).getMessage());
                    descAdapter.notifyDataSetChanged();
                    gvVideoDesc.setSelection(descPosition);
                    typeScroll(hsvAreaContent, descPosition);
                    

                    break;
                case R.id.gv_video_time:
                    if (timePosition == position) {
                        return;
                    }
                    timeList.get(timePosition).setType(0);
                    timePosition = position;
                    timeList.get(timePosition).setType(1);
                    timeAdapter.notifyDataSetChanged();
                    gvVideoTime.setSelection(timePosition);
                    typeScroll(hsvTimeContent, timePosition);

                    break;
                case R.id.gv_video_language:
                    if (languagePosition == position) {
                        return;
                    }
                    languageList.get(languagePosition).setType(0);
                    languagePosition = position;
                    languageList.get(languagePosition).setType(1);
                    languageAdapter.notifyDataSetChanged();
                    gvVideoLanguage.setSelection(languagePosition);
                    typeScroll(hsvLanguageContent, languagePosition);

                    break;
            }
            startRefreshFilterData();

        }
    }

    public void typeScroll(HorizontalScrollView view, int position) {

    }

    /**
     * Width is (column + spacing) times count, and numColumns equals count, so every entry sits in
     * one row. For 7 entries at 80dp and 0 spacing the grid is seven 80dp columns wide; NO_STRETCH
     * keeps each column at exactly that width.
     */
    public void changeGridView(Context context, GridView gridView, int grid_count, int column_width, int grid_space) {
        int columnWidth = DisplayUtil.dip2px(context, column_width);
        int spacing = DisplayUtil.dip2px(context, grid_space);
        int allWidth = (columnWidth + spacing) * grid_count;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                allWidth,
                LinearLayout.LayoutParams.MATCH_PARENT
        );

        gridView.setLayoutParams(params);
        gridView.setColumnWidth(columnWidth);
        gridView.setHorizontalSpacing(spacing);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(grid_count);
    }

    /**
     * Each server-driven row is shown only if its list is non-empty, and the sort row always shows
     * six fixed keys with "hits" preselected. Genre, region and year entries carry an empty id
     * because only their message is sent as a filter. Sub-category entries carry server ids, and
     * their first entry reuses the parent id, so a non-null but empty server list still yields
     * that one entry while its row stays hidden.
     */
    @Override
    public void getTypeListSuccess(TypeListsBean typeListsBean) {
        if (typeListsBean != null) {
            if (typeListsBean.getData().getType() != null && typeListsBean.getData().getType().size() > 0) {
                hsvTypeContent.setVisibility(View.VISIBLE);
            } else {
                hsvTypeContent.setVisibility(View.GONE);
            }
            if (typeListsBean.getData().getDiqu() != null && typeListsBean.getData().getDiqu().size() > 0) {
                hsvAreaContent.setVisibility(View.VISIBLE);
            } else {
                hsvAreaContent.setVisibility(View.GONE);
            }
            if (typeListsBean.getData().getYear() != null && typeListsBean.getData().getYear().size() > 0) {
                hsvTimeContent.setVisibility(View.VISIBLE);
            } else {
                hsvTimeContent.setVisibility(View.GONE);
            }
            if (typeListsBean.getData().getList() != null && typeListsBean.getData().getList().size() > 0) {
                hsvLanguageContent.setVisibility(View.VISIBLE);
            } else {
                hsvLanguageContent.setVisibility(View.GONE);
            }

            // 初始化排序方式
            descList.add(new VideoTypeBean("hits", 1, "最多播放"));
            descList.add(new VideoTypeBean("addtime", 0, "最近更新"));
            descList.add(new VideoTypeBean("dhits", 0, "最多喜欢"));
            descList.add(new VideoTypeBean("zhits", 0, "本周最热"));
            descList.add(new VideoTypeBean("yhits", 0, "本月最热"));
            descList.add(new VideoTypeBean("rhits", 0, "今日最热"));
            hsvDescContent.setVisibility(View.VISIBLE);

            if (typeListsBean.getData().getList() != null) {
                languageList.add(new VideoTypeBean(oldTypeId, 1, "全部分类"));
                for (TypeListsBean.DataBean.ListBean listBean : typeListsBean.getData().getList()) {
                    VideoTypeBean bean = new VideoTypeBean(listBean.getId(), 0, listBean.getName());
                    languageList.add(bean);
                }
            }
            //填充列表
            typeList.add(new VideoTypeBean("", 1, "全部类型"));
            if (typeListsBean.getData().getType() != null) {
                for (String strBean : typeListsBean.getData().getType()) {
                    VideoTypeBean bean = new VideoTypeBean("", 0, strBean);
                    typeList.add(bean);
                }
            }

            //填充列表
            areaList.add(new VideoTypeBean("", 1, "全部地区"));
            if (typeListsBean.getData().getDiqu() != null) {
                for (String strBean : typeListsBean.getData().getDiqu()) {
                    VideoTypeBean bean = new VideoTypeBean("", 0, strBean);
                    areaList.add(bean);
                }
            }

            //填充列表
            timeList.add(new VideoTypeBean("", 1, "全部年份"));
            if (typeListsBean.getData().getYear() != null) {
                for (String strBean : typeListsBean.getData().getYear()) {
                    VideoTypeBean bean = new VideoTypeBean("", 0, strBean);
                    timeList.add(bean);
                }
            }

            initGridView();
        } else {
            // With no type data nothing is filled and the presenter's subscribe is called again.
            mPresenter.subscribe();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view the base class returns; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each filter value is read from its row's selected index. For example, with the sort row at
     * index 1 and the rest at 0, desc is "addtime" and type, area and time are null. The grid is
     * then cleared and the presenter asked for results.
     */
    private void startRefreshFilterData() {
        loadingDialog = LoadingDialog.getInstance(getContext());
        loadingDialog.show() ;

        desc = descList.get(descPosition).getId();
        type = typePosition == 0 ? null : typeList.get(typePosition).getMessage();
        area = areaPosition == 0 ? null : areaList.get(areaPosition).getMessage();
        time = timePosition == 0 ? null : timeList.get(timePosition).getMessage();
        // The language list holds child category ids, and its first entry carries oldTypeId.
        // Choosing "all", or a server that sent no category list, therefore goes back to the
        // parent id from the arguments, so every id must parse as an integer.
        typeId = languageList.isEmpty() ? oldTypeId : languageList.get(languagePosition).getId();

        videoList.clear();
        mTypeAdapter.notifyDataSetChanged();

        mPresenter.filterVideo(Integer.valueOf(typeId),desc,type,area,time);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showAdBanner(String imageUrl, String linkUrl) {
        mLlAdBannerLayout.setVisibility(View.VISIBLE);
        // The link is kept as a view tag so onAdBannerClicked can read it later.
        mIvAdBanner.setTag(R.id.tag_first, linkUrl);
        //显示广告图
        GlideUtils.loadImageView(mApplication, imageUrl, mIvAdBanner, R.drawable.lanch);
    }

    @Override
    public void hideAdBanner() {
        mLlAdBannerLayout.setVisibility(View.GONE);
    }

    /**
     * 广告被点击
     */
    @OnClick({R.id.iv_ad_banner, R.id.ll_ad_banner_layout})
    protected void onAdBannerClicked() {

        // Before any banner is shown the tag is unset, and TextUtils.isEmpty treats that null as
        // empty, so the click does nothing.
        String url = (String) mIvAdBanner.getTag(R.id.tag_first);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        // The link is handed to whichever app handles ACTION_VIEW for that URI.
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }
}
