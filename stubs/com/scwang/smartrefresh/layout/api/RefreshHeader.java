// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: a view inside SmartRefreshLayout, told when a refresh ends.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

public interface RefreshHeader {
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
