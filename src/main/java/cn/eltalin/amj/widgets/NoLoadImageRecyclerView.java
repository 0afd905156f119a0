/*
 * Pauses Glide image requests while the list is being dragged or is settling, and resumes them
 * once scrolling stops, through a scroll listener added when the view is built. The one- and
 * two-argument constructors chain into the three-argument one, so init runs exactly once for each
 * instance.
 */
package cn.eltalin.amj.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class NoLoadImageRecyclerView extends RecyclerView {

    public NoLoadImageRecyclerView(Context context) {
        this(context, null);
    }

    public NoLoadImageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoLoadImageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
        this.addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {
        //滚动状态改变时调用。
        //newState:新的滚动状态。其中有三个值：SCROLL_STATE_IDLE静止，没有滚动。
        // SCROLL_STATE_DRAGGING正在被外部拖拽，一般为用户正在用手指滚动。
        //SCROLL_STATE_SETTLING自动滚动。
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                // getContext here is the enclosing RecyclerView's context; Glide.with can throw
                // for an activity that is already destroyed, so each call is wrapped and the error
                // is only printed.
                case RecyclerView.SCROLL_STATE_IDLE:
                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:

                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();//滑动时暂停加载
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    break;
                // A fling is treated like a drag, so images wait until the list has come to a full
                // stop.
                case RecyclerView.SCROLL_STATE_SETTLING:

                    try {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();//滑动时暂停加载
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    break;
            }

        }

        //当建立一次滚动事件时进入该方法。dx,dy表示沿x，y轴滚动的距离。当用户向下滚动的时候，dy为正值，在用户向上滚动的时候，dy为负值。
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }
}
