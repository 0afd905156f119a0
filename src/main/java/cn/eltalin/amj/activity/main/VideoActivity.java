/*
 * Runs the detail-and-play screen for one video. It fetches the details and fills the info panels,
 * lets the user pick a source group and an episode, and allows playback only for free, purchased
 * or VIP access. It also handles buying, favourite and like, comments, episode downloads, sharing
 * and watch history. The video id and the starting group and episode come from the intent. After
 * that, curZu and curJi hold the current selection and jiList holds the current group's episodes,
 * and most methods read them. Every network call goes through request, which subscribes on the io
 * scheduler, delivers on the main thread and adds the subscription to mCompositeDisposable. The
 * player reports its own button presses by broadcast to playerReceiver, which sends them into the
 * same playStep, refreshJi and saveHistory paths as the on-screen controls.
 */
package cn.eltalin.amj.activity.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.user.LoginActivity;
import cn.eltalin.amj.activity.user.UserPayActivity;
import cn.eltalin.amj.adapter.main.CommentExpandAdapter;
import cn.eltalin.amj.adapter.main.JiAdapter;
import cn.eltalin.amj.adapter.main.JiDownLoadAdapter;
import cn.eltalin.amj.adapter.main.TypeAdapter;
import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.base.BaseActivity;
import cn.eltalin.amj.bean.PLIndexBean;
import cn.eltalin.amj.bean.UserIndexBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.callback.RecycleItemListener;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.HistoryDbHelper;
import cn.eltalin.amj.sqlite.services.DownloadService;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.ToastUtils;
import cn.eltalin.amj.utils.UserUtils;
import cn.eltalin.amj.widgets.CommentExpandableListView;
import cn.eltalin.amj.widgets.MyListGSYVideoPlayer;
import cn.eltalin.amj.widgets.NonScrollGridView;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 影片详情播放页: 详情、播放源与选集、付费、收藏点赞、评论、选集下载、观看历史
 */
public class VideoActivity extends BaseActivity {
    private static final String TAG = "VideoActivity";
    /**
     * Comment page size; a page shorter than this marks the end of the list.
     */
    private static final int PL_SIZE = 10;

    @BindView(R.id.detail_player) MyListGSYVideoPlayer mDetailPlayer;
    @BindView(R.id.ll_video_intro) LinearLayout mLlVideoIntro;
    @BindView(R.id.intro_view) LinearLayout mLlIntroView;
    @BindView(R.id.zu_list) NonScrollGridView mNonScrollGridViewZuList;
    @BindView(R.id.iv_info_zu_arrow) ImageView mIvInfoZuArrow;
    @BindView(R.id.ll_xuanji_layout) LinearLayout mLlXuanjiLayout;
    @BindView(R.id.iv_video_info_fav) ImageView mIvVideoInfoFav;
    @BindView(R.id.tv_vod_intro_name) TextView mTvVodIntroName;
    @BindView(R.id.tv_vod_intro_type) TextView mTvVodIntroType;
    @BindView(R.id.tv_vod_intro_diqu) TextView mTvVodIntroDiqu;
    @BindView(R.id.tv_vod_intro_year) TextView mTvVodIntroYear;
    @BindView(R.id.tv_vod_intro_daoyan) TextView mTvVodIntroDaoyan;
    @BindView(R.id.tv_vod_intro_zhuyan) TextView mTvVodIntroZhuyan;
    @BindView(R.id.tv_vod_intro_detail) TextView mTvVodIntroDetail;
    @BindView(R.id.tv_vod_info_name) TextView mTvVodInfoName;
    @BindView(R.id.tv_vod_info_hits) TextView mTvVodInfoHits;
    @BindView(R.id.tv_vod_info_curji_name) TextView mTvVodInfoCurjiName;
    @BindView(R.id.tv_vod_info_ji_state) TextView mTvVodInfoJiState;
    @BindView(R.id.ji_list) GridView mGridViewJiList;
    @BindView(R.id.ji_list2) GridView mGridViewJiList2;
    @BindView(R.id.jiHS) HorizontalScrollView mHorizontalScrollViewJiHS;
    @BindView(R.id.web_player) WebView mWebPlayer;
    @BindView(R.id.rl_vod_view) RelativeLayout mRlVodView;
    @BindView(R.id.rl_web_view) RelativeLayout mRlWebView;
    @BindView(R.id.lv_video_recommend_list) RecyclerView mLvVideoRecommend;
    @BindView(R.id.ll_pl_list_layout) LinearLayout mLlPlListLayout;
    @BindView(R.id.lv_vod_pl_list) CommentExpandableListView mLvVodPlList;
    @BindView(R.id.et_pl_neir) EditText mEtPlNeir;
    @BindView(R.id.tv_pl_button) TextView mTvPlButton;
    @BindView(R.id.ll_ad_banner_layout) LinearLayout mLlAdBannerLayout;
    @BindView(R.id.iv_ad_banner) ImageView mIvAdBanner;
    @BindView(R.id.post_detail_nested_scroll) NestedScrollView mNestedScrollViewVideoInfo;
    @BindView(R.id.tv_vod_info_txt) TextView tvVodInfoTxt;
    @BindView(R.id.tv_vod_info_pf) TextView tvVodInfoPf;
    @BindView(R.id.iv_video_info_zan) ImageView ivVideoInfoZan;
    @BindView(R.id.tv_video_from) TextView tvVideoFrom;
    @BindView(R.id.tv_video_addtime) TextView tvVideoAddtime;
    @BindView(R.id.tv_vod_intro_hits) TextView tvVodIntroHits;
    @BindView(R.id.tv_vod_intro_pf) TextView tvVodIntroPf;
    @BindView(R.id.comment_nums) TextView commentNums;
    @BindView(R.id.download_title) TextView downloadTitle;
    @BindView(R.id.ji_download) NonScrollGridView jiDownload;
    @BindView(R.id.ll_download_layout) LinearLayout llDownloadLayout;
    @BindView(R.id.tv_pl_cancel) TextView tvPlCancel;
    @BindView(R.id.video_info_layout) LinearLayout videoInfoLayout;
    @BindView(R.id.video_player_view) View videoPlayerView;
    @BindView(R.id.comment_menu) LinearLayout commentMenu;
    @BindView(R.id.view_hidden) FrameLayout viewHidden;
    @BindView(R.id.comment_scroll_view) NestedScrollView commentScrollView;

