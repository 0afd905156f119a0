/*
 * Receives click and long-click events, each passed the View that was touched.
 */
package cn.eltalin.amj.callback;

import android.view.View;

public interface RecycleItemListener {
    void onItemClick(View view);
    void onItemLongClick(View view);
}
