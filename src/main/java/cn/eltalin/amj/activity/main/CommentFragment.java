/*
 * Shows the logged-in user's own comments in a single-column list with pull-to-refresh, load-more,
 * an edit mode with select-all, and delete. init reads the login state, uid and token from
 * UserUtils: if logged out it shows the empty-state layout, otherwise it sets the refresh
 * listeners and starts an automatic refresh. The refresh calls CommentMePresenter.getMoreData.
 * Results come back through getMyPlSuccess, which replaces the list, or getMoreSuccess, which
 * appends to it, and the loading and error callbacks end the refresh indicators. isEdit, uid and
 * token are shared between the click handlers, the refresh listeners and the logout listener.
 */
package cn.eltalin.amj.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.fav.CommentMeAdapter;
import cn.eltalin.amj.base.BaseMvpFragment;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.bean.PLDelBean;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.CommentMeContract;
import cn.eltalin.amj.model.CommentMeModel;
import cn.eltalin.amj.presenter.main.CommentMePresenter;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * desc   : 我的评论
 */

public class CommentFragment extends BaseMvpFragment<CommentMePresenter> implements CommentMeContract.ICommentMeView {

    private static final String TAG = "CollectionFragment";

    @BindView(R.id.rv_collect_video_list)
    RecyclerView rvCollectVideoList;
    @BindView(R.id.srl_collect_list_content)
    SmartRefreshLayout srlCollectListContent;
    @BindView(R.id.ll_collection_state)
    LinearLayout llCollectionState;
    @BindView(R.id.tv_edit_state)
    TextView tvEditState;
    @BindView(R.id.tv_download_select)
    TextView tvDownloadSelect;
    @BindView(R.id.ll_download_menu_content)
    LinearLayout llDownloadMenuContent;
    @BindView(R.id.type_title)
    TextView typeTitle;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Read from UserUtils in init and again on logout, and sent with every list and delete
     * request.
     */
    private String uid, token;
    /**
     * 是否已登录
     */
    private boolean isLogin = false;

    /**
     * True while the edit menu is shown; while set, refresh and load-more finish at once without
     * asking the presenter for data.
     */
    private boolean isEdit = false;
    /**
     * Tracks which label the select-all button shows, so each tap flips both the adapter selection
     * and the text.
     */
    private boolean isSelectAll = false;

