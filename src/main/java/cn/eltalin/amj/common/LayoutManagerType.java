/*
 * Names three RecyclerView layout choices: a linear list, a two-column grid and a staggered grid.
 */
package cn.eltalin.amj.common;

public enum LayoutManagerType {
    LINEAR_LAYOUT,//线性RecycleView,即ListView
    GRID_LAYOUT,//方形两列的RecycleView
    STAGGERED_GRID_LAYOUT//错列分布的
}
