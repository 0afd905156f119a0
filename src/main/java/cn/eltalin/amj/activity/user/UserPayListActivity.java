/*
 * Shows the user's payment records in a paged list with pull-to-refresh and load-more, acting as
 * the view side of a presenter. init wires both gestures to the presenter with the same cid and
 * starts an automatic refresh; the presenter then calls back showPayList, showNoData, showError or
 * one of the dismiss methods. Refresh results replace the list and load-more results are appended
 * to it. The presenter is built with the credentials present when it is created, and it is
 * unsubscribed in onDestroy.
 */
package cn.eltalin.amj.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.user.PayListAdapter;
import cn.eltalin.amj.base.BaseMvpActivity;
import cn.eltalin.amj.bean.PayIndexBean;
import cn.eltalin.amj.contract.AppComponent;
import cn.eltalin.amj.contract.PayListContract;
import cn.eltalin.amj.model.PayListModel;
import cn.eltalin.amj.presenter.user.PayListPresenter;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UserPayListActivity extends BaseMvpActivity<PayListPresenter> implements PayListContract.IView {
    private static final String TAG = "UserPayListActivity";

    @BindView(R.id.rv_paylist)
    RecyclerView mRvPaylist;
    @BindView(R.id.srl_pay_list_refresh_layout)
    SmartRefreshLayout mSrlPayLisRefreshLayout;
    private PayListAdapter mPayListAdapter;

    /**
     * Always 0 here; passed unchanged to every refresh and load-more request.
     */
    private int cid = 0;

    @Override
    public void init() {
        //初始化刷新控件
        mRvPaylist.setFocusableInTouchMode(false);
        mRvPaylist.requestFocus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPaylist.setLayoutManager(layoutManager);
        mPayListAdapter = new PayListAdapter(this);
        mRvPaylist.setAdapter(mPayListAdapter);
        mSrlPayLisRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.requestRefresh(cid));
        mSrlPayLisRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.requestLoadMore(cid));
        // Starts the first refresh, so the list loads without the user pulling.
        mSrlPayLisRefreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_user_paylist;
    }

    @Override
    public PayListPresenter getPresenter(AppComponent appComponent) {
        // Credentials are read once here, so the presenter keeps these values for its whole life.
        return new PayListPresenter(new PayListModel(appComponent.getServiceApi()), this, UserUtils.getUserId(), UserUtils.getUserToken());
    }

    @OnClick(R.id.iv_paylist_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_paylist_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showPayList(List<PayIndexBean.DataBean> list,boolean isRefresh) {
        // isRefresh decides between replacing the list and appending a page to it.
        if (isRefresh){
            mPayListAdapter.clearDataAndSetData(list);
        }else {
            mPayListAdapter.appendData(list);
        }
        // Turns load-more back on after a page arrives, undoing any earlier no-more-data state.
        mSrlPayLisRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void showNoData() {
        mPayListAdapter.removeAllData();
    }

    @Override
    public void dismissLoading() {
        mSrlPayLisRefreshLayout.finishRefresh();
        mSrlPayLisRefreshLayout.finishLoadMore();
    }

    @Override
    public void dismissLoadingHasNoMore() {
        mSrlPayLisRefreshLayout.setNoMoreData(true);
        mSrlPayLisRefreshLayout.finishRefresh();
        mSrlPayLisRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(this,message);
        mSrlPayLisRefreshLayout.finishRefresh();
        mSrlPayLisRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unSubscribe();
    }
}
