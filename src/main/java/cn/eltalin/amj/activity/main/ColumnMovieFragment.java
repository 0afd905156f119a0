/*
 * Drives one column of the main page. On init it reads the column type from the arguments and asks
 * the presenter for banner videos, then either a category index (any type other than "0") or, for
 * type "0", a top menu and a topic list. Each presenter callback fills its own list (banner
 * entries and titles, the flat labels list of header and video rows, or topMenuList), rebuilds the
 * matching widget, and reports success or failure to the hosting activity when it implements the
 * connect listener. Pull-down refresh reloads through the presenter, and refresh() reruns init.
 * Clicks open the video screen, a browser, or the list screen with an id, a name and a class flag.
 */
package cn.eltalin.amj.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.main.ColumnAdapter;
import cn.eltalin.amj.adapter.main.GlideImageLoader;
import cn.eltalin.amj.base.BaseMvpFragment;
import cn.eltalin.amj.bean.ColumnListBean;
import cn.eltalin.amj.bean.ColumnVideoListBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.MainConnectListener;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.ColumnContract;
import cn.eltalin.amj.model.ColumnModel;
import cn.eltalin.amj.presenter.main.ColumnPresenter;
import cn.eltalin.amj.utils.DisplayUtil;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;
import cn.eltalin.amj.widgets.shimmer.ShimmerRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Serves both as the presenter's view, through the callbacks below, and as a main-page fragment
 * whose refresh() the host can call.
 */
public class ColumnMovieFragment extends BaseMvpFragment<ColumnPresenter> implements ColumnContract.IColumnView, MainConnectListener.MainFragment

{
    private static final String TAG = "ColumnMovieFragment";
    @BindView(R.id.column_banner)
    Banner columnBanner;
    @BindView(R.id.rv_column_list)
    ShimmerRecyclerView rvColumnList;
    @BindView(R.id.srl_column_full)
    SmartRefreshLayout srlColumnFull;

    @BindView(R.id.magic_home_top_indicator)
    MagicIndicator magicHomeTopIndicator;

    @BindView(R.id.home_title)
    LinearLayout homeTitle;

    @BindView(R.id.headline_sv)
    NestedScrollView headlineSv;


    @BindView(R.id.home_func)
    LinearLayout homeFunc;

    @BindView(R.id.cate_name)
    TextView cateName;

    @BindView(R.id.cate_title)
    LinearLayout cateTitle;

    @BindView(R.id.web_name)
    TextView webName;
    /**
     * Set on attach only when the host implements the interface; while it is null, mainSuccess and
     * mainFailed do nothing.
     */
    private MainConnectListener.MainActivity connectListener;

    /**
     * Kept index-aligned with bannerTitleList: getTopVodSuccess fills both from the same entries,
     * and initBanner removes from both at the same index.
     */
    private List<VodIndexBean.DataBean> bannerList;
    private List<String> bannerTitleList;
    private View mView;
    Unbinder unbinder;
    private ColumnAdapter columnAdapter;
    /**
     * Flat rows for the grid. Each section is one TEST_TITLE header followed by one TEST_IMAGE row
     * per video, in server order.
     */
    private List<ColumnVideoListBean> labels;
    /**
     * Null until the first getVodReco. After that, entry 0 is the local entry with id "0",
     * followed by the server's entries.
     */
    private List<VodIndexBean.DataBean> topMenuList;
    /**
     * Passed as the page to getTopicList and never changed here, so every topic request asks for
     * page 1.
     */
    private int topic_page = 1;
    /**
     * Comes from the "menu_type" argument. It is parsed with Integer.parseInt for every request,
     * so it must hold a decimal int.
     */
    private String type_id = "";
    private String type_name = "";
    private String banner_url = "";


    private boolean banner_url_flag = true;