    private CommentMeAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.fragment_collection;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Ends both indicators because the same callback serves a pull-down refresh and a
        // load-more.
        srlCollectListContent.finishRefresh();
        srlCollectListContent.finishLoadMore();
    }

    @Override
    public void dismissLoadingHasNoMore() {
        srlCollectListContent.finishRefresh();
        // Puts the footer into its no-more-data state, so later pull-ups stop asking for another
        // page.
        srlCollectListContent.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError(String msg) {
        // Indicators are finished here as well; otherwise a failed request would leave the spinner
        // running.
        ToastUtils.showShort(getContext(), msg);
        srlCollectListContent.finishRefresh();
        srlCollectListContent.finishLoadMore();
    }

    @Override
    public void init() {
        // Must run before the login check: the logged-out branch calls adapter.removeAllData, and
        // the adapter is only created here.
        initRecycleView();

        typeTitle.setText("我的评论");
        isLogin = UserUtils.getUserLogin();
        uid = UserUtils.getUserId();
        token = UserUtils.getUserToken();

        if (!isLogin) {
            llCollectionState.setVisibility(View.VISIBLE);
            adapter.removeAllData();
        } else {
            // When logged out no listeners are attached and no request is made; the empty-state
            // layout stays visible instead.
            initRefreshLayout();
        }
    }

    private void initRecycleView() {

        adapter = new CommentMeAdapter(getContext());
        rvCollectVideoList.addItemDecoration(new MarginDecoration(getContext()));
        // A per-row delete sends the request and removes the row at once, without waiting for
        // deleteSuccess.
        adapter.setDeleteCollection(new CommentMeAdapter.DeleteCollection() {
            @Override
            public void delete(int position) {
                // The comment id is read before removeData because afterwards the same position
                // points at the next row.
                mPresenter.deleteComment(uid, token, adapter.getData().get(position).getId());
                adapter.removeData(position);
            }
        });


        rvCollectVideoList.setHasFixedSize(true);

        // Span count 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rvCollectVideoList.setLayoutManager(layoutManager);

        rvCollectVideoList.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
        rvCollectVideoList.setAdapter(adapter);

    }

    private void initRefreshLayout() {
        //下拉刷新
        srlCollectListContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // In edit mode refresh and load-more are ended unanswered, so new data never
                // replaces the list while items are being selected.
                if (isEdit) {
                    dismissLoading();
                    return;
                }
                if (!isLogin) {
                    dismissLoading();
                    return;
                }
                // The third argument is true for a pull-down refresh and false for a load-more.
                mPresenter.getMoreData(uid, token, true);
            }
        });
        // Triggers the refresh listener set just above, so the first page loads through the same
        // onRefresh path as a manual pull.
        srlCollectListContent.autoRefresh();
        srlCollectListContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isEdit) {
                    dismissLoading();
                    return;
                }
                if (!isLogin) {
                    dismissLoading();
                    return;
                }
                mPresenter.getMoreData(uid, token, false);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_edit_state, R.id.tv_download_select, R.id.tv_download_delete})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.tv_edit_state:
                //编辑
                if (!isEdit) {
                    tvEditState.setText("取消");
                    llDownloadMenuContent.setVisibility(View.VISIBLE);
                    isEdit = true;
                    adapter.showEdit(true);
                } else {
                    tvEditState.setText("编辑");
                    llDownloadMenuContent.setVisibility(View.GONE);
                    isEdit = false;
                    adapter.showEdit(false);
                }
                break;
            case R.id.tv_download_select:// 全选
                // Tapping again after select-all clears every selection and restores the "全选"
                // label.
                if (isSelectAll) {
                    adapter.setSelectAll(false);
                    tvDownloadSelect.setText("全选");
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                    adapter.setSelectAll(true);
                    tvDownloadSelect.setText("取消全选");
                }
                break;
            case R.id.tv_download_delete:
                // Deletion of the selected rows is handed entirely to the adapter.
                adapter.deleteSelect();// 删除
                break;
        }
    }

    @Override
    public CommentMePresenter getPresenter(AppComponent appComponent) {
        // The model wraps the service API from the app component, and the presenter reports back
        // to this fragment as its view.
        return new CommentMePresenter(new CommentMeModel(appComponent.getServiceApi()), this);
    }

    /**
     * 注销接口
     */
    public UserFragment.LogoutListener mLogoutListener = new UserFragment.LogoutListener() {
        @Override
        public void onLogout() {
            isLogin = UserUtils.getUserLogin();
            uid = UserUtils.getUserId();
            token = UserUtils.getUserToken();
            if (!isLogin) {
                // The views and adapter may be null here if the listener fires before init or
                // after onDestroyView has unbound the views.
                if (llCollectionState != null) {
                    llCollectionState.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.removeAllData();
                }
            }
        }
    };

    public UserFragment.LogoutListener getLogoutListener() {
        return mLogoutListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView, so the layout from setLayout already exists when the
        // fields are looked up.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void getMyPlSuccess(MYPLBean bean) {
        // A null list is ignored, leaving the current rows and empty-state layout unchanged.
        if (bean.getData() != null) {
            // The empty state is shown when the server returns nothing; an empty page on top of
            // existing rows goes to the else branch, which clears the list and shows it too.
            if (bean.getData().size() == 0 && adapter.getData().isEmpty()) {
                llCollectionState.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Each new row starts with its state flag set to false before the adapter
                    // shows it.
                    bean.getData().get(i).setState(false);
                }

                // For example, a page of 5 comments hides the empty state and replaces the list
                // with those 5 rows.
                llCollectionState.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                adapter.clearDataAndSetData(bean.getData());
            }
        }
    }

    @Override
    public void getMoreSuccess(MYPLBean bean) {
        if (bean.getData() != null) {
            // An empty page appends nothing and does not touch the empty-state layout, so existing
            // rows stay on screen.
            if (bean.getData().size() > 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    bean.getData().get(i).setState(false);
                }

                adapter.appendData(bean.getData());
            }
        }
    }

    @Override
    public void deleteSuccess(PLDelBean bean) {
    }
}
