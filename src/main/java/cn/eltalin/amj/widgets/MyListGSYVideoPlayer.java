/*
 * Customizes the GSYVideoPlayer list player with its own layout, which adds a pause button, a
 * network speed label, an episode grid with prev/next buttons and a pay overlay. Pay clicks,
 * episode prev/next clicks, grid picks and leaving full screen are sent out as broadcasts carrying
 * a "data" string and a "ji" index, so a receiver elsewhere can react. Switching items (previous,
 * a given position, or a grid pick) follows the same path: set the index, reset
 * mSaveChangeViewTIme, call setUp again with the same list, refresh the title, then
 * startPlayLogic. The full-screen player is a separate instance, so startWindowFullscreen copies
 * the pay overlay, the texts and the episode data into it, and resolveNormalVideoShow copies them
 * back. setFullJi must be called with the episode list before the grid or the full-screen episode
 * button has anything to show.
 */
package cn.eltalin.amj.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.eltalin.amj.R;
import cn.eltalin.amj.adapter.main.JiAdapter;
import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.utils.JalenLog;
import cn.eltalin.amj.utils.SharedPreferencesUtil;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.List;

public class MyListGSYVideoPlayer extends ListGSYVideoPlayer {

    /**
     * Broadcast action used by sendBoastVideo; a receiver registered for it gets the event name
     * under "data" and an index under "ji".
     */
    public static final String action = "cn.eltalin.amj.broadcast.action";  //一个action
    private static final String TAG = "MyListGSYVideoPlayer";
    public ImageView mLockScreen;//锁屏按钮
    public ImageView mPlayerPause;//暂停播放按钮
    public TextView mNetSpeed;//显示网速
    public ImageView ji_prev;//集数选择prev
    public ImageView ji_next;//集数选择next
    public GridView ji_full;//集数选择
    public TextView ji_select;//集数选择button
    public RelativeLayout ji_full_layout;//集数选择layout
    public LinearLayout mLlPayTopBar;//pay top覆盖层
    public ImageView mIvPayTopBarBack;//pay top 栏返回按钮
    public TextView mTvPayTips;//pay 顶部的提示信息
    public RelativeLayout mRlPayView;
    public TextView mTvPayBtnCion;
    public TextView mTvPayBtnVip;
    public TextView mTvVodVipTips;
    /**
     * Set to the full-screen player that startWindowFullscreen returns.
     */
    public MyListGSYVideoPlayer cachePlayer;
    public JiAdapter jiAdapter;
    public ImageView mIvVideoInfoFav2; // 收藏按钮
    /**
     * Stays null until setFullJi supplies a list; while it is null, grid clicks do not rebuild the
     * adapter and full screen keeps the episode button hidden.
     */
    public List<VodShowBean.DataBean.ZuBean.JiBean> cacheJiList = null; // 记录当前集数列表
    /**
     * Index of the current episode, passed to JiAdapter as the selected position; updated by grid
     * clicks and setFullJi, and copied into and out of the full-screen player.
     */
    public int cacheJii;   // 记录当前集数数据
    public boolean ji_btn_show = false;
    /**
     * Copied into the full-screen instance by cloneParams, so auto-advance is also reported while
     * playing in full screen.
     */
    private onNextVideoAutoPlayListener mOnNextVideoPlayListener;

    public MyListGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyListGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNextVideoPlayListener(onNextVideoAutoPlayListener onNextVideoPlayListener) {
        this.mOnNextVideoPlayListener = onNextVideoPlayListener;
    }

    @Override
    public int getLayoutId() {
        // initView looks up every id it uses in this layout and sets listeners on most of them, so
        // a missing id ends in a NullPointerException during init.
        return R.layout.video_layout_standard_eltalin_test;
    }

    /**
     * Empty hook that init calls last, so an override runs after all views and listeners are set
     * up.
     */
    public void setJiBtnShowHide() {
    }

