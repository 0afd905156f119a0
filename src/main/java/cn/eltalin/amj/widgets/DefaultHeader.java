/*
 * A centred text header for SmartRefreshLayout that shows a fixed refreshing message and, when the
 * layout reports the refresh finished, hands the success flag to an optional listener.
 */
package cn.eltalin.amj.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新头部，刷新结束时通知 OnFinishedListener
 */
public class DefaultHeader extends TextView implements RefreshHeader {
    private OnFinishedListener onFinishedListener;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 12dp in pixels, rounded half up: at density 2 this is 24px above and below the text.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(0, padding, 0, padding);
        setText("正在刷新...");
    }

    public void setOnFinishedListener(OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // With no listener set, finishing does nothing beyond closing.
        if (onFinishedListener != null) onFinishedListener.onFinished(success);
        // The returned value is the delay in milliseconds before the layout closes the header; 0
        // closes it at once.
        return 0;
    }

    public interface OnFinishedListener {
        void onFinished(boolean isSuccess);
    }
}
