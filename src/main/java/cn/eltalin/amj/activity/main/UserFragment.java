/*
 * Shows the user screen: the signed-in user's name, membership and coin line and avatar, or a
 * login prompt, plus one row of recent watch history and buttons that lead to the other user
 * screens. Each onResume rereads the login state and the history from local storage, so changes
 * made in other activities appear on return. User info comes from the stored copy unless that copy
 * is absent or flagged stale; in that case it is fetched from the server, saved back, and the flag
 * is cleared. A change from logged in to logged out is reported once through the host's
 * LogoutListener.
 */
package cn.eltalin.amj.activity.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.user.LoginActivity;
import cn.eltalin.amj.activity.user.UserModifyActivity;
import cn.eltalin.amj.activity.user.UserPayActivity;
import cn.eltalin.amj.adapter.main.HistoryUserAdapter;
import cn.eltalin.amj.base.BaseFragment;
import cn.eltalin.amj.bean.UserIndexBean;
import cn.eltalin.amj.common.exceptions.ApiException;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.sqlite.helper.HistoryDbHelper;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.DisplayUtil;
import cn.eltalin.amj.utils.GlideUtils;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的: user info or the way to login, recent history, and the entries to the user screens.
 */
public class UserFragment extends BaseFragment {
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_vip)
    TextView tvUserVip;
    @BindView(R.id.gv_user_history)
    GridView gvUserHistory;
    @BindView(R.id.tv_user_history_none)
    TextView tvUserHistoryNone;

    /**
     * May stay null, because initUser checks it before calling.
     */
    private LogoutListener mLogoutListener;
    private HistoryUserAdapter historyAdapter;
    /**
     * Shared with historyAdapter; initHistory refills this same list instead of replacing it, so
     * the adapter always sees the current items.
     */
    private List<HistoryVideo> historyList = new ArrayList<>();
    /**
     * Login state as of the last initUser. It is compared with the new state to detect a logout,
     * and the click handlers use it to choose between login and the target screen.
     */
    private boolean isLogin = false;

    public interface LogoutListener {
        void onLogout();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public UserFragment setLogoutListener(LogoutListener logoutListener) {
        this.mLogoutListener = logoutListener;
        return this;
    }

    @Override
    protected int setContentViewLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
        // historyAdapter has to exist before initHistory calls notifyDataSetChanged on it.
        historyAdapter = new HistoryUserAdapter(historyList, getContext());
        gvUserHistory.setAdapter(historyAdapter);
        gvUserHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                // The position indexes historyList directly, which matches the grid because the
                // adapter holds the same list. The group and episode extras let the video screen
                // reopen at that episode.
                intent.putExtra("video_id", historyList.get(position).getVideoId());
                intent.putExtra(Constant.VIDEO_ZU_ID, historyList.get(position).getVideoZuId());
                intent.putExtra(Constant.VIDEO_JI_ID, historyList.get(position).getVideoJiId());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on every return to MainActivity, so a login, a logout in UserModifyActivity or a new
     * history record shows here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUser();
        initHistory();
    }

    private void initUser() {
        // Captured before the refresh so a drop from true to false can be seen. On the first
        // resume it is false, so being logged out at that point never fires onLogout.
        boolean wasLogin = isLogin;
        isLogin = UserUtils.getUserLogin();
        if (!isLogin) {
            tvUserName.setText(R.string.user_login_tip);
            tvUserVip.setText("");
            ivUserLogo.setImageResource(R.drawable.bg_avatar);
            if (wasLogin && mLogoutListener != null) {
                mLogoutListener.onLogout();
            }
            return;
        }
        UserIndexBean userInfo = UserUtils.getUserInfo();
        // Fetches when nothing is stored or when another screen has marked the stored copy stale,
        // as VideoActivity's buyVideo does after a purchase.
        if (userInfo == null || UserUtils.getNeedToRefresh()) {
            requestUserInfo();
        } else {
            showUser(userInfo);
        }
    }

    private void showUser(UserIndexBean userInfo) {
        UserIndexBean.DataBean.UserBean user = userInfo.getData().getUser();
        // Shows the nickname when it is set, otherwise the account name.
        tvUserName.setText(TextUtils.isEmpty(user.getNichen()) ? user.getName() : user.getNichen());
        // Fills the user_vip_cion format with a tier label and the coin count; the label is VIP
        // only when vip equals USER_VIP_TYPE_VIP, and any other value shows as normal.
        tvUserVip.setText(getString(R.string.user_vip_cion, getString(Constant.USER_VIP_TYPE_VIP.equals(user.getVip())
                ? R.string.user_vip : R.string.user_normal), user.getCion()));
        // With no picture URL the avatar is left as it is.
        if (!TextUtils.isEmpty(user.getPic())) {
            GlideUtils.circleImage(getContext(), user.getPic(), ivUserLogo);
        }
    }

    private void requestUserInfo() {
        mCompositeDisposable.add(mAppComponent.getServiceApi().getUserIndex(UserUtils.getUserId(), UserUtils.getUserToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserIndexBean>() {
                    @Override
                    public void onNext(UserIndexBean userIndexBean) {
                        // Code 0 means success. Any other code is wrapped in an ApiException and
                        // passed to onError, so server failures and network failures share one
                        // handler.
                        if (userIndexBean.getCode() == 0) {
                            UserUtils.saveUserInfo(userIndexBean);
                            UserUtils.setNeedToRefresh(false);
                            // The response can arrive after unbind has nulled the views, so the
                            // screen is updated only while they are bound; the info is saved
                            // either way.
                            if (tvUserName != null) {
                                showUser(userIndexBean);
                            }
                        } else {
                            onError(new ApiException(userIndexBean.getCode(), userIndexBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // code 2: 登录已失效, the kept login is dropped and the user logs in again
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 2) {
                            UserUtils.logout(getContext());
                            startIntent(LoginActivity.class);
                        }
                        // A toast is shown for every error, including network failures, using the
                        // exception's own message.
                        ToastUtils.showShort(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The 10 newest records in one row: the grid is as wide as its columns, inside a horizontal
     * scroll view.
     */
    private void initHistory() {
        // Refilled in place so the adapter's list stays the same object.
        historyList.clear();
        historyList.addAll(HistoryDbHelper.selectPage(1));
        // The grid width is the item width times the count. For example, 3 records at density 2
        // give about 240 px per item, a 720 px wide grid and 3 columns.
        int itemWidth = DisplayUtil.dip2px(getContext(), 120);
        gvUserHistory.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * historyList.size(), LinearLayout.LayoutParams.WRAP_CONTENT));
        gvUserHistory.setColumnWidth(itemWidth);
        gvUserHistory.setNumColumns(historyList.size());
        historyAdapter.notifyDataSetChanged();
        // With no records the grid has zero width and the empty notice is shown in its place.
        tvUserHistoryNone.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_user_info, R.id.tv_user_history_more, R.id.tv_user_download, R.id.tv_user_collect,
            R.id.tv_user_comment, R.id.tv_user_pay, R.id.tv_user_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                // Uses the isLogin value cached at the last resume.
                startIntent(isLogin ? UserModifyActivity.class : LoginActivity.class);
                break;
            case R.id.tv_user_history_more:
                startIntent(HistoryActivity.class);
                break;
            case R.id.tv_user_download:
                toList("download");
                break;
            case R.id.tv_user_collect:
                toList("collect");
                break;
            case R.id.tv_user_comment:
                toList("comment");
                break;
            case R.id.tv_user_pay:
                startIntent(isLogin ? UserPayActivity.class : LoginActivity.class);
                break;
            case R.id.tv_user_setting:
                // Settings opens UserModifyActivity whether or not the user is logged in.
                startIntent(UserModifyActivity.class);
                break;
        }
    }

    /**
     * The extra tells ListActivity which list to show; VideoActivity's download_goto passes
     * "download" the same way.
     */
    private void toList(String fragment) {
        Intent intent = new Intent(getActivity(), ListActivity.class);
        intent.putExtra("fragment", fragment);
        startActivity(intent);
    }
}