    /**
     * 初始化，所以view内容对象数据赋值在这里附值
     *
     * @param context
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init so that the views of the layout from getLayoutId are there to be
        // found.
        initView(context);

        setShowPauseCover(true);//设置显示暂停背景.

        // The mobile-network warning is turned off when the saved download-without-WiFi preference
        // is on.
        setNeedShowWifiTip(!SharedPreferencesUtil.getDownloadNoWifi());
        // Starts the speed-label refresh loop, once per player instance.
        showNetSpeend();
        setJiBtnShowHide();
    }

    /**
     * Local URLs starting with "file" get no dialog; otherwise "continue" starts playback through
     * startPlayLogic, and "stop" only closes the dialog, so playback is not started.
     */
    @Override
    protected void showWifiDialog() {
        // 本地文件不提示
        if (!mUriList.get(mPlayPosition).getUrl().startsWith("file")) {
            new AlertDialog.Builder(mContext).setTitle("温馨提示")
                    .setMessage("注意：当前使用的是移动网络，非WIFI状态下是否继续观看？")
                    .setPositiveButton("继续观看", (dialog, which) -> {
                        dialog.dismiss();
                        startPlayLogic();
                    }).setNegativeButton("停止观看", (dialog, which) -> {
                dialog.dismiss();
            }).show();
        }
    }