    /**
     * Resolved when the activity object is constructed, before onCreate.
     */
    private final ServiceApi mServiceApi = AmjApplication.getEltalinApplication().getAppComponent().getServiceApi();
    private String videoId;
    /**
     * Set from the intent. It is cleared when the user picks any online episode or group, or when
     * no download record matches.
     */
    private boolean offline;        // 播放已下载的本地文件
    /**
     * These index vodData's groups and jiList. They can be out of range until showVideo clamps
     * curZu, so each use of curJi against jiList checks the bounds.
     */
    private int curZu, curJi;
    private VodShowBean.DataBean vodData;
    /**
     * Replaced rather than refilled by selectZu; refreshJi builds new episode adapters around the
     * current list.
     */
    private List<VodShowBean.DataBean.ZuBean.JiBean> jiList = new ArrayList<>();
    private final List<VodIndexBean.DataBean> recoList = new ArrayList<>();
    private TypeAdapter recoAdapter;
    private final List<PLIndexBean.DataBean> plList = new ArrayList<>();
    private CommentExpandAdapter plAdapter;
    /**
     * plPage is the last comment page loaded. plLoading blocks a second request while one is
     * running, and plNoMore stops paging after a short page.
     */
    private int plPage = 1;
    private boolean plLoading, plNoMore;
    private String plFid = "0";     // 回复的评论id, "0"为发表评论

    // 播放器的选集、上下集、付费按钮与退出全屏都以广播通知
    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no data extra are ignored, and unknown values fall through the
            // switch.
            String data = intent.getStringExtra("data");
            if (data == null) return;
            switch (data) {
                case "payCion": buyVideo(); break;
                case "payVip": openVip(); break;
                case "ji_prev": playStep(-1); break;
                case "ji_next": playStep(1); break;
                case "ji_click":
                    // The player supplies the chosen index, 0 if absent. This path only updates
                    // the selection display and history; it does not check access or call playJi.
                    curJi = intent.getIntExtra("ji", 0);
                    refreshJi();
                    saveHistory();
                    break;
                // After leaving full screen, the episode grids are redrawn so the highlight
                // matches curJi.
                case "quitFull": refreshJi(); break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        videoId = intent.getStringExtra(Constant.VIDEO_ID);
        curZu = intent.getIntExtra(Constant.VIDEO_ZU_ID, 0);
        curJi = intent.getIntExtra(Constant.VIDEO_JI_ID, 0);
        offline = intent.getBooleanExtra(Constant.VIDEO_PLAY_OFFLINE, false);

        IntentFilter filter = new IntentFilter(MyListGSYVideoPlayer.action);
        // From Android 13 a receiver can be registered as not exported, so only broadcasts from
        // this app reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(playerReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(playerReceiver, filter);
        // When the player advances on its own, the selection and history are updated the same way
        // as a manual pick.
        mDetailPlayer.setOnNextVideoPlayListener(position -> {
            curJi = position;
            refreshJi();
            saveHistory();
        });
        initLists();
        // Offline playback starts at once from the local file. loadVideo still runs to fill the
        // panels and groups, and showVideo then only records history instead of switching to
        // online playback.
        if (offline) playOffline();
        loadVideo();
        loadComments(1);
        // Reports a view hit; the response is ignored.
        request(mServiceApi.getVodHits(videoId), bean -> { });
    }

