/*
 * Adds a fixed gap in pixels to the right and bottom of each grid item; left and top stay zero.
 */
package cn.eltalin.amj.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表项的分割间距（横向、纵向，单位px）
 */
public class MyDividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public MyDividerGridItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last column and row, so the grid also has a gap
        // along its right and bottom edges.
        outRect.set(0, 0, horizontal, vertical);
    }
}