    /**
     * Filters the banner lists in place, then hands the same lists to the Banner widget as images
     * and titles and starts it.
     */
    private void initBanner() {
        try {
            List<VodIndexBean.DataBean> data = this.bannerList;
            List<String> bannerTitleList = this.bannerTitleList;
            // After a removal at i, stepping i back keeps the loop on the element that shifted
            // into i. For example, with A (ad "1") then B, removing A at i=0 sets i to -1, the
            // loop raises it to 0, and B is checked next.
            for (int i = 0; i < data.size(); i++) {
                String ad = data.get(i).getAd();
                if(ad!=null){
                    // Entries whose ad value is "1" are dropped from the banner.
                    if(ad.equals("1")){
                        data.remove(i);
                        bannerTitleList.remove(i);
                        i--;
                        continue;
                    }
                }
                String name = data.get(i).getName();
                if(name!=null){
                    // Entries whose name contains this fixed text are dropped as well.
                    if(name.indexOf("权利的游戏")>=0){
                        data.remove(i);
                        bannerTitleList.remove(i);
                        i--;
                        continue;
                    }
                }


            }
            columnBanner.setBannerStyle(5);
            columnBanner.setImageLoader(new GlideImageLoader());
            columnBanner.setIndicatorGravity(7);
            // Both lists were filtered together, so image n and title n still belong to the same
            // entry.
            columnBanner.setImages(bannerList);
            columnBanner.setBannerTitles(bannerTitleList);
            columnBanner.setDelayTime(4000);
            //设置点击事件
            columnBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                    // The position indexes bannerList, which is the filtered list given to
                    // setImages, so it matches the clicked slide.
                    if ("1".equals(bannerList.get(position).getAd())) {
                        String url = bannerList.get(position).getUrl();
                        if (TextUtils.isEmpty(url)) {
                            // A null or empty URL falls back to a fixed address, so Uri.parse
                            // always gets a value.
                            url = "http://www.video.example";
                        }
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        // Any other entry opens VideoActivity with the entry's id as the
                        // "video_id" extra.
                        String id = bannerList.get(position).getId();
                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("video_id", id);
                        startActivity(intent);
                    }

                }
            });
            columnBanner.start();

        } catch (Exception e) {
            // Any exception is printed and swallowed, and the banner keeps whatever setup it had
            // reached.
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        // Stops both the refresh and the load-more animation, whichever one is running.
        srlColumnFull.finishRefresh();
        srlColumnFull.finishLoadMore();
    }

    @Override
    public void dismissLoadingHasNoMore() {
        // Behaves exactly like dismissLoading; no no-more-data state is set on the layout.
        srlColumnFull.finishRefresh();
        srlColumnFull.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        JalenLog.d(TAG, "showError: " + msg);
        srlColumnFull.finishRefresh();
        srlColumnFull.finishLoadMore();
        mainFailed();
    }

    @Override
    public void showLoading() {
        JalenLog.d(TAG, "showLoading: god");
    }

    @Override
    public void getTopVodSuccess(VodIndexBean t) {
        mainSuccess();
        if (t != null) {
            bannerList = new ArrayList<>();
            bannerTitleList = new ArrayList<>();
            bannerList.addAll(t.getData());
            for (VodIndexBean.DataBean dataBean : bannerList) {
                bannerTitleList.add(dataBean.getName());
            }
            initBanner();
        }
        JalenLog.d("TEST10", "getTopVodSuccess");
    }

    @Override
    public void getTopicSuccess(ColumnListBean t) {
        mainSuccess();
        if (t != null) {
            labels = new ArrayList<>();
            List<ColumnListBean.DataBean> data = t.getData();
            int i = 1;
            for (ColumnListBean.DataBean datum : data) {
                String id = datum.getId();
                if(id!=null){
                    if(id.equals("17")){
                        continue;
                    }
                }
                try {
                    ColumnVideoListBean labels = new ColumnVideoListBean();
                    labels.setPosition(i++);
                    labels.setType(ColumnAdapter.TEST_TITLE);
                    labels.setId(datum.getId());
                    labels.setTitle(datum.getName());
                    datum.getAd();
                    // Headers always carry ad "0", whatever the server sent.
                    labels.setAd("0");
                    labels.setUrl(datum.getUrl());

                    labels.setPic(datum.getPic());
                    this.labels.add(labels);
                    List<ColumnListBean.DataBean.VodBean> vod = datum.getVod();
                    for (ColumnListBean.DataBean.VodBean vodBean : vod) {

                        ColumnVideoListBean videoLabels = new ColumnVideoListBean();
                        videoLabels.setType(ColumnAdapter.TEST_IMAGE);
                        videoLabels.setBean(vodBean);
                        this.labels.add(videoLabels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        initRecycleView();
        JalenLog.d("TEST10", "getTopicSuccess");
    }

    @Override
    public void getTypeIndexSuccess(ColumnListBean columnListBean) {
        mainSuccess();
        if (columnListBean != null) {
            labels = new ArrayList<>();
            List<ColumnListBean.DataBean> data = columnListBean.getData();
            int i = 1;
            for (ColumnListBean.DataBean datum : data) {
                try {
                    ColumnVideoListBean labels = new ColumnVideoListBean();
                    labels.setPosition(i++);
                    labels.setType(ColumnAdapter.TEST_TITLE);
                    labels.setId(datum.getId());
                    labels.setTitle(datum.getName());
                    this.labels.add(labels);
                    List<ColumnListBean.DataBean.VodBean> vod = datum.getVod();
                    for (ColumnListBean.DataBean.VodBean vodBean : vod) {

                        ColumnVideoListBean videoLabels = new ColumnVideoListBean();
                        videoLabels.setType(ColumnAdapter.TEST_IMAGE);
                        videoLabels.setBean(vodBean);
                        this.labels.add(videoLabels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        initRecycleView();
        JalenLog.d("TEST10", "getTypeIndexSuccess");
    }

    @Override
    public void getVodReco(VodIndexBean t) {
        mainSuccess();
        if (topMenuList == null) {
            topMenuList = new ArrayList<>();
            VodIndexBean.DataBean temp = new VodIndexBean.DataBean();
            temp.setName("精选");
            temp.setId("0");
            topMenuList.add(temp);
        } else {
            // The local first entry stays; the server's entries are replaced.
            topMenuList.subList(1, topMenuList.size()).clear();
        }
        topMenuList.addAll(t.getData());
        initTitleIndicator();
        JalenLog.d("TEST10", "getVodReco");
    }


    @Override
    public void init() {
        Bundle arguments = getArguments();

        try {
            rvColumnList.setNestedScrollingEnabled(false);
            bannerList = new ArrayList<>();
            bannerTitleList = new ArrayList<>();
            labels = new ArrayList<>();
            type_id = arguments.getString("menu_type");
            // The banner request is made for every column type.
            mPresenter.getVodTopList(1, 12, Integer.parseInt(type_id));
            // A non-"0" type shows the category header with the "menu_key" name and loads that
            // type's index. Type "0" shows the top indicator and loads the menu and the topic list
            // instead.
            if (!type_id.equals("0")) {
                webName.setVisibility(View.GONE);
                magicHomeTopIndicator.setVisibility(View.GONE);
                type_name = arguments.getString("menu_key");
                cateName.setText(type_name);
                cateTitle.setVisibility(View.VISIBLE);
                mPresenter.getTypeindex(10, 6, Integer.parseInt(type_id));
            } else {
                webName.setVisibility(View.GONE);
                cateTitle.setVisibility(View.GONE);
                magicHomeTopIndicator.setVisibility(View.VISIBLE);
                mPresenter.getVodReco(1, 20);
                mPresenter.getTopicList(10, 6, topic_page);
                // The category button is hidden only for type "0". The lookup goes through mView,
                // which onCreateView sets, so init relies on the view already existing.
                ImageView category = mView.findViewById(R.id.category);
                category.setVisibility(View.GONE);
            }

            new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF498EE9, 0x80498EE9});

        } catch (
                Exception e) {
            // A null argument bundle or a non-numeric type ends up here. The remaining setup in
            // the try is skipped, but initRefreshLayout still runs.
            e.printStackTrace();
        }

        initRefreshLayout();
        JalenLog.d("TEST10", "init");
    }

    /**
     * Builds a new navigator on each call and installs it on the indicator. The adapter reads
     * count and titles from topMenuList when the navigator asks for them.
     */
    private void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return topMenuList == null ? 0 : topMenuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(topMenuList.get(index).getName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                simplePagerTitleView.setTextSize(14);//单位sp
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String id = topMenuList.get(index).getId();
                            // The local first entry (id "0") does nothing on click. Every other
                            // entry opens VideoActivity with its id as the video id.
                            if (id.equals("0")) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), VideoActivity.class);
                            intent.putExtra("video_id", id);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
                // The first title is drawn larger, at 16sp against 14sp for the rest.
                if (index == 0) {
                    simplePagerTitleView.setTextSize(16);//单位sp
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.white));
                indicator.setLineHeight(DisplayUtil.dip2px(getContext(), 0));
                indicator.setLineWidth(DisplayUtil.dip2px(getContext(), 30));
                return indicator;
            }
        });
        magicHomeTopIndicator.setNavigator(commonNavigator);
        JalenLog.d("TEST10", "initTitleIndicator");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions once the fragment is destroyed.
        mPresenter.unSubscribe();
    }

    /**
     * Runs after every data load; the decorations of the previous call are removed first.
     */
    private void initRecycleView() {
        try {
            while (rvColumnList.getItemDecorationCount() > 0) rvColumnList.removeItemDecorationAt(0);

            rvColumnList.addItemDecoration(new MarginDecoration(getContext()));
            rvColumnList.setHasFixedSize(true);
            // Uses three columns: headers span all 3 and video rows take 1 each. A section with 5
            // videos gives one full-width header, then a row of 3 and a row of 2.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            // The list that this adapter shows; refresh puts a new, empty one in labels.
            final List<ColumnVideoListBean> shown = labels;
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads from the captured list rather than the field, so span lookup stays on
                    // the data this adapter shows.
                    return shown.get(position).getType() == ColumnAdapter.TEST_TITLE ? 3 : 1;

                }
            });
            rvColumnList.setLayoutManager(layoutManager);
            rvColumnList.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
            columnAdapter = new ColumnAdapter(getContext(), labels);
            columnAdapter.setRecycleItemListener(new RecycleItemListener() {
                @Override
                public void onItemClick(View view) {
                    // Looks up the clicked row in the labels field at the child's adapter
                    // position. Any exception, such as a -1 position for a view already removed
                    // from the adapter, is printed and ignored.
                    int postion = rvColumnList.getChildAdapterPosition(view);
                    try {
                        ColumnVideoListBean columnVideoListBean = labels.get(postion);
                        if (columnVideoListBean.getType() == ColumnAdapter.TEST_TITLE) {
                            // A header click opens the list screen for that section and passes the
                            // column's type id as the class flag.
                            clickToList("" + columnVideoListBean.getId(), columnVideoListBean.getTitle(), type_id);
                            return;
                        }
                        if (columnVideoListBean.getType() == ColumnAdapter.TEST_IMAGE) {
                            String id = columnVideoListBean.getBean().getId();
                            Intent intent = new Intent(getActivity(), VideoActivity.class);
                            intent.putExtra("video_id", id);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onItemLongClick(View view) {
                }
            });
            rvColumnList.setAdapter(columnAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ColumnPresenter getPresenter(AppComponent appComponent) {
        // Builds the presenter from a model over the component's service API, with this fragment
        // as its view.
        return new ColumnPresenter(new ColumnModel(appComponent.getServiceApi()), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes the presenter each time the fragment resumes.
        mPresenter.subscribe();
        JalenLog.d("TEST10", "onResume");
    }

    @OnClick({R.id.search, R.id.history, R.id.download, R.id.category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(getActivity(), ToSearchActivity.class));
                break;
            case R.id.history:
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
            case R.id.download:
                Intent intent = new Intent(getActivity(), ListActivity.class);
                intent.putExtra("fragment", "download");
                startActivity(intent);
                break;
            case R.id.category:
                // The category button opens the list screen for the whole column with "-1" as the
                // class flag. Section headers pass the type id instead.
                clickToList(type_id, type_name, "-1");
                break;
        }
    }

    /**
     * Sends all three values as string extras to ListActivity.
     */
    private void clickToList(String tempId, String tempName, String isClass) {
        Intent intent = new Intent(getActivity(), ListActivity.class);
        intent.putExtra("temp_id", tempId);
        intent.putExtra("temp_name", tempName);
        intent.putExtra("is_class", isClass);
        startActivity(intent);
    }

    private void initRefreshLayout() {

        // Only pull-down refresh is enabled. It reloads with the same 10 and 6 arguments as the
        // index request and the current type id, so type_id must parse as an int when the user
        // pulls.
        srlColumnFull.setEnableLoadMore(false);
        srlColumnFull.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.reFlash(10, 6, Integer.parseInt(type_id));
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the first listener it finds. Both attach overloads may run, and this guard stops
        // the second from overwriting the first.
        if (connectListener != null)
            return;
        if (context instanceof MainConnectListener.MainActivity) {
            connectListener = (MainConnectListener.MainActivity) context;
        }
        JalenLog.d("TEST10", "onAttach1");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (connectListener != null)
            return;
        if (activity instanceof MainConnectListener.MainActivity) {
            connectListener = (MainConnectListener.MainActivity) activity;
        }
        JalenLog.d("TEST10", "onAttach2");
    }

    private void mainSuccess() {
        if (connectListener != null)
            connectListener.connectSuccess();
    }

    private void mainFailed() {
        if (connectListener != null)
            connectListener.connectFailed();
    }

    @Override
    public void refresh() {
        init();
        JalenLog.d("TEST10", "refresh");
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_column_movie;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and clicks to the inflated layout and keeps the root so init
        // can look up the category button. The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mView = view;
        JalenLog.d("TEST10", "onCreateView");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. They stay null until the next
        // onCreateView binds them again.
        unbinder.unbind();
        JalenLog.d("TEST10", "onDestroyView");
    }
}
