/*
 * Shows the signed-in user's favourites as a single-column list with pull-to-refresh and
 * load-more, fetched through a CollectionPresenter that answers through the view callbacks here.
 * init builds the list, reads login, id and token from UserUtils and, only when signed in, wires
 * the refresh layout and triggers the first load. Edit mode reveals a menu for select-all and
 * deleting selections and blocks refresh and load-more while on. The logout listener re-reads the
 * login and empties the list after sign-out.
 */
package cn.eltalin.amj.activity.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import cn.eltalin.amj.adapter.fav.CollectionAdapter;
import cn.eltalin.amj.base.BaseMvpFragment;
import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.FavInitBean;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.CollectionContract;
import cn.eltalin.amj.model.CollectionModel;
import cn.eltalin.amj.presenter.main.CollectionPresenter;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;
import cn.eltalin.amj.widgets.MarginDecoration;
import cn.eltalin.amj.widgets.MyDividerGridItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CollectionFragment extends BaseMvpFragment<CollectionPresenter> implements CollectionContract.ICollectionView{
    private static final String TAG = "CollectionFragment";

    /**
     * ButterKnife fills these views in onCreateView and unbind nulls them in onDestroyView, which
     * is why callbacks below check srlCollectListContent for null.
     */
    @BindView(R.id.rv_collect_video_list) RecyclerView rvCollectVideoList;
    @BindView(R.id.srl_collect_list_content) SmartRefreshLayout srlCollectListContent;
    @BindView(R.id.tv_edit_state) TextView tvEditState;
    @BindView(R.id.tv_download_select) TextView tvDownloadSelect;
    @BindView(R.id.ll_download_menu_content) LinearLayout llDownloadMenuContent;
    @BindView(R.id.ll_collection_state) LinearLayout llCollectionState;

    private CollectionAdapter adapter;

    /**
     * Read in init and again on logout; uid and token go into every presenter call.
     */
    private boolean isLogin = false;
    private String uid;
    private String token;
    Unbinder unbinder;
    /**
     * isEdit gates refresh and load-more; isSelectAll decides what the select button does next.
     */
    private boolean isEdit = false;
    private boolean isSelectAll = false;

    @Override
    public void showLoading() {

    }

    /**
     * Ends both the refresh and load-more animations, since a reply may answer either.
     */
    @Override
    public void dismissLoading() {
        if (srlCollectListContent != null) {
            srlCollectListContent.finishRefresh();
        }
        if (srlCollectListContent != null) {
            srlCollectListContent.finishLoadMore();
        }
    }

    /**
     * Like dismissLoading, but also marks that no further pages exist, so load-more stops asking.
     */
    @Override
    public void dismissLoadingHasNoMore() {
        if (srlCollectListContent != null) {
            srlCollectListContent.finishRefresh();
        }
        if (srlCollectListContent != null) {
            srlCollectListContent.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(getContext(), errorMsg);
        if (srlCollectListContent != null) {
            srlCollectListContent.finishRefresh();
        }
        if (srlCollectListContent != null) {
            srlCollectListContent.finishLoadMore();
        }
    }

    /**
     * A page with fewer than 10 items is taken as the last one, so load-more is turned off. The
     * empty-state view appears when the reply is empty. Otherwise the list is replaced and every
     * item's selection flag is cleared.
     */
    @Override
    public void getListSuccess(FavIndexBean bean) {
        if (bean.getData() != null) {
            // E.g. a 7-item reply is the last page; exactly 10 leaves load-more on, and the next
            // page may come back empty.
            if (bean.getData().size() < 10) {
                srlCollectListContent.finishLoadMoreWithNoMoreData();
            }
            // Empty reply on an empty list only shows the empty-state view; an empty reply while
            // items are shown takes the else branch, which clears the list and shows that view.
            if (bean.getData().size() == 0 && adapter.getData().isEmpty()) {
                llCollectionState.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < bean.getData().size(); i ++) {
                    bean.getData().get(i).setState(false);
                }
                llCollectionState.setVisibility(bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                adapter.clearDataAndSetData(bean.getData());
            }
        }
    }

    /**
     * Appends the next page with selection flags cleared; a null or empty page changes nothing,
     * and the under-10 last-page check is not applied here.
     */
    @Override
    public void getMoreSuccess(FavIndexBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i ++) {
                bean.getData().get(i).setState(false);
            }
            adapter.appendData(bean.getData());
        }
    }

    /**
     * The row is already removed in the adapter's delete callback when the request is sent, so the
     * reply needs no handling.
     */
    @Override
    public void deleteSuccess(FavInitBean bean) {

    }

      @Override
      public int setLayout() {
          return R.layout.fragment_collection;
      }

      @Override
      public void init() {
          // The adapter must exist before the signed-out branch calls removeAllData on it.
          initRecycleView();

          isLogin = UserUtils.getUserLogin();
          uid = UserUtils.getUserId();
          token = UserUtils.getUserToken();
          // Signed out: no refresh listener is attached and nothing is fetched.
          if (isLogin == false) {
              llCollectionState.setVisibility(View.VISIBLE);
              adapter.removeAllData();
          } else {
              initRefreshLayout();
          }
      }

      private void initRecycleView() {
          adapter = new CollectionAdapter(getContext());
          rvCollectVideoList.addItemDecoration(new MarginDecoration(getContext()));
          adapter.setDeleteCollection(new CollectionAdapter.DeleteCollection() {
              @Override
              public void delete(int i) {
                  // The id is read before removeData(i); the other order would send the id of the
                  // item that shifts into position i.
                  mPresenter.deleteCollection(uid, token, adapter.getData().get(i).getId());
                  adapter.removeData(i);
              }
          });
          rvCollectVideoList.setHasFixedSize(true);
          // One span, so the grid acts as a vertical single-column list.
          GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
          rvCollectVideoList.setLayoutManager(manager);
          // Stacks on the MarginDecoration added earlier; both apply to every item.
          rvCollectVideoList.addItemDecoration(new MyDividerGridItemDecoration(0, 0));
          rvCollectVideoList.setAdapter(adapter);
      }

      private void initRefreshLayout() {
          srlCollectListContent.setOnRefreshListener(new OnRefreshListener() {
              @Override
              public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                  // While editing, refresh and load-more are ended unanswered so the list under the
                  // user's selection stays the same.
                  if (isEdit) {
                      dismissLoading();
                      return;
                  }
                  // isLogin can turn false after setup through the logout listener, so it is
                  // checked on every pull.
                  if (isLogin == false) {
                      dismissLoading();
                      return;
                  }
                  mPresenter.refreshCollectionList(uid, token);
              }
          });
          // Runs after the refresh listener is set so the automatic refresh reaches it and loads
          // the first page.
          srlCollectListContent.autoRefresh();
          srlCollectListContent.setOnLoadMoreListener(new OnLoadMoreListener() {
              @Override
              public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                  if (isEdit) {
                      dismissLoading();
                      return;
                  }
                  if (isLogin == false) {
                      dismissLoading();
                      return;
                  }
                  mPresenter.getMoreVideoList(uid, token);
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
                  // Entering edit shows the menu and item selection; leaving hides both but keeps
                  // isSelectAll and the select label as they were.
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
              case R.id.tv_download_select:
                  // Toggles between all and none, flipping the label to name the next action.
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
                  adapter.deleteSelect();
                  break;
          }
      }

    @Override
    public CollectionPresenter getPresenter(AppComponent appComponent) {
        // Builds the presenter with a model over the app's service API and this fragment as its
        // view.
        return new CollectionPresenter(new CollectionModel(appComponent.getServiceApi()), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by super; the Unbinder is kept for onDestroyView.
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

    public UserFragment.LogoutListener getLogoutListener() {
        return mLogoutListener;
    }

    /**
     * Handed out through getLogoutListener. It re-reads login data; when signed out it shows the
     * empty state and clears the list, with null checks because the view or adapter may not exist
     * yet or any more. Still signed in, it only refreshes uid and token.
     */
    public UserFragment.LogoutListener mLogoutListener = new UserFragment.LogoutListener() {
        @Override
        public void onLogout() {
            isLogin = UserUtils.getUserLogin();
            uid = UserUtils.getUserId();
            token = UserUtils.getUserToken();
            if (!isLogin) {
                if (llCollectionState!=null){
                    llCollectionState.setVisibility(View.VISIBLE);
                }
                if (adapter!=null){
                    adapter.removeAllData();
                }
            }
        }
    };
}
