/*
 * Builds the home screen's top title bar and its content pager from a recommendation list fetched
 * through HomePresenter. init requests the list and installs the pager with a single placeholder
 * page without waiting for the reply. The presenter answers through getVodReco, which tells the
 * host activity that loading succeeded and rebuilds the titles, or through showError, which
 * reports failure. The host is captured in onAttach when it implements
 * MainConnectListener.MainActivity. refresh simply runs init again.
 */
package cn.eltalin.amj.activity.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.main.HomeAdapter;
import cn.eltalin.amj.base.BaseMvpFragment;
import cn.eltalin.amj.bean.TopicIndexBean;
import cn.eltalin.amj.bean.TypeIndexBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.MainConnectListener;
import cn.eltalin.amj.callback.MoreClickListener;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.HomeContract;
import cn.eltalin.amj.model.HomeModel;
import cn.eltalin.amj.presenter.main.HomePresenter;
import cn.eltalin.amj.utils.DisplayUtil;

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
 * 介绍: 首页顶部标题展示栏
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.IHomeView, MoreClickListener, MainConnectListener.MainFragment {
    private final String            TAG = getClass().getName();

    @BindView(R.id.home_title)              LinearLayout homeTitle;              /* 首页顶部导航布局*/
    @BindView(R.id.magic_home_top_indicator)MagicIndicator magicHomeTopIndicator;/* 首页顶部菜单导航*/
    @BindView(R.id.setBackground)           ImageView     setBackground;         /* 展示个页面的按钮*/
    @BindView(R.id.vp_home_pager)           ViewPager     vpHomePager;           /* 首页页面内容展示*/

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private HomeAdapter                 homeAdapter;        /* 首页视频列表适配器  */
    /**
     * Stays null until the first getVodReco; after that its first entry is always the local "精选"
     * item.
     */
    private List<VodIndexBean.DataBean> topMenuList;        /* 顶部菜单列表 */
    /**
     * Null when the host does not implement the interface, in which case mainSuccess and
     * mainFailed do nothing.
     */
    private MainConnectListener.MainActivity connectListener;

    @Override
    public int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void dismissLoadingHasNoMore() {

    }

    @Override
    public void showError(String message) {
        // Any presenter error is passed on to the host as a connection failure.
        mainFailed();
    }

    @Override
    public void getTopicSuccess(TopicIndexBean topicIndexBean) {

    }

    @Override
    public void getTypeSuccess(TypeIndexBean typeIndexBean) {

    }

    @Override
    public void getVodReco(VodIndexBean vodIndexBean) {
        // Success is reported to the host before the title list is rebuilt.
        mainSuccess();
        // The "精选" tab is added when the list is first created and stays first; later results
        // replace only the server's titles after it.
        if (topMenuList == null) {
            topMenuList = new ArrayList<>();
            VodIndexBean.DataBean temp = new VodIndexBean.DataBean();
            temp.setName("精选");
            topMenuList.add(temp);
        }else {
            // Clears everything after index 0 in place; for example, a list of 5 keeps only "精选",
            // and the new server entries are then appended after it.
            topMenuList.subList(1, topMenuList.size()).clear();
        }
        topMenuList.addAll(vodIndexBean.getData());
        // A new navigator is built on every reply instead of updating the existing one.
        initTitleIndicator();
    }

    @Override
    public void init() {
        // Requests tag 1 with 20 items; the titles arrive later through getVodReco.
        mPresenter.getVodReco(1, 20);
        // The pager is set up straight away and does not depend on the title reply.
        initViewPaper();
    }

    @Override
    public HomePresenter getPresenter(AppComponent appComponent) {
        // Connects the presenter to a model built on the app component's service API and to this
        // fragment for callbacks.
        return new HomePresenter(new HomeModel(appComponent.getServiceApi()), this);
    }

    /**
     * 初始化viewpage内容
     */
    private void initViewPaper() {
        // The pager always gets exactly one page, whose name is empty.
        List<TypeIndexBean.DataBean> list = new ArrayList<>();
        TypeIndexBean.DataBean temp = new TypeIndexBean.DataBean();
        temp.setName("");
        list.add(temp);
        // The adapter is created once; a later init (via refresh) hands the new list to the
        // existing adapter.
        if (homeAdapter == null) {
            homeAdapter = new HomeAdapter(getChildFragmentManager(), list);
        }else {
            homeAdapter.setList(list, true);
        }
        vpHomePager.setAdapter(homeAdapter);
    }


    /**
     * 初始化标题
     */
    private void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The adapter reads topMenuList at the time it is asked, and a null list yields no
                // titles.
                return  topMenuList == null ? 0 : topMenuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(topMenuList.get(index).getName());
                // Normal and selected colors are both white, so a selected title looks the same as
                // the others apart from the line indicator.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
                simplePagerTitleView.setTextSize(14f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The first title ("精选") is drawn at 16 instead of 14.
                if (index == 0) {
                    simplePagerTitleView.setTextSize(16f);
                }
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is 30 dp wide, offset 2 dp, and its height is converted from 0 dp.
                indicator.setYOffset(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.white));
                indicator.setLineHeight(DisplayUtil.dip2px(getContext(), 0));
                indicator.setLineWidth(DisplayUtil.dip2px(getContext(),30));
                return indicator;
            }
        });
        magicHomeTopIndicator.setNavigator(commonNavigator);
    }

    @OnClick({2131231201, 2131230933, 2131230845})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setBackground:
                break;
            case R.id.search:
                break;
            default:
                break;
        }
    }

    @Override
    public void OnClickMore(int position) {
        // 通过点击更多跳转
        if (!topMenuList.isEmpty() && position > 0 && position <= topMenuList.size() && vpHomePager != null) {
            vpHomePager.setCurrentItem(position);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads are overridden; whichever runs first stores the host, and this
        // check makes the other one do nothing.
        if (connectListener != null) return;
        if (context instanceof MainConnectListener.MainActivity) {
            this.connectListener = (MainConnectListener.MainActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (connectListener != null) return;
        if (activity instanceof MainConnectListener.MainActivity) {
            this.connectListener = (MainConnectListener.MainActivity) activity;
        }
    }


    @Override
    public void refresh() {
        init();
    }

    /**
     * 加载成功 关闭加载提示页面
     */
    private void mainSuccess() {
        if (connectListener != null) connectListener.connectSuccess();
    }
    /**
     * 加载失败的 提示
     */
    private void mainFailed() {
        if (connectListener != null) connectListener.connectFailed();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife then binds the fields above to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
