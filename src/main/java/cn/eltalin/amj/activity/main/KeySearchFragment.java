/*
 * Runs a keyword video search and shows the results as a one-column list with pull-to-refresh and
 * load-more. init takes the starting keyword from the arguments, puts it in the search box,
 * creates the result list shared with the adapter, registers the refresh listeners and hands the
 * keyword to KeySearchPresenter. The presenter returns pages through getVideoListSuccess, which
 * appends to the shared list, and closes the indicators through dismissLoading,
 * dismissLoadingHasNoMore or showError. Pressing Enter in the box starts a new search: it gives
 * the trimmed text to the presenter, clears the list and reloads.
 */
package cn.eltalin.amj.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.main.KeySearchAdapter;
import cn.eltalin.amj.base.BaseMvpFragment;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.KeySearchContract;
import cn.eltalin.amj.model.KeySearchModel;
import cn.eltalin.amj.presenter.main.KeySearchPresenter;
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
 * 介绍: 视频关键字搜索显示框
 */

public class KeySearchFragment extends BaseMvpFragment<KeySearchPresenter> implements KeySearchContract.IKeySearchView {
    private final static String TAG = "KeySearchFragment";

    @BindView(R.id.search_cancel)           TextView            searchCancel;           /* 搜索取消按钮 */
    @BindView(R.id.search_edit)             EditText            searchEdit;             /* 搜索框 */
    @BindView(R.id.rv_show_video_list)      RecyclerView        rvShowVideoList;        /* 展示视频列表*/
    @BindView(R.id.srl_video_list_content)  SmartRefreshLayout  srlVideoListContent;    /* 视频列表栏*/
    Unbinder unbinder;

    /**
     * The same list object the adapter displays; it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<VodIndexBean.DataBean> videoList;              /* 视频列表数据*/
    private KeySearchAdapter            mTypeAdapter;           /* 视频数据适配器 */
    /**
     * Replaced by the "menu_key" argument when arguments exist, and is null if that key is absent.
     */
    private String key = "";                                    /* 搜索的关键字 */

    @Override
    public int setLayout() {
        return R.layout.fragment_key_search;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        srlVideoListContent.finishRefresh();
        srlVideoListContent.finishLoadMore();
    }

    @Override
    public void dismissLoadingHasNoMore() {
        srlVideoListContent.finishRefresh();
        // Marks the footer as having no more data, so the list stops offering further pages.
        srlVideoListContent.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(getContext(), message);
        srlVideoListContent.finishRefresh();
        srlVideoListContent.finishLoadMore();
    }

    @Override
    public void getVideoListSuccess(VodIndexBean vodIndexBean) {
        // Results are always appended; refresh and a new search clear the list first, so after
        // either one only the new results remain.
        if (vodIndexBean.getData() != null) {
            videoList.addAll(vodIndexBean.getData());
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        // 接受数据
        Bundle data = getArguments();
        if (data != null) {
            key = data.getString("menu_key");
        }

        initEdit();
        // 获取数据
        videoList = new ArrayList<>();
        // The list must exist before this call because the adapter is built around that same
        // instance.
        initRecycleView();
        initRefreshLayout();
        // The keyword is given to the presenter once; the refresh and load-more listeners later
        // call reFlash and getMore without passing it again.
        mPresenter.InitData(key);
    }

    public void initEdit() {
        searchEdit.setText(key);
        // 焦点管理
        searchEdit.clearFocus();
        searchEdit.setCursorVisible(false);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    searchEdit.setCursorVisible(true);
                }
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key release is handled, so one Enter press submits the search once
                // rather than on both the down and up events.
                if(keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP){
                    // 获取编辑框内容
                    String s = searchEdit.getText().toString().trim();

                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    // 判断是否有效
                    if (!TextUtils.isEmpty(s)) {
                        // The presenter gets the new keyword before the list is cleared and
                        // reloaded, so the reload uses the new keyword.
                        mPresenter.InitData(s);
                        videoList.clear();
                        mTypeAdapter.notifyDataSetChanged();
                        mPresenter.reFlash();
                    }
                }
                // Returning false lets the key event continue to the box's default handling.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter's subscriptions when the fragment is destroyed.
        mPresenter.unSubscribe();
    }

    @OnClick({R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public KeySearchPresenter getPresenter(AppComponent appComponent) {
        return new KeySearchPresenter(new KeySearchModel(appComponent.getServiceApi()), this);
    }

    /**
     * 初始化视频列表内容
     */
    private void initRecycleView() {
        mTypeAdapter = new KeySearchAdapter(getContext(), videoList);
        rvShowVideoList.addItemDecoration(new MarginDecoration(getContext()));
        rvShowVideoList.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rvShowVideoList.setLayoutManager(layoutManager);
        rvShowVideoList.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
        mTypeAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View v) {
                int childAdapterPosition = rvShowVideoList.getChildAdapterPosition(v);
                // NO_POSITION means the clicked view no longer maps to a row, so the click is
                // ignored.
                if (childAdapterPosition == RecyclerView.NO_POSITION) return;
                // The adapter position indexes videoList directly because the adapter shows that
                // same list.
                String id = videoList.get(childAdapterPosition).getId();
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                intent.putExtra("video_id", id);
                startActivity(intent);
            }
            @Override
            public void onItemLongClick(View v) {}
        });
        rvShowVideoList.setAdapter(mTypeAdapter);
    }

    @Override
    public void hideAdBanner() {}

    /**
     * 初始化刷新配置
     */
    private void initRefreshLayout() {
        srlVideoListContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh empties the list before asking for the first page again, so the new
                // results are not appended to the old ones.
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
        // Starts the first load through the refresh listener above.
        srlVideoListContent.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the annotated fields to the view inflated by the base class.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override public void onResume() { super.onResume(); }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
