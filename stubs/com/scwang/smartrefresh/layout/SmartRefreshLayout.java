// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a vertical layout around
// its content (and an optional RefreshHeader child, shown while refreshing). A pull down at the top of the content,
// or autoRefresh, starts a refresh; a pull up at its bottom, or autoLoadMore, starts a load more. Each calls its
// listener and lasts until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData, mRefreshing, mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showHeader(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        return mHandler.post(() -> start(true));
    }

    @Override
    public boolean autoLoadMore() {
        return mHandler.post(() -> start(false));
    }

    private boolean start(boolean refresh) {
        if (mRefreshing || mLoading) return false;
        if (refresh && mEnableRefresh && mRefreshListener != null) {
            mRefreshing = true;
            showHeader(true);
            mRefreshListener.onRefresh(this);
        } else if (!refresh && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mNoMoreData = false;
            // The header is just hidden at once; the library plays the header's finish and
            // animates it back.
            showHeader(false);
            RefreshHeader header = getRefreshHeader();
            if (header != null) header.onFinish(this, true);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) return (RefreshHeader) getChildAt(i);
        }
        return null;
    }

    private void showHeader(boolean show) {
        RefreshHeader header = getRefreshHeader();
        if (header != null) ((View) header).setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - mDownY;
            View content = null;
            for (int i = 0; i < getChildCount() && content == null; i++) {
                if (!(getChildAt(i) instanceof RefreshHeader)) content = getChildAt(i);
            }
            // A drag past three touch slops starts the refresh or load more at once, with no
            // header pull or release step as in the library.
            if (content != null && Math.abs(dy) > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && !content.canScrollVertically(dy > 0 ? -1 : 1)) {
                mDownY = e.getY();
                start(dy > 0);
            }
        }
        return false;
    }
}