    // 每800毫秒刷新一次网速显示
    private void showNetSpeend() {
        // Posts itself again every 800 ms through this view, so the refresh waits while the
        // player is off the window and goes on when it is back.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Worked cases: 800 gives "800B/s"; 1500 gives 1500/1024 = 1.4648, times 100
                // rounds to 146, so "1.46kb/s"; 2621440 gives 2.5 MiB, times 10 is 25, so
                // "2.5M/s". Values from 1000 to 1023 fall in the kb branch and show as about
                // 0.98kb/s.
                long speed = MyListGSYVideoPlayer.super.getNetSpeed();
                if (speed < 1000) {
                    mNetSpeed.setText(speed + "B/s");
                } else if (speed < 1024 * 1024) {
                    float kb = Math.round(speed / 1024f * 100) / 100f;
                    mNetSpeed.setText(String.valueOf(kb) + "kb/s");
                } else {
                    float mb = Math.round(speed / 1024f / 1024f * 10) / 10f;
                    mNetSpeed.setText(String.valueOf(mb) + "M/s");
                }
                showNetSpeend();
            }
        }, 800);
    }

    /**
     * The pay and prev/next buttons only broadcast their event; the work is left to the receiver
     * of the action.
     */
    private void initView(Context context) {
        mTvVodVipTips = findViewById(R.id.tv_vod_vip_tips);
        mRlPayView = findViewById(R.id.rl_pay_view);
        mLlPayTopBar = findViewById(R.id.ll_pay_top_bar);
        mIvPayTopBarBack = findViewById(R.id.iv_pay_top_bar_back);
        mTvPayTips = findViewById(R.id.tv_pay_tips);
        mTvPayBtnCion = findViewById(R.id.tv_pay_btn_cion);
        mTvPayBtnVip = findViewById(R.id.tv_pay_btn_vip);
        mPlayerPause = findViewById(R.id.player_pause);
        mNetSpeed = findViewById(R.id.net_speed);
        mLockScreen = findViewById(R.id.lock_screen);
        ji_prev = findViewById(R.id.ji_prev);
        ji_next = findViewById(R.id.ji_next);
        ji_full = findViewById(R.id.ji_full);
        ji_full_layout = findViewById(R.id.ji_full_layout);
        ji_select = findViewById(R.id.ji_select);

        // Hands the click to the library's start button, so play/pause state changes stay in the
        // base class.
        mPlayerPause.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View v) {
                MyListGSYVideoPlayer.super.getStartButton().callOnClick();
            }
        });
        mTvPayBtnCion.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View v) {
                sendBoastVideo("payCion", 0);
            }
        });
        mTvPayBtnVip.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View v) {
                sendBoastVideo("payVip", 0);
            }
        });
        ji_prev.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View v) {
                sendBoastVideo("ji_prev", 0);
            }
        });
        ji_next.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View v) {
                sendBoastVideo("ji_next", 0);
            }
        });

        // Plays item i of mUriList directly, so grid positions must line up with the indices of
        // mUriList; the adapter is rebuilt with i as the selected position so the highlight
        // follows the new episode.
        ji_full.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                sendBoastVideo("ji_click", i);
                GSYVideoModel gsyVideoModel = mUriList.get(i);
                mSaveChangeViewTIme = 0;
                cacheJii = i;
                setUp(mUriList, mCache, i, null, mMapHeadData, false);
                if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                    mTitleTextView.setText(gsyVideoModel.getTitle());
                }
                startPlayLogic();
                if (cacheJiList == null) {
                    JalenLog.e(TAG, "onItemClick: null");
                } else {
                    jiAdapter = new JiAdapter(cacheJiList, getContext(), 1, i);
                    ji_full.setAdapter(jiAdapter);
                }
            }
        });

        // Any visibility other than GONE, including INVISIBLE, counts as open and is switched to
        // GONE.
        ji_select.setOnClickListener((v) -> {
            if (ji_full_layout.getVisibility() == GONE) {
                ji_full_layout.setVisibility(VISIBLE);
            } else {
                ji_full_layout.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        MyListGSYVideoPlayer sf = (MyListGSYVideoPlayer) from;
        MyListGSYVideoPlayer st = (MyListGSYVideoPlayer) to;
        st.mOnNextVideoPlayListener = sf.mOnNextVideoPlayListener;
    }


    /**
     * Changes only the state field; the media and the controls are left untouched.
     */
    public void resetCurrentPlayStateToPause() {
        mCurrentState = CURRENT_STATE_PAUSE;
    }

    /**
     * 播放上一项
     */
    public boolean playPrevious() {
        // At the first item it returns false with nothing changed; from position 2 it moves to 1
        // and starts that item.
        if (mPlayPosition > 0) {
            mPlayPosition--;
            GSYVideoModel gsyVideoModel = mUriList.get(mPlayPosition);
            mSaveChangeViewTIme = 0;
            setUp(mUriList, mCache, mPlayPosition, null, mMapHeadData, false);
            if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                mTitleTextView.setText(gsyVideoModel.getTitle());
            }
            startPlayLogic();
        } else {
            return false;
        }

        return true;
    }

    /**
     * 指定第几项
     */
    public boolean playPosition(int position) {
        // Out-of-range positions such as -1 or mUriList.size() return false and leave playback as
        // it is.
        if (position >= 0 && position < mUriList.size()) {
            mPlayPosition = position;
            GSYVideoModel gsyVideoModel = mUriList.get(mPlayPosition);
            mSaveChangeViewTIme = 0;
            setUp(mUriList, mCache, mPlayPosition, null, mMapHeadData, false);
            if (!TextUtils.isEmpty(gsyVideoModel.getTitle())) {
                mTitleTextView.setText(gsyVideoModel.getTitle());
            }
            startPlayLogic();
        } else {
            return false;
        }

        return true;
    }


    @Override
    public void onAutoCompletion() {
        // If playNext moves on, the listener gets the new mPlayPosition; otherwise completion is
        // left to the base class.
        if (playNext()) {
            if (mOnNextVideoPlayListener != null) {
                mOnNextVideoPlayListener.onNextVideoAutoPlayed(mPlayPosition);
            }
        } else {
            super.onAutoCompletion();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Only the main progress bar updates the time label; for example, duration 120000 ms with
        // progress 50 of max 100 gives 60000 ms, shown through stringForTime.
        if (seekBar == mProgressBar) {
            JalenLog.e(TAG, "onProgressChanged: " + super.getNetSpeed());
            int duration = getDuration();
            int currentPosition = duration * progress / mProgressBar.getMax();
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentPosition));
        }
    }

    public void setPayViewState(int state) {
        // state is a View visibility constant such as VISIBLE or GONE.
        mRlPayView.setVisibility(state);
    }

    public void setTvVodVipTipsText(String text) {
        mTvVodVipTips.setText(text);
    }

    public void setTvVodVipTipsState(int state) {
        mTvVodVipTips.setVisibility(state);
    }

    public void setTvPayTipsText(String text) {
        mTvPayTips.setText(text);
    }

    public void setTvPayTipsState(int state) {
        mTvPayTips.setVisibility(state);
    }

    public void setTvPayBtnCionState(int state) {
        mTvPayBtnCion.setVisibility(state);
    }

    public void setTvPayBtnCionText(String text) {
        mTvPayBtnCion.setText(text);
    }


    public void setTvPayBtnVipText(String text) {
        mTvPayBtnVip.setText(text);
    }

    public void setTvPayBtnVipState(int state) {
        mTvPayBtnVip.setVisibility(state);
    }

    public void setIvVideoInfoFav2Image(@DrawableRes int res) {
        mIvVideoInfoFav2.setImageResource(res);
    }

    public void setPlayerPauseButton(@DrawableRes int res) {
        mPlayerPause.setImageResource(res);
    }

    public void setFullJi(List<VodShowBean.DataBean.ZuBean.JiBean> datas, int position) {
        cacheJii = position;
        cacheJiList = datas;
        // A null list is only logged, and the grid keeps whatever adapter it had before.
        if (cacheJiList == null) {
            JalenLog.e(TAG, "onItemClick: null");
        } else {
            jiAdapter = new JiAdapter(cacheJiList, getContext(), 1, position);
            ji_full.setAdapter(jiAdapter);
        }
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // In landscape, width and height are swapped so that drag distances are measured against
        // the dimension shown on screen.
        int curWidth = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenHeight : mScreenWidth;
        int curHeight = CommonUtil.getCurrentScreenLand((Activity) getActivityContext()) ? mScreenWidth : mScreenHeight;

        if (mChangePosition) {
            int totalTimeDuration = getDuration();
            // Example: a 100 px drag across a 1000 px width on a 600000 ms video with mSeekRatio 1
            // moves 100*0.1*600000/1000 = 6000 ms past mDownPosition; results past the end are
            // capped at the duration.
            mSeekTimePosition = (int) (mDownPosition + (deltaX * 0.1 * totalTimeDuration / curWidth / mSeekRatio));
            if (mSeekTimePosition > totalTimeDuration) {
                mSeekTimePosition = totalTimeDuration;
            }
            String seekTime = CommonUtil.stringForTime(mSeekTimePosition);
            String totalTime = CommonUtil.stringForTime(totalTimeDuration);
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration);
        } else if (mChangeVolume) {
            // Dragging up gives a negative deltaY, so flipping it makes an upward drag raise the
            // volume; with max 15, a flipped deltaY of 100 and a height of 1000, the change is
            // (int)(15*100*3/1000) = 4 steps.
            deltaY = -deltaY;
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int deltaV = (int) (max * deltaY * 3 / curHeight);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0);
            //dialog中显示百分比
            int volumePercent = (int) (mGestureDownVolume * 100 / max + deltaY * 3 * 100 / curHeight);
            showVolumeDialog(-deltaY, volumePercent);
        } else if (!mChangePosition && mBrightness) {
            // Brightness changes only after the drag passes mThreshold; resetting mDownY to y
            // makes the next delta count from here, so brightness moves step by step.
            if (Math.abs(deltaY) > mThreshold) {
                deltaY = -deltaY;
                onBrightnessSlide(deltaY / curHeight);
                mDownY = y;
            }

        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class returns a new player instance, so everything the overlay shows has to be
        // copied onto it by hand.
        MyListGSYVideoPlayer ctcmsplayer = (MyListGSYVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        if (ctcmsplayer != null) {
            cachePlayer = ctcmsplayer;
            ctcmsplayer.mTvVodVipTips.setVisibility(this.mTvVodVipTips.getVisibility());
            ctcmsplayer.mTvVodVipTips.setText(this.mTvVodVipTips.getText());
            ctcmsplayer.mRlPayView.setVisibility(this.mRlPayView.getVisibility());
            ctcmsplayer.mLlPayTopBar.setVisibility(this.mLlPayTopBar.getVisibility());
            ctcmsplayer.mIvPayTopBarBack.setVisibility(this.mIvPayTopBarBack.getVisibility());
            ctcmsplayer.mTvPayTips.setText(this.mTvPayTips.getText());
            ctcmsplayer.mTvPayTips.setVisibility(this.mTvPayTips.getVisibility());
            ctcmsplayer.mTvPayBtnCion.setText(this.mTvPayBtnCion.getText());
            ctcmsplayer.mTvPayBtnCion.setVisibility(this.mTvPayBtnCion.getVisibility());
            ctcmsplayer.mTvPayBtnVip.setText(this.mTvPayBtnVip.getText());
            ctcmsplayer.mTvPayBtnVip.setVisibility(this.mTvPayBtnVip.getVisibility());
            ctcmsplayer.mCurrentTimeTextView.setText(this.mCurrentTimeTextView.getText());
            // The full-screen episode panel always starts closed, and its button is shown only
            // when an episode list exists.
            ctcmsplayer.ji_full_layout.setVisibility(View.GONE);
            ctcmsplayer.cacheJii = this.cacheJii;
            if (cacheJiList != null && cacheJiList.size() > 0) {
                ctcmsplayer.ji_select.setVisibility(VISIBLE);
                ctcmsplayer.ji_full.setAdapter(null);
                // Builds a fresh adapter for the new grid, keeps it in this player's jiAdapter,
                // and passes the list on so grid clicks in full screen can rebuild it.
                jiAdapter = new JiAdapter(cacheJiList, getContext(), 1, this.cacheJii);
                ctcmsplayer.ji_full.setAdapter(jiAdapter);
                ctcmsplayer.cacheJiList = this.cacheJiList;
            }
        }
        return ctcmsplayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // Copies the overlay state back from the full-screen player before super restores the
        // normal view, and hides the episode controls, which are shown only in full screen.
        if (gsyVideoPlayer != null) {
            MyListGSYVideoPlayer ctcmsplayer = (MyListGSYVideoPlayer) gsyVideoPlayer;
            this.mTvVodVipTips.setVisibility(ctcmsplayer.mTvVodVipTips.getVisibility());
            this.mTvVodVipTips.setText(ctcmsplayer.mTvVodVipTips.getText());
            this.mRlPayView.setVisibility(ctcmsplayer.mRlPayView.getVisibility());
            this.mLlPayTopBar.setVisibility(ctcmsplayer.mLlPayTopBar.getVisibility());
            this.mIvPayTopBarBack.setVisibility(ctcmsplayer.mIvPayTopBarBack.getVisibility());
            this.mTvPayTips.setText(ctcmsplayer.mTvPayTips.getText());
            this.mTvPayTips.setVisibility(ctcmsplayer.mTvPayTips.getVisibility());
            this.mTvPayBtnCion.setText(ctcmsplayer.mTvPayBtnCion.getText());
            this.mTvPayBtnCion.setVisibility(ctcmsplayer.mTvPayBtnCion.getVisibility());
            this.mTvPayBtnVip.setText(ctcmsplayer.mTvPayBtnVip.getText());
            this.mTvPayBtnVip.setVisibility(ctcmsplayer.mTvPayBtnVip.getVisibility());
            this.ji_full_layout.setVisibility(View.GONE);
            this.ji_select.setVisibility(View.GONE);
            this.cacheJii = ctcmsplayer.cacheJii;
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Tells the receiver that full screen has been left, after the normal view is back.
        sendBoastVideo("quitFull", 0);
    }

    /**
     * Events that are not about an episode pass 0 for jii.
     */
    public void sendBoastVideo(String str, int jii) {
        Intent it = new Intent(action);
        it.putExtra("data", str);
        it.putExtra("ji", jii);
        getContext().sendBroadcast(it);
    }

    public interface onNextVideoAutoPlayListener {
        /**
         * position is mPlayPosition after playNext has already moved to the next item.
         */
        void onNextVideoAutoPlayed(int position);
    }


}
