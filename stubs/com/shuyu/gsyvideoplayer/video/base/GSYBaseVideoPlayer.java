// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (a video renderer): no decoding or drawing. It inflates
// getLayoutId(), finds the standard views by id name (start, title, progress, current; fullscreen and back if
// present), keeps the url, title and play state, opens and closes a fullscreen copy in the activity's content
// view, and calls the hooks subclasses override (init, showWifiDialog, cloneParams, touchSurfaceMove,
// resolveNormalVideoShow, onAutoCompletion, onProgressChanged).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl, mTitle;
    protected boolean mCache, mIfCurrentIsFullscreen, mNeedShowWifiTip = true;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected long mSaveChangeViewTIme;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected TextView mTitleTextView, mCurrentTimeTextView;
    protected AudioManager mAudioManager;
    protected int mScreenWidth, mScreenHeight, mDownPosition, mSeekTimePosition, mGestureDownVolume, mThreshold = 80;
    protected float mSeekRatio = 1, mDownX, mDownY;
    protected boolean mChangePosition, mChangeVolume, mBrightness;
    private GSYBaseVideoPlayer mNormalPlayer, mFullPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mTitleTextView = find("title");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // These listeners are set without the library's null checks, so a layout lacking start or
        // progress views throws here.
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mProgressBar.setOnSeekBarChangeListener(this);
        View fullscreen = find("fullscreen"), back = find("back");
        if (fullscreen != null) fullscreen.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) onBackFullscreen();
            else startWindowFullscreen(getContext(), true, true);
        });
        if (back != null) back.setOnClickListener(v -> {
            if (mIfCurrentIsFullscreen) onBackFullscreen();
        });
    }

    private <T extends View> T find(String idName) {
        return findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
    }

    private void clickStartIcon() {
        // Only null counts as missing; the library also stops on an empty url.
        if (mUrl == null) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mNeedShowWifiTip && !mUrl.startsWith("file") && !isWifi()) {
            showWifiDialog();
        } else {
            startPlayLogic();
        }
    }

    private boolean isWifi() {
        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    protected void showWifiDialog() {
    }

    public void startPlayLogic() {
        // Only the state changes; the library prepares and starts the media here.
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Fixed 0 in the stub, as is getNetSpeed; the library reports the media's duration and network
     * speed.
     */
    public int getDuration() {
        return 0;
    }

    public long getNetSpeed() {
        return 0;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setShowPauseCover(boolean showPauseCover) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    protected Context getActivityContext() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mMapHeadData = from.mMapHeadData;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mSaveChangeViewTIme = from.mSaveChangeViewTIme;
        to.mCurrentState = from.mCurrentState;
        to.mTitleTextView.setText(from.mTitle);
    }

    /**
     * actionBar and statusBar are ignored; the library hides those bars for the fullscreen copy.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup vp = ((Activity) getActivityContext()).findViewById(android.R.id.content);
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
            cloneParams(this, full);
            full.mNormalPlayer = this;
            vp.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mFullPlayer = full;
            return full;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Only detaches the copy and copies its state back; the library also restores the bars it hid.
     */
    public void onBackFullscreen() {
        if (mNormalPlayer != null) {
            mNormalPlayer.onBackFullscreen();
        } else if (mFullPlayer != null) {
            GSYBaseVideoPlayer full = mFullPlayer;
            mFullPlayer = null;
            resolveNormalVideoShow(full, (ViewGroup) full.getParent(), (GSYVideoPlayer) full);
        }
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (vp != null) vp.removeView(oldF);
        if (gsyVideoPlayer != null) cloneParams(gsyVideoPlayer, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = x;
            mDownY = y;
            mChangePosition = mChangeVolume = mBrightness = false;
            mDownPosition = 0;
            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float deltaX = x - mDownX, deltaY = y - mDownY;
            if (!mChangePosition && !mChangeVolume && !mBrightness && Math.max(Math.abs(deltaX), Math.abs(deltaY)) > mThreshold) {
                if (Math.abs(deltaX) >= Math.abs(deltaY)) mChangePosition = true;
                else if (mDownX < mScreenWidth / 2f) mBrightness = true;
                else mChangeVolume = true;
            }
            touchSurfaceMove(deltaX, deltaY, y);
        }
        return true;
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void onBrightnessSlide(float percent) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