    private void initLists() {
        // Choosing a group leaves offline mode and keeps the same episode index if the new group
        // is long enough, otherwise it plays episode 0. For example, at index 12 a group of 10
        // episodes plays episode 0.
        mNonScrollGridViewZuList.setOnItemClickListener((parent, view, i, id) -> {
            curZu = i;
            mNonScrollGridViewZuList.setVisibility(View.GONE);
            mIvInfoZuArrow.setImageResource(android.R.drawable.arrow_down_float);
            offline = false;
            selectZu();
            playJi(curJi < jiList.size() ? curJi : 0);
        });
        mGridViewJiList.setOnItemClickListener((parent, view, i, id) -> playJi(i));
        mGridViewJiList2.setOnItemClickListener((parent, view, i, id) -> {
            mLlXuanjiLayout.setVisibility(View.GONE);
            playJi(i);
        });
        jiDownload.setOnItemClickListener((parent, view, i, id) -> {
            // addDownload returns false for an episode that is already marked or when the insert
            // fails, which picks the toast.
            ToastUtils.showShortInCenter(this, addDownload(i) ? "已加入下载队列" : "已在下载列表中");
            ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            startDownloadService();
        });

        recoAdapter = new TypeAdapter(this, recoList);
        mLvVideoRecommend.setNestedScrollingEnabled(false);
        mLvVideoRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        recoAdapter.setRecycleItemListener(new RecycleItemListener() {
            @Override
            public void onItemClick(View view) {
                // A recommendation replaces this screen: the new activity is started and this one
                // is finished.
                int position = mLvVideoRecommend.getChildAdapterPosition(view);
                Intent intent = new Intent(VideoActivity.this, VideoActivity.class);
                intent.putExtra(Constant.VIDEO_ID, recoList.get(position).getId());
                startActivity(intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view) {
            }
        });
        mLvVideoRecommend.setAdapter(recoAdapter);

        plAdapter = new CommentExpandAdapter(this, plList).setOnContentClickListener(this::onCommentClicked);
        mLvVodPlList.setAdapter(plAdapter);
        // Returning true consumes group clicks, so comment groups stay as loadComments expanded
        // them.
        mLvVodPlList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        commentScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // Loads the next page once the scroll view can no longer scroll down, unless a load is
            // running or the last page was short.
            if (!v.canScrollVertically(1) && !plLoading && !plNoMore) loadComments(plPage + 1);
        });
    }

    /**
     * Errors are only logged. Clearing plLoading there lets a failed comment page be retried by
     * scrolling again. onNext always runs on the main thread.
     */
    private <T> void request(Observable<T> observable, Consumer<T> onNext) {
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, e -> {
                    plLoading = false;
                    JalenLog.e(TAG, "request: " + e.getMessage());
                }));
    }

    private boolean checkLogin() {
        if (UserUtils.getUserLogin()) return true;
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    /**
     * 影片详情, 登录后带uid/token以取得购买状态, 并先刷新用户信息(VIP)
     */
    private void loadVideo() {
        // When logged in, user info is refreshed first so isVip sees the current membership when
        // the details arrive. The details are then fetched with the user's credentials so buy
        // reflects that user. When logged out, only the id is sent.
        Observable<VodShowBean> observable = UserUtils.getUserLogin()
                ? mServiceApi.getUserIndex(UserUtils.getUserId(), UserUtils.getUserToken())
                .doOnNext(info -> { if (info.getCode() == 0) UserUtils.saveUserInfo(info); })
                .flatMap(info -> mServiceApi.getVodShow(UserUtils.getUserId(), UserUtils.getUserToken(), videoId))
                : mServiceApi.getVodShow(videoId, null);
        request(observable, bean -> {
            if (bean.getCode() == 0 && bean.getData() != null) showVideo(bean.getData());
            else ToastUtils.showShort(this, bean.getMsg());
        });
        // Favourite and like state load alongside the details.
        checkFavZan();
    }

    private void showVideo(VodShowBean.DataBean data) {
        // True only on the first successful load, so a reload after a purchase does not fetch
        // recommendations again.
        boolean first = vodData == null;
        vodData = data;
        mTvVodInfoName.setText(data.getName());
        mTvVodIntroName.setText(data.getName());
        mTvVodInfoHits.setText("播放：" + data.getHits());
        tvVodIntroHits.setText("播放：" + data.getHits());
        tvVodInfoPf.setText("豆瓣" + data.getPf());
        tvVodIntroPf.setText("评分：" + data.getPf());
        tvVideoAddtime.setText(data.getAddtime());
        mTvVodInfoJiState.setText(data.getState());
        mTvVodIntroType.setText("类型：" + data.getType());
        mTvVodIntroDiqu.setText("地区：" + data.getDiqu());
        mTvVodIntroYear.setText("年份：" + data.getYear());
        mTvVodIntroDaoyan.setText("导演：" + data.getDaoyan());
        mTvVodIntroZhuyan.setText("主演：" + data.getZhuyan());
        mTvVodIntroDetail.setText(data.getText());
        // A video with no groups shows its info but no episodes and plays nothing.
        if (data.getZu() == null || data.getZu().isEmpty()) return;
        // A group index from the intent that is past the end falls back to the first group.
        if (curZu >= data.getZu().size()) curZu = 0;
        List<String> zuNames = new ArrayList<>();
        for (VodShowBean.DataBean.ZuBean zu : data.getZu()) zuNames.add(zu.getName());
        mNonScrollGridViewZuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, zuNames));
        selectZu();
        if (first) loadReco();
        // Offline, the local file is already playing, so only history is written. Online, curJi is
        // played, or episode 0 if curJi is past this group's end.
        if (offline) saveHistory();
        else playJi(curJi < jiList.size() ? curJi : 0);
    }

    private void loadReco() {
        request(mServiceApi.getVodReco(vodData.getTid(), 7), bean -> {
            if (bean.getCode() != 0 || bean.getData() == null) return;
            recoList.clear();
            for (VodIndexBean.DataBean item : bean.getData()) {
                // Skips this video itself and keeps at most 6 of the up to 7 requested.
                if (!item.getId().equals(videoId) && recoList.size() < 6) recoList.add(item);
            }
            recoAdapter.notifyDataSetChanged();
        });
    }

    private void selectZu() {
        VodShowBean.DataBean.ZuBean zu = vodData.getZu().get(curZu);
        // A group with no episodes gets an empty list.
        jiList = zu.getJi() == null ? new ArrayList<>() : zu.getJi();
        tvVideoFrom.setText(zu.getName());
        ViewGroup.LayoutParams lp = mGridViewJiList.getLayoutParams();
        // Sizes the one-row grid at 52dp per episode so it scrolls sideways inside jiHS. For
        // example, 20 episodes at density 3 give 156 × 20 = 3120 px. At least one column is kept
        // so an empty group still has a valid grid.
        lp.width = (int) (52 * getResources().getDisplayMetrics().density) * jiList.size();
        mGridViewJiList.setLayoutParams(lp);
        mGridViewJiList.setNumColumns(Math.max(jiList.size(), 1));
        if (!offline) {
            List<GSYVideoModel> urls = new ArrayList<>();
            for (VodShowBean.DataBean.ZuBean.JiBean ji : jiList) urls.add(new GSYVideoModel(ji.getPurl(), vodData.getName() + " " + ji.getName()));
            // Loads every episode of the group into the player's list, starting at curJi if it is
            // in range. Offline this is skipped so the local file stays loaded.
            if (!urls.isEmpty()) mDetailPlayer.setUp(urls, true, curJi < urls.size() ? curJi : 0);
        }
        refreshJi();
    }

    private void refreshJi() {
        // New adapters are built each time, carrying curJi to mark the current episode.
        mGridViewJiList.setAdapter(new JiAdapter(jiList, this, 1, curJi));
        mGridViewJiList2.setAdapter(new JiAdapter(jiList, this, 1, curJi));
        if (curJi < jiList.size()) mTvVodInfoCurjiName.setText(jiList.get(curJi).getName());
        // Scrolls so the current episode's cell starts at the left edge, using the same 52dp cell
        // width as selectZu.
        mHorizontalScrollViewJiHS.smoothScrollTo((int) (52 * getResources().getDisplayMetrics().density) * curJi, 0);
    }

    /**
     * 全屏时播放器为全屏副本
     */
    private MyListGSYVideoPlayer currentPlayer() {
        // cachePlayer counts as the current player only while it is attached to a parent.
        MyListGSYVideoPlayer full = mDetailPlayer.cachePlayer;
        return full != null && full.getParent() != null ? full : mDetailPlayer;
    }

    private void playStep(int step) {
        int ji = curJi + step;
        // Previous and next stay within jiList and show a toast at either end.
        if (ji < 0) ToastUtils.showShortInCenter(this, "已经是第一集");
        else if (ji >= jiList.size()) ToastUtils.showShortInCenter(this, "已经是最后一集");
        else playJi(ji);
    }

    private void playJi(int ji) {
        // Ignored before the details load, or when the index is outside the current group.
        if (vodData == null || ji < 0 || ji >= jiList.size()) return;
        curJi = ji;
        // Leaving offline mode here reloads the player's list with online URLs before the episode
        // changes.
        if (offline) {
            offline = false;
            selectZu();
        }
        refreshJi();
        // The selection and grids are already updated, so without access the pay overlay appears
        // on the chosen episode.
        if (!canPlay()) {
            showPay();
            return;
        }
        mDetailPlayer.setPayViewState(View.GONE);
        boolean vipFree = Constant.VOD_WATCH_PERMISSION_VIP_FREE.equals(vodData.getVip())
                || Constant.VOD_WATCH_PERMISSION_VIP_FREE_NORMAL_VOD.equals(vodData.getVip());
        mDetailPlayer.setTvVodVipTipsText("VIP会员免费观看");
        // The VIP tip shows only when a VIP user watches a VIP-free title.
        mDetailPlayer.setTvVodVipTipsState(vipFree && isVip() ? View.VISIBLE : View.GONE);
        MyListGSYVideoPlayer player = currentPlayer();
        // The inline player and, in full screen, the full-screen copy both get the episode list
        // and index; then the player on screen starts that episode.
        mDetailPlayer.setFullJi(jiList, ji);
        if (player != mDetailPlayer) player.setFullJi(jiList, ji);
        player.playPosition(ji);
        saveHistory();
        // Reports a play; parseInt requires a numeric videoId.
        request(mServiceApi.getVodSkAdd(Integer.parseInt(videoId)), bean -> { });
    }

    /**
     * Reads the stored user info, so it reflects the last saved membership until that info is
     * refreshed.
     */
    private boolean isVip() {
        UserIndexBean info = UserUtils.getUserInfo();
        return UserUtils.getUserLogin() && info != null && info.getData() != null && info.getData().getUser() != null
                && Constant.USER_VIP_TYPE_VIP.equals(info.getData().getUser().getVip());
    }

    /**
     * 观看权限: 免费、已购买, 或VIP观看VIP免费的影片
     */
    private boolean canPlay() {
        String vip = vodData.getVip();
        // buy is "1" once the server has recorded a purchase for this user.
        if (Constant.VOD_WATCH_PERMISSION_NO_LIMIT.equals(vip) || "1".equals(vodData.getBuy())) return true;
        return isVip() && (Constant.VOD_WATCH_PERMISSION_VIP_FREE.equals(vip)
                || Constant.VOD_WATCH_PERMISSION_VIP_FREE_NORMAL_VOD.equals(vip));
    }

    private int price() {
        // VIP users pay half only on 50-percent titles, using integer division: 15 coins becomes
        // 7.
        boolean half = Constant.VOD_WATCH_PERMISSION_50_PERCENT.equals(vodData.getVip()) && isVip();
        return half ? vodData.getCion() / 2 : vodData.getCion();
    }

    private void showPay() {
        String vip = vodData.getVip();
        String tips;
        // Any permission type not matched here falls through to the last message.
        if (Constant.VOD_WATCH_PERMISSION_VOD.equals(vip)) tips = "本片为点播影片，需支付" + price() + "金币观看";
        else if (Constant.VOD_WATCH_PERMISSION_50_PERCENT.equals(vip)) tips = "本片需支付" + price() + "金币观看，VIP会员半价";
        else if (Constant.VOD_WATCH_PERMISSION_VIP_FREE.equals(vip)) tips = "本片为VIP会员专享影片";
        else tips = "本片VIP会员免费观看，普通会员需支付" + price() + "金币";
        mDetailPlayer.setTvVodVipTipsState(View.GONE);
        mDetailPlayer.setPayViewState(View.VISIBLE);
        mDetailPlayer.setTvPayTipsText(tips);
        mDetailPlayer.setTvPayTipsState(View.VISIBLE);
        mDetailPlayer.setTvPayBtnCionText(price() + "金币购买");
        // The coin button is hidden for VIP-only titles and the VIP button for pay-per-view
        // titles; other types show both.
        mDetailPlayer.setTvPayBtnCionState(Constant.VOD_WATCH_PERMISSION_VIP_FREE.equals(vip) ? View.GONE : View.VISIBLE);
        mDetailPlayer.setTvPayBtnVipText("开通VIP");
        mDetailPlayer.setTvPayBtnVipState(Constant.VOD_WATCH_PERMISSION_VOD.equals(vip) ? View.GONE : View.VISIBLE);
    }

    /**
     * 金币购买, 由服务端扣除金币, 成功后重新取详情(buy为"1")再播放
     */
    private void buyVideo() {
        // Needs loaded details and a login.
        if (vodData == null || !checkLogin()) return;
        request(mServiceApi.buyAdd(UserUtils.getUserId(), UserUtils.getUserToken(), videoId), bean -> {
            ToastUtils.showShortInCenter(this, bean.getMsg());
            if (bean.getCode() == 0) {
                // Marks the stored user info stale because the coin balance changed. loadVideo
                // then refreshes user info and details, and showVideo plays the episode now that
                // buy is set.
                UserUtils.setNeedToRefresh(true);
                loadVideo();
            }
        });
    }

    private void openVip() {
        if (checkLogin()) startActivity(new Intent(this, UserPayActivity.class));
    }

    /**
     * 离线播放: 下载目录中的 index.m3u8 或 index.文件后缀
     */
    private void playOffline() {
        // Looks up the download for this video, group and episode. With no record, the screen
        // falls back to online playback once the details arrive.
        DownloadVideo video = DownloadDbHelper.select(videoId, curZu, curJi);
        if (video == null) {
            offline = false;
            return;
        }
        // The path is the download's row-id directory, the fixed offline file name and the stored
        // type.
        String path = "file://" + Constant.VIDEO_LOAD_BASE_URL + video.getDownloadId() + "/" + Constant.VIDEO_OFFLINE_FILE_NAME + video.getVideoType();
        mDetailPlayer.setUp(Collections.singletonList(new GSYVideoModel(path, video.getVideoName() + video.getDownloadSelect())), false, 0);
        mDetailPlayer.startPlayLogic();
        mTvVodInfoName.setText(video.getVideoName());
        mTvVodInfoCurjiName.setText(video.getDownloadSelect());
    }

    /**
     * 观看历史: 每个影片一条, 重新插入以排到最前
     */
    private void saveHistory() {
        // Needs the details and a valid episode to name the record.
        if (vodData == null || curJi >= jiList.size()) return;
        HistoryVideo old = HistoryDbHelper.select(videoId);
        if (old != null) HistoryDbHelper.delete(old.getId());
        // Stores curZu and curJi so the history entry reopens at the same group and episode.
        HistoryDbHelper.insert(new HistoryVideo(null, videoId, vodData.getName(), vodData.getPic(),
                jiList.get(curJi).getName(), curZu, curJi, 0, mDetailPlayer.getDuration(), false));
    }

    private void checkFavZan() {
        // When logged out, the icons keep their layout defaults.
        if (!UserUtils.getUserLogin()) return;
        request(mServiceApi.getFavIs(UserUtils.getUserId(), UserUtils.getUserToken(), videoId), bean ->
                mIvVideoInfoFav.setImageResource(bean.getCode() == 0 && bean.getData() == 1
                        ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off));
        request(mServiceApi.getZanIs(UserUtils.getUserId(), UserUtils.getUserToken(), videoId), bean ->
                ivVideoInfoZan.setAlpha(bean.getCode() == 0 && bean.getData() == 1 ? 1f : 0.4f));
    }

    private void loadComments(int page) {
        // Set before the request and cleared on success here or in request's error handler.
        plLoading = true;
        request(mServiceApi.PLIndex(videoId, page, PL_SIZE), bean -> {
            plLoading = false;
            if (bean.getCode() != 0) return;
            List<PLIndexBean.DataBean> data = bean.getData() == null ? new ArrayList<>() : bean.getData();
            plPage = page;
            // For example, a page of 10 keeps paging open, while a page of 7 ends it.
            plNoMore = data.size() < PL_SIZE;
            // Page 1 replaces the list; this is used for the first load and after posting or
            // deleting.
            if (page == 1) plList.clear();
            plList.addAll(data);
            plAdapter.updateDatas(plList);
            // Every group is expanded so replies show, since group clicks are consumed.
            for (int i = 0; i < plList.size(); i++) mLvVodPlList.expandGroup(i);
            // Shows the number of comments loaded so far.
            commentNums.setText(String.valueOf(plList.size()));
        });
    }

    /**
     * 评论的点击: tag_first 为0点赞, 1回复(自己的评论可删除)
     */
    private void onCommentClicked(View v) {
        if (!checkLogin()) return;
        // The adapter tags each clickable view with its comment position and, for likes, the count
        // TextView.
        PLIndexBean.DataBean bean = plList.get((int) v.getTag(R.id.tag_second));
        if ((int) v.getTag(R.id.tag_first) == 0) {
            request(mServiceApi.PLZan(UserUtils.getUserId(), UserUtils.getUserToken(), String.valueOf(bean.getId())), b -> {
                ToastUtils.showShortInCenter(this, b.getMsg());
                if (b.getCode() != 0) return;
                // Raises the like count locally after success, treating an empty count as 0: ""
                // becomes "1" and "4" becomes "5".
                bean.setDing(String.valueOf((TextUtils.isEmpty(bean.getDing()) ? 0 : Integer.parseInt(bean.getDing())) + 1));
                ((TextView) v.getTag(R.id.pl_zan_num)).setText(bean.getDing());
            });
        } else if (UserUtils.getUserId().equals(bean.getUid())) {
            // On the user's own comment, a dialog offers reply or delete, and delete reloads from
            // page 1. Other comments go straight to reply.
            new AlertDialog.Builder(this).setItems(new String[]{"回复", "删除"}, (dialog, which) -> {
                if (which == 0) replyComment(bean);
                else request(mServiceApi.PLDel(UserUtils.getUserId(), UserUtils.getUserToken(), bean.getId()), b -> {
                    ToastUtils.showShortInCenter(this, b.getMsg());
                    if (b.getCode() == 0) loadComments(1);
                });
            }).show();
        } else {
            replyComment(bean);
        }
    }

    private void replyComment(PLIndexBean.DataBean bean) {
        // New comments are sent as replies to this id until the reply is cancelled or sent.
        plFid = String.valueOf(bean.getId());
        mEtPlNeir.setHint("回复 " + bean.getUnichen());
        tvPlCancel.setVisibility(View.VISIBLE);
        mEtPlNeir.requestFocus();
    }

    private void cancelReply() {
        plFid = "0";
        mEtPlNeir.setHint("说点什么吧");
        tvPlCancel.setVisibility(View.GONE);
    }

    /**
     * Empty or whitespace-only text is rejected before the login check.
     */
    private void sendComment() {
        String text = mEtPlNeir.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortInCenter(this, "请输入评论内容");
            return;
        }
        if (!checkLogin()) return;
        request(mServiceApi.PLAdd(UserUtils.getUserId(), UserUtils.getUserToken(), videoId, text, plFid), bean -> {
            ToastUtils.showShortInCenter(this, bean.getMsg());
            if (bean.getCode() != 0) return;
            mEtPlNeir.setText("");
            // A successful post clears the field, returns to top-level comment mode and reloads
            // page 1.
            cancelReply();
            loadComments(1);
        });
    }

    private void showDownload() {
        if (vodData == null) return;
        // Downloading needs the same access as watching.
        if (!canPlay()) {
            ToastUtils.showShortInCenter(this, "购买后才能下载");
            return;
        }
        // Marks each episode of the current group as queued or not from the download table, so the
        // grid shows the state and addDownload skips queued episodes.
        for (int i = 0; i < jiList.size(); i++) jiList.get(i).setDownType(DownloadDbHelper.isLoading(videoId, curZu, i) ? 1 : 0);
        downloadTitle.setText("选择下载 " + tvVideoFrom.getText());
        jiDownload.setAdapter(new JiDownLoadAdapter(jiList, this));
        llDownloadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 存入下载表(downloadId为行id, 也是保存目录名)并通知下载服务与下载中列表
     */
    private boolean addDownload(int i) {
        VodShowBean.DataBean.ZuBean.JiBean ji = jiList.get(i);
        // An episode already marked is skipped, and a failed insert (-1) also returns false.
        if (ji.getDownType() > 0) return false;
        // The file type comes from the URL's extension, or mp4 when there is none; a URL ending in
        // .m3u8 gives m3u8.
        String type = MimeTypeMap.getFileExtensionFromUrl(ji.getPurl());
        DownloadVideo video = new DownloadVideo(null, 0, videoId, vodData.getName(), vodData.getPic(), curZu, i,
                ji.getName(), ji.getPurl(), null, TextUtils.isEmpty(type) ? "mp4" : type, "", 0);
        long rowId = DownloadDbHelper.insert(video);
        if (rowId == -1) return false;
        // The row id is only known after the insert, so the id and directory are written in a
        // second update.
        video.setDownloadId((int) rowId);
        video.setDownloadFilePath(Constant.VIDEO_LOAD_BASE_URL + rowId);
        DownloadDbHelper.update(video);
        ji.setDownType(1);
        Intent intent = new Intent(Constant.ADD_DOWN_LOAD_TASK);
        intent.putExtra("load_id", (int) rowId);
        // A local broadcast with the row id lets a running download service pick up the new task.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        return true;
    }

    /**
     * 服务未运行时由 MainActivity 的方法启动, 它启动时会加载所有未完成的下载
     */
    private void startDownloadService() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // If a running service with DownloadService's class name is found, nothing is started.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (DownloadService.class.getName().equals(info.service.getClassName())) return;
        }
        MainActivity.startService();
    }

    private void share() {
        if (vodData == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Shares the title and the current episode's URL, or only the title when curJi is out of
        // range.
        intent.putExtra(Intent.EXTRA_TEXT, vodData.getName() + " " + (curJi < jiList.size() ? jiList.get(curJi).getPurl() : ""));
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @OnClick({R.id.ll_video_intro, R.id.iv_video_info_fav, R.id.tv_pl_button, R.id.iv_video_info_zan, R.id.tv_pl_cancel,
            R.id.comment_menu, R.id.ll_hide_intro, R.id.ll_zu_list, R.id.ll_show_xuanji, R.id.ll_hide_xuanji,
            R.id.iv_video_info_share, R.id.iv_pay_top_bar_back, R.id.tv_pay_btn_cion, R.id.tv_pay_btn_vip,
            R.id.player_pause, R.id.ll_hide_comment, R.id.ji_prev, R.id.ji_next, R.id.iv_video_info_download,
            R.id.ll_hide_download, R.id.download_goto, R.id.download_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video_intro: mLlIntroView.setVisibility(View.VISIBLE); break;
            case R.id.ll_hide_intro: mLlIntroView.setVisibility(View.GONE); break;
            case R.id.ll_zu_list:
                // Toggles the group list and its arrow together.
                boolean show = mNonScrollGridViewZuList.getVisibility() != View.VISIBLE;
                mNonScrollGridViewZuList.setVisibility(show ? View.VISIBLE : View.GONE);
                mIvInfoZuArrow.setImageResource(show ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
                break;
            case R.id.ll_show_xuanji: mLlXuanjiLayout.setVisibility(View.VISIBLE); break;
            case R.id.ll_hide_xuanji: mLlXuanjiLayout.setVisibility(View.GONE); break;
            case R.id.comment_menu: mLlPlListLayout.setVisibility(View.VISIBLE); break;
            case R.id.ll_hide_comment: mLlPlListLayout.setVisibility(View.GONE); break;
            case R.id.iv_video_info_download: showDownload(); break;
            case R.id.ll_hide_download: llDownloadLayout.setVisibility(View.GONE); break;
            case R.id.iv_video_info_fav:
            case R.id.iv_video_info_zan:
                if (!checkLogin()) break;
                // Favourite and like share one path: send the toggle request, show the message,
                // then reread both states.
                Observable<? extends cn.eltalin.amj.bean.BaseBean> init = view.getId() == R.id.iv_video_info_fav
                        ? mServiceApi.initFav(UserUtils.getUserId(), UserUtils.getUserToken(), videoId)
                        : mServiceApi.initZan(UserUtils.getUserId(), UserUtils.getUserToken(), videoId);
                request(init, bean -> {
                    ToastUtils.showShortInCenter(this, bean.getMsg());
                    checkFavZan();
                });
                break;
            case R.id.tv_pl_button: sendComment(); break;
            case R.id.tv_pl_cancel: cancelReply(); break;
            case R.id.iv_video_info_share: share(); break;
            case R.id.iv_pay_top_bar_back: onBackPressed(); break;
            case R.id.tv_pay_btn_cion: buyVideo(); break;
            case R.id.tv_pay_btn_vip: openVip(); break;
            // Pause and play reuse the player's own start button.
            case R.id.player_pause: mDetailPlayer.getStartButton().callOnClick(); break;
            case R.id.ji_prev: playStep(-1); break;
            case R.id.ji_next: playStep(1); break;
            case R.id.download_select_all:
                int added = 0;
                for (int i = 0; i < jiList.size(); i++) if (addDownload(i)) added++;
                ToastUtils.showShortInCenter(this, added > 0 ? "已加入下载队列" : "已在下载列表中");
                // The adapter may not exist yet if the download panel was never opened.
                if (jiDownload.getAdapter() != null) ((BaseAdapter) jiDownload.getAdapter()).notifyDataSetChanged();
                startDownloadService();
                break;
            case R.id.download_goto:
                Intent intent = new Intent(this, ListActivity.class);
                intent.putExtra("fragment", "download");
                startActivity(intent);
                break;
        }
    }

    /**
     * 广告位不在本页加载, 保持隐藏
     */
    @OnClick({R.id.ll_ad_banner_layout, R.id.iv_ad_banner})
    public void onAdBannerClicked() {
    }

    @Override
    public void onBackPressed() {
        // In full screen, back leaves full screen instead of closing the screen.
        if (currentPlayer() != mDetailPlayer) {
            mDetailPlayer.onBackFullscreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mDetailPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pauses whichever player is on screen, while onResume resumes only the inline player.
        currentPlayer().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(playerReceiver);
        super.onDestroy();
    }
}
