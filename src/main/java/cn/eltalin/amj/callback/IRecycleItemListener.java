/*
 * Contract for hooking item handling onto a RecyclerView.ViewHolder, with click and long-click
 * hooks that take a View and a setter for the RecycleItemListener that handles them.
 */
package cn.eltalin.amj.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface IRecycleItemListener {

    void setItemListener(RecyclerView.ViewHolder holder );

    void setItemClick(View instance);
    void setItemLongClick(View instance);

    void setRecycleItemListener(RecycleItemListener l);
}
