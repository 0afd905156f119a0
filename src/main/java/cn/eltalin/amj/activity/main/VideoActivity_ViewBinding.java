/*
 * Looks up the video detail screen's views in a root view, stores them in the activity's fields,
 * and wires click handling; unbind() undoes all of it. The two-argument constructor does the work
 * in one pass. Each lookup either returns a view of the expected type or throws, so a layout
 * missing any of these ids fails at construction rather than later. Clickable views get debouncing
 * listeners that forward to the activity's onViewClicked(View) or onAdBannerClicked(), and each
 * such view is also kept in a private field here. unbind() relies on those fields: it nulls the
 * activity's view fields, then detaches every listener, and it may be called only once per
 * binding.
 */
package cn.eltalin.amj.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.eltalin.amj.R;
import cn.eltalin.amj.widgets.CommentExpandableListView;
import cn.eltalin.amj.widgets.MyListGSYVideoPlayer;
import cn.eltalin.amj.widgets.NonScrollGridView;

import com.tencent.smtt.sdk.WebView;

/**
 * 影片详情播放页的视图绑定
 */
public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set in the constructor and cleared by unbind(), where null marks
     * the binding as already cleared.
     */
    private VideoActivity target;

    /**
     * Each of these 24 fields holds one view that got a click listener in the constructor, so
     * unbind() can remove that listener. For 16 of them the view is bound only for a click method,
     * so this field is the binding's only reference to it.
     */
    private View view2131231078;
    private View view2131231010;
    private View view2131231323;
    private View view2131231053;
    private View view2131230984;
    private View view2131231012;
    private View view2131231324;
    private View view2131230822;
    private View view2131231065;
    private View view2131231083;
    private View view2131231076;
    private View view2131231066;
    private View view2131231011;
    private View view2131231004;
    private View view2131231320;
    private View view2131231321;
    private View view2131231154;
    private View view2131231063;
    private View view2131231022;
    private View view2131231021;
    private View view2131231009;
    private View view2131231064;
    private View view2131230847;
    private View view2131230849;

    /**
     * Binds against the window's decor view, so every id below is searched in the whole window
     * hierarchy. The activity's content view must already be set, or the required lookups find
     * nothing and throw.
     */
    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;
        // Scratch reference reused for every view that needs both a field and a listener. It is
        // reassigned before each use, so nothing depends on its previous value.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not an instance of the given class, and the quoted description appears in the message.
        // The first failure aborts the constructor, leaving earlier activity fields assigned and
        // no binding object for the caller to unbind.
        target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mDetailPlayer'", MyListGSYVideoPlayer.class);
        // A view that needs both a field and a click handler is found untyped first, then castView
        // checks its type. The same instance then goes to the activity field and to the private
        // field used later for listener removal.
        view = Utils.findRequiredView(source, R.id.ll_video_intro, "field 'mLlVideoIntro' and method 'onViewClicked'");
        target.mLlVideoIntro = Utils.castView(view, R.id.ll_video_intro, "field 'mLlVideoIntro'", LinearLayout.class);
        view2131231078 = view;
        // DebouncingOnClickListener routes onClick to doClick but drops clicks that arrive before
        // its re-enable task, posted to the main thread, has run. The flag is shared by all such
        // listeners, so two quick taps on different bound views deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view along. It is the only thing telling the shared
                // onViewClicked handler which of the many views routed to it fired.
                target.onViewClicked(p0);
            }
        });
        target.mLlIntroView = Utils.findRequiredViewAsType(source, R.id.intro_view, "field 'mLlIntroView'", LinearLayout.class);
        target.mNonScrollGridViewZuList = Utils.findRequiredViewAsType(source, R.id.zu_list, "field 'mNonScrollGridViewZuList'", NonScrollGridView.class);
        target.mIvInfoZuArrow = Utils.findRequiredViewAsType(source, R.id.iv_info_zu_arrow, "field 'mIvInfoZuArrow'", ImageView.class);
        target.mLlXuanjiLayout = Utils.findRequiredViewAsType(source, R.id.ll_xuanji_layout, "field 'mLlXuanjiLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_video_info_fav, "field 'mIvVideoInfoFav' and method 'onViewClicked'");
        target.mIvVideoInfoFav = Utils.castView(view, R.id.iv_video_info_fav, "field 'mIvVideoInfoFav'", ImageView.class);
        view2131231010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text views from here to the next listener are bound for field access only. They get
        // no listener, so unbind() just nulls their fields.
        target.mTvVodIntroName = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_name, "field 'mTvVodIntroName'", TextView.class);
        target.mTvVodIntroType = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_type, "field 'mTvVodIntroType'", TextView.class);
        target.mTvVodIntroDiqu = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_diqu, "field 'mTvVodIntroDiqu'", TextView.class);
        target.mTvVodIntroYear = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_year, "field 'mTvVodIntroYear'", TextView.class);
        target.mTvVodIntroDaoyan = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_daoyan, "field 'mTvVodIntroDaoyan'", TextView.class);
        target.mTvVodIntroZhuyan = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_zhuyan, "field 'mTvVodIntroZhuyan'", TextView.class);
        target.mTvVodIntroDetail = Utils.findRequiredViewAsType(source, R.id.tv_vod_intro_detail, "field 'mTvVodIntroDetail'", TextView.class);
        target.mTvVodInfoName = Utils.findRequiredViewAsType(source, R.id.tv_vod_info_name, "field 'mTvVodInfoName'", TextView.class);
        target.mTvVodInfoHits = Utils.findRequiredViewAsType(source, R.id.tv_vod_info_hits, "field 'mTvVodInfoHits'", TextView.class);
        target.mTvVodInfoCurjiName = Utils.findRequiredViewAsType(source, R.id.tv_vod_info_curji_name, "field 'mTvVodInfoCurjiName'", TextView.class);
        target.mTvVodInfoJiState = Utils.findRequiredViewAsType(source, R.id.tv_vod_info_ji_state, "field 'mTvVodInfoJiState'", TextView.class);
        target.mGridViewJiList = Utils.findRequiredViewAsType(source, R.id.ji_list, "field 'mGridViewJiList'", GridView.class);
        target.mGridViewJiList2 = Utils.findRequiredViewAsType(source, R.id.ji_list2, "field 'mGridViewJiList2'", GridView.class);
        target.mHorizontalScrollViewJiHS = Utils.findRequiredViewAsType(source, R.id.jiHS, "field 'mHorizontalScrollViewJiHS'", HorizontalScrollView.class);
        // Typed as the WebView from the com.tencent.smtt.sdk package, not android.webkit.WebView.
        // A layout declaring the platform class under this id fails the type check and throws.
        target.mWebPlayer = Utils.findRequiredViewAsType(source, R.id.web_player, "field 'mWebPlayer'", WebView.class);
        target.mRlVodView = Utils.findRequiredViewAsType(source, R.id.rl_vod_view, "field 'mRlVodView'", RelativeLayout.class);
        target.mRlWebView = Utils.findRequiredViewAsType(source, R.id.rl_web_view, "field 'mRlWebView'", RelativeLayout.class);
        // The check is a plain class cast, so the layout may declare a RecyclerView or any
        // subclass under this id; the same holds for the custom list and grid classes bound here.
        target.mLvVideoRecommend = Utils.findRequiredViewAsType(source, R.id.lv_video_recommend_list, "field 'mLvVideoRecommend'", RecyclerView.class);
        target.mLlPlListLayout = Utils.findRequiredViewAsType(source, R.id.ll_pl_list_layout, "field 'mLlPlListLayout'", LinearLayout.class);
        target.mLvVodPlList = Utils.findRequiredViewAsType(source, R.id.lv_vod_pl_list, "field 'mLvVodPlList'", CommentExpandableListView.class);
        target.mEtPlNeir = Utils.findRequiredViewAsType(source, R.id.et_pl_neir, "field 'mEtPlNeir'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pl_button, "field 'mTvPlButton' and method 'onViewClicked'");
        target.mTvPlButton = Utils.castView(view, R.id.tv_pl_button, "field 'mTvPlButton'", TextView.class);
        view2131231323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The banner layout and the banner image both route to onAdBannerClicked(), which takes no
        // argument. The handler therefore cannot tell which of the two was tapped.
        view = Utils.findRequiredView(source, R.id.ll_ad_banner_layout, "field 'mLlAdBannerLayout' and method 'onAdBannerClicked'");
        target.mLlAdBannerLayout = Utils.castView(view, R.id.ll_ad_banner_layout, "field 'mLlAdBannerLayout'", LinearLayout.class);
        view2131231053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdBannerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad_banner, "field 'mIvAdBanner' and method 'onAdBannerClicked'");
        target.mIvAdBanner = Utils.castView(view, R.id.iv_ad_banner, "field 'mIvAdBanner'", ImageView.class);
        view2131230984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdBannerClicked();
            }
        });
        target.mNestedScrollViewVideoInfo = Utils.findRequiredViewAsType(source, R.id.post_detail_nested_scroll, "field 'mNestedScrollViewVideoInfo'", NestedScrollView.class);
        target.tvVodInfoTxt = Utils.findRequiredViewAsType(source,R.id.tv_vod_info_txt,"field 'tvVodInfoTxt'",TextView.class);
        target.tvVodInfoPf = Utils.findRequiredViewAsType(source,R.id.tv_vod_info_pf,"field 'tvVodInfoPf'",TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_info_zan, "field 'ivVideoInfoZan' and method 'onViewClicked'");
        target.ivVideoInfoZan = Utils.castView(view, R.id.iv_video_info_zan, "field 'ivVideoInfoZan'", ImageView.class);
        view2131231012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVideoFrom = Utils.findRequiredViewAsType(source,R.id.tv_video_from,"field 'tvVideoFrom'",TextView.class);
        target.tvVideoAddtime = Utils.findRequiredViewAsType(source,R.id.tv_video_addtime,"field 'tvVideoAddtime'",TextView.class);
        target.tvVodIntroHits = Utils.findRequiredViewAsType(source,R.id.tv_vod_intro_hits,"field 'tvVodIntroHits'",TextView.class);
        target.tvVodIntroPf = Utils.findRequiredViewAsType(source,R.id.tv_vod_intro_pf,"field 'tvVodIntroPf'",TextView.class);
        target.commentNums = Utils.findRequiredViewAsType(source, R.id.comment_nums, "field 'commentNums'", TextView.class);
        target.downloadTitle = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'downloadTitle'", TextView.class);
        target.jiDownload = Utils.findRequiredViewAsType(source, R.id.ji_download, "field 'jiDownload'", NonScrollGridView.class);
        target.llDownloadLayout = Utils.findRequiredViewAsType(source, R.id.ll_download_layout, "field 'llDownloadLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pl_cancel, "field 'tvPlCancel' and method 'onViewClicked'");
        target.tvPlCancel=Utils.castView(view,R.id.tv_pl_cancel,"field 'tvPlCancel'",TextView.class);
        view2131231324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.videoInfoLayout = Utils.findRequiredViewAsType(source, R.id.video_info_layout, "field 'videoInfoLayout'", LinearLayout.class);
        // Uses findRequiredView with no class argument, so any view type under this id is accepted
        // and no cast check runs.
        target.videoPlayerView = Utils.findRequiredView(source, R.id.video_player_view, "field 'videoPlayerView'");
        view = Utils.findRequiredView(source, R.id.comment_menu, "field 'commentMenu' and method 'onViewClicked'");
        target.commentMenu = Utils.castView(view, R.id.comment_menu, "field 'commentMenu'", LinearLayout.class);
        view2131230822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewHidden = Utils.findRequiredViewAsType(source, R.id.view_hidden, "field 'viewHidden'", FrameLayout.class);
        target.commentScrollView = Utils.findRequiredViewAsType(source, R.id.comment_scroll_view, "field 'commentScrollView'", NestedScrollView.class);
        // From here on, views are bound only for their click method. The lookup still requires the
        // id to exist, and the description names just the method, so a missing id reports which
        // handler lost its view.
        view = Utils.findRequiredView(source, R.id.ll_hide_intro, "method 'onViewClicked'");
        view2131231065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zu_list, "method 'onViewClicked'");
        view2131231083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_show_xuanji, "method 'onViewClicked'");
        view2131231076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hide_xuanji, "method 'onViewClicked'");
        view2131231066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_info_share, "method 'onViewClicked'");
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_top_bar_back, "method 'onViewClicked'");
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_btn_cion, "method 'onViewClicked'");
        view2131231320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_btn_vip, "method 'onViewClicked'");
        view2131231321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.player_pause, "method 'onViewClicked'");
        view2131231154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hide_comment, "method 'onViewClicked'");
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ji_prev, "method 'onViewClicked'");
        view2131231022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ji_next, "method 'onViewClicked'");
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_info_download, "method 'onViewClicked'");
        view2131231009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hide_download, "method 'onViewClicked'");
        view2131231064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_goto, "method 'onViewClicked'");
        view2131230847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener attached. The set of views given listeners must match the
        // setOnClickListener(null) block in unbind(), which dereferences each field without a null
        // check.
        view = Utils.findRequiredView(source, R.id.download_select_all, "method 'onViewClicked'");
        view2131230849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared through it after
        // this.target is nulled.
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field and listener cleanup makes any later unbind() call hit
        // the guard above.
        this.target = null;
        // Nulls every activity field the constructor assigned, so the activity no longer holds
        // these views. Activity code that reads any of them after unbind() gets null.
        target.mDetailPlayer = null;
        target.mLlVideoIntro = null;
        target.mLlIntroView = null;
        target.mNonScrollGridViewZuList = null;
        target.mIvInfoZuArrow = null;
        target.mLlXuanjiLayout = null;
        target.mIvVideoInfoFav = null;
        target.mTvVodIntroName = null;
        target.mTvVodIntroType = null;
        target.mTvVodIntroDiqu = null;
        target.mTvVodIntroYear = null;
        target.mTvVodIntroDaoyan = null;
        target.mTvVodIntroZhuyan = null;
        target.mTvVodIntroDetail = null;
        target.mTvVodInfoName = null;
        target.mTvVodInfoHits = null;
        target.mTvVodInfoCurjiName = null;
        target.mTvVodInfoJiState = null;
        target.mGridViewJiList = null;
        target.mGridViewJiList2 = null;
        target.mHorizontalScrollViewJiHS = null;
        target.mWebPlayer = null;
        target.mRlVodView = null;
        target.mRlWebView = null;
        target.mLvVideoRecommend = null;
        target.mLlPlListLayout = null;
        target.mLvVodPlList = null;
        target.mEtPlNeir = null;
        target.mTvPlButton = null;
        target.mLlAdBannerLayout = null;
        target.mIvAdBanner = null;
        target.mNestedScrollViewVideoInfo = null;
        target.tvVodInfoPf = null;
        target.tvVodInfoTxt = null;
        target.ivVideoInfoZan = null;
        target.tvVideoFrom = null;
        target.tvVideoAddtime = null;
        target.tvVodIntroHits = null;
        target.tvVodIntroPf = null;
        target.commentNums = null;
        target.downloadTitle = null;
        target.jiDownload = null;
        target.llDownloadLayout = null;
        target.tvPlCancel = null;
        target.videoInfoLayout = null;
        target.videoPlayerView = null;
        target.commentMenu = null;
        target.viewHidden = null;
        target.commentScrollView = null;
        
        // Removing each listener drops the anonymous listener, and with it the captured activity,
        // from views that may outlive this binding. The fields are dereferenced without null
        // checks. That holds because a constructed binding always assigned all 24; a constructor
        // that threw produced no binding to unbind.
        view2131231078.setOnClickListener(null);
        view2131231078 = null;
        view2131231010.setOnClickListener(null);
        view2131231010 = null;
        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
        view2131230984.setOnClickListener(null);
        view2131230984 = null;
        view2131231012.setOnClickListener(null);
        view2131231012 = null;
        view2131231324.setOnClickListener(null);
        view2131231324 = null;
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
        view2131231065.setOnClickListener(null);
        view2131231065 = null;
        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131231076.setOnClickListener(null);
        view2131231076 = null;
        view2131231066.setOnClickListener(null);
        view2131231066 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
        view2131231320.setOnClickListener(null);
        view2131231320 = null;
        view2131231321.setOnClickListener(null);
        view2131231321 = null;
        view2131231154.setOnClickListener(null);
        view2131231154 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        view2131231009.setOnClickListener(null);
        view2131231009 = null;
        view2131231064.setOnClickListener(null);
        view2131231064 = null;
        view2131230847.setOnClickListener(null);
        view2131230847 = null;
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
    }
}
