/*
 * Tests the category list screen: filter grids, the two column kinds, and load-more paging. list
 * opens ListActivity with the id, name and is_class extras that select the query. names lays out
 * the list and reads every title in adapter order. pick taps a filter cell, waits for the loading
 * dialog to close, and then reads the titles.
 */
package cn.eltalin.amj.activity.main;

import static cn.eltalin.amj.activity.main.ColumnMovieFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TypeMovieFragmentTest extends JobBase {

    /**
     * is_class chooses the query: "-1" in the filter test, "0" for a topic column and "1" for a
     * type.
     */
    static ListActivity list(String id, String name, String isClass) {
        Intent i = new Intent();
        i.putExtra("temp_id", id);
        i.putExtra("temp_name", name);
        i.putExtra("is_class", isClass);
        return open(ListActivity.class, i);
    }

    static List<String> names(RecyclerView rv) {
        // A tall layout ensures every position has a view holder to read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            out.add(((android.widget.TextView) rv.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.iv_column_list_title)).getText().toString());
        }
        return out;
    }

    static List<String> pick(ListActivity a, int grid, int position) {
        ((GridView) a.findViewById(grid)).performItemClick(null, position, position);
        // The list is read only after the latest dialog stops showing, which is after the filtered
        // request is handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return names(a.findViewById(R.id.rv_show_video_list));
    }

    @Test
    public void filtersPickWhatTheServerReturns() throws Exception {
        ListActivity a = list("1", "电影", "-1");
        RecyclerView rv = a.findViewById(R.id.rv_show_video_list);
        // Waits for both the unfiltered six titles and the filter grid's adapter.
        waitFor(() -> rv.getAdapter().getItemCount() == 6 && ((GridView) a.findViewById(R.id.gv_video_area)).getAdapter() != null);
        assertTrue(shows(a, "电影") && shows(a, "全部地区") && shows(a, "科幻片"));
        assertEquals("[深空回声, 星际边境, 长夜追踪, 笑满人间, 城市快车, 假日奇遇]", names(rv).toString());
        // Picks stack on earlier picks: area 3 narrows to two titles, desc 1 reorders them, and
        // time 1 leaves one.
        assertEquals("[深空回声, 星际边境]", pick(a, R.id.gv_video_area, 3).toString());
        assertEquals("[星际边境, 深空回声]", pick(a, R.id.gv_video_desc, 1).toString());
        assertEquals("[星际边境]", pick(a, R.id.gv_video_time, 1).toString());
        assertEquals("[]", pick(a, R.id.gv_video_area, 4).toString());
        // Resetting time and area to position 0 clears those filters before type and language are
        // tried.
        pick(a, R.id.gv_video_time, 0);
        pick(a, R.id.gv_video_area, 0);
        assertEquals("[假日奇遇, 笑满人间]", pick(a, R.id.gv_video_type, 2).toString());
        assertEquals("[]", pick(a, R.id.gv_video_language, 3).toString());
        assertEquals("[假日奇遇, 笑满人间]", pick(a, R.id.gv_video_language, 2).toString());
        // Row 0 is now 假日奇遇, which opens video 6.
        click(rv, 0);
        assertEquals("6", started(a, VideoActivity.class).getStringExtra("video_id"));
        // A filter request made offline leaves the list empty.
        offline(() -> assertEquals("[]", pick(a, R.id.gv_video_area, 3).toString()));
    }

    @Test
    public void columnKindPicksTheQuery() {
        RecyclerView topic = list("11", "本周热播", "0").findViewById(R.id.rv_show_video_list);
        waitFor(() -> topic.getAdapter().getItemCount() > 0);
        assertEquals("[星际边境, 长夜追踪, 城市快车, 首尔侦探]", names(topic).toString());
        ListActivity type = list("3", "动作片", "1");
        RecyclerView rv = type.findViewById(R.id.rv_show_video_list);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("[长夜追踪, 城市快车]", names(rv).toString());
        // A type column hides the filter block.
        assertEquals(View.GONE, type.findViewById(R.id.type_list_layout).getVisibility());
    }

    @Test
    public void loadMoreBringsTheNextPageUntilAShortOne() throws Exception {
        ListActivity a = list("1", "电影", "-1");
        TypeMovieFragment f = (TypeMovieFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_play);
        Field size = f.mPresenter.getClass().getDeclaredField("size");
        size.setAccessible(true);
        size.setInt(f.mPresenter, 4);
        RecyclerView rv = a.findViewById(R.id.rv_show_video_list);
        SmartRefreshLayout srl = a.findViewById(R.id.srl_video_list_content);
        // The first load used the default size and returned all six titles; the size of 4 starts
        // with the refresh.
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        srl.autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // A load-more that fails offline must not use up page 2, since the next online load-more
        // still brings its last two titles.
        offline(() -> {
            srl.autoLoadMore();
            settle();
        });
        srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("[深空回声, 星际边境, 长夜追踪, 笑满人间, 城市快车, 假日奇遇]", names(rv).toString());
        // After the short page, further load-mores add nothing.
        srl.autoLoadMore();
        settle();
        srl.autoLoadMore();
        settle();
        assertEquals(6, rv.getAdapter().getItemCount());
    }
}
