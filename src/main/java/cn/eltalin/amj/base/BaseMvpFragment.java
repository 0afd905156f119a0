/*
 * Provides a base fragment for the MVP screens that wraps a subclass layout in a shared root frame
 * with content, empty and loading children. It also creates the presenter and shows tips when a
 * refresh finishes. onCreate stores the application, onCreateView inflates the shared frame and
 * binds ButterKnife to the subclass layout, and onViewCreated builds the presenter from the
 * application's component before calling init, so init can use both the bound views and
 * mPresenter. showView switches the root frame to a single child by id, and the content and empty
 * show methods build on it. onDestroyView unbinds ButterKnife.
 */
package cn.eltalin.amj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.widgets.DefaultHeader;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * T is the presenter type that getPresenter returns and mPresenter holds.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment {

    /**
     * 根布局。
     */
    private FrameLayout mFlRootView;

    /**
     * 内容。
     */
    private FrameLayout mFlContainer;

    /**
     * Gson
     */
    Gson mGson;

    /**
     * 空。
     */
    private FrameLayout mFlEmpty;

    /**
     * Loading。
     */
    private LinearLayoutCompat mllLoadingContainer;

    /**
     * 进度。
     */
    private ProgressBar mProgressBarLoading;

    /**
     * Loading提示文字。
     */
    private AppCompatTextView mTvLoading;

    /**
     * 注册ButterKnife。
     */
    private Unbinder mUnbinder;

    /**
     * 空白视图
     */
    protected View mEmptyView;

    /**
     * 持有引用
     */
    public T mPresenter;

    /**
     * Set in onCreate and read in onViewCreated to reach the app component.
     */
    public AmjApplication mApplication;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mvp_base, container, false);
        mFlRootView = v.findViewById(R.id.fl_fragment_mvp_base_root_view);
        mFlContainer = v.findViewById(R.id.fl_fragment_mvp_base_container);
        mFlEmpty = v.findViewById(R.id.fl_fragment_mvp_base_empty);
        mllLoadingContainer = v.findViewById(R.id.ll_fragment_mvp_base_loading_container);
        mProgressBarLoading = v.findViewById(R.id.progress_bar_fragment_mvp_base_loading);
        mTvLoading = v.findViewById(R.id.tv_fragment_mvp_base_loading);
        // Taps on the empty frame go to onEmptyViewClicked, which is a no-op unless overridden.
        mFlEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyViewClicked();
            }
        });

        // Inflates and binds the subclass layout here, so the bindings exist before onViewCreated
        // calls init.
        setContainerView();
        return v;
    }

    /**
     * 空布局被点击回调
     */
    public void onEmptyViewClicked(){}

    /**
     * 设置当前的Fragment的布局Id
     */
    @LayoutRes
    public abstract int setLayout();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置presenter
        mPresenter = getPresenter(mApplication.getAppComponent());

        // init runs after the presenter is assigned, so it may call into mPresenter.
        init();
    }

    /**
     * Called from onViewCreated each time the view is created; the returned value replaces
     * mPresenter.
     */
    public abstract T getPresenter(AppComponent appComponent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before onViewCreated dereferences it.
        mApplication = AmjApplication.getEltalinApplication();
    }

    /**
     * 初始化View和Data数据。
     */
    public abstract void init();

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * With attachToRoot true, inflate returns mFlContainer, which ButterKnife then binds to.
     */
    private void setContainerView() {
        //绑定视图
        mUnbinder = ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(setLayout(), mFlContainer, true));
    }

    /**
     * 显示进度
     */
    public void showProgressView() {
        // Only reveals the loading container and changes no other view; unlike the other show
        // methods, it does not go through showView.
        mllLoadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容
     */
    public void showContainerView() {
        // showView repeats this VISIBLE and also sets every other direct child of the root frame
        // to GONE.
        mFlContainer.setVisibility(View.VISIBLE);
        showView(R.id.fl_fragment_mvp_base_container);
    }

    /**
     * 显示空布局
     */
    public void showEmptyView() {
        mFlEmpty.setVisibility(View.VISIBLE);
        showView(R.id.fl_fragment_mvp_base_empty);
    }

    /**
     * 显示空布局
     *
     * @param layoutID 布局id
     */
    public void showEmptyView(@LayoutRes int layoutID) {
        // Switches the root frame to the empty frame before its contents are replaced.
        showEmptyView();
        // A layout shown by an earlier call is replaced; mEmptyView holds the view that inflate returns.
        mFlEmpty.removeAllViews();
        mEmptyView = LayoutInflater.from(getActivity()).inflate(layoutID, mFlEmpty, true);
    }

    /**
     * 显示当前viewId对应的布局，其余控件均隐藏。
     *
     * @param viewId 要显示的控件的id
     */
    public void showView(@IdRes int viewId) {
        // Compares ids against direct children of the root only. For example, with children whose
        // ids are A, B and C and viewId B, A and C become GONE and B becomes VISIBLE. An id that
        // matches no child hides them all.
        for (int i = 0; i < mFlRootView.getChildCount(); i++) {
            //如果是比较的id就显示，不是就关闭。
            if (mFlRootView.getChildAt(i).getId() == viewId) {
                mFlRootView.getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                mFlRootView.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示刷新成功/失败
     */
    public void showRefreshFinishedTips(SmartRefreshLayout refreshLayout, final RelativeLayout rLRefreshComplete, TextView tvRefreshComplete, final String content) {
        // When the layout has a header, the tip waits for the header's finished callback; that
        // header must be a DefaultHeader because it is cast below.
        RefreshHeader refreshHeader = refreshLayout.getRefreshHeader();
        if (refreshHeader != null) {
            ((DefaultHeader) refreshHeader).setOnFinishedListener(new DefaultHeader.OnFinishedListener() {
                @Override
                public void onFinished(boolean isSuccess) {
                    // Only a successful finish shows the tip and calls finishRefresh; on failure
                    // this listener does nothing.
                    if (isSuccess) {
                        rLRefreshComplete.setVisibility(View.VISIBLE);
                        tvRefreshComplete.setText(content);
                        hideRefreshFinishedTips(refreshLayout, rLRefreshComplete);
                        refreshLayout.finishRefresh();
                    }
                }
            });
        } else {
            // Without a header the tip shows at once, and finishRefresh is not called here.
            rLRefreshComplete.setVisibility(View.VISIBLE);
            tvRefreshComplete.setText(content);
            hideRefreshFinishedTips(refreshLayout, rLRefreshComplete);
        }
    }

    /**
     * 刷新完成显示成功或失败
     * 两秒后消失
     *
     * @param refreshLayout
     * @param rlCompleteMsg
     */
    public void hideRefreshFinishedTips(SmartRefreshLayout refreshLayout, final RelativeLayout rlCompleteMsg) {
        // postDelayed runs the hide on the refresh layout's UI thread 2000 ms later; each call
        // schedules its own hide.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlCompleteMsg.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //ButterKnife解绑。
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
