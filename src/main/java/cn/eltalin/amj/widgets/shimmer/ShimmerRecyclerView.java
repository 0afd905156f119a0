/*
 * A RecyclerView subclass that adds no behaviour; its constructors pass straight to RecyclerView
 * so it can be built in code or inflated from XML with attributes and a style.
 */
package cn.eltalin.amj.widgets.shimmer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 首页栏目列表
 */
public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
