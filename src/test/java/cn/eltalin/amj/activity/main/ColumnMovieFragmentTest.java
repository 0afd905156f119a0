/*
 * Drives the home and film tabs of MainActivity against the content server started by JobBase.
 * Each test waits for the column list to load, then clicks banner pages, list rows and header
 * buttons, and checks which activity each click starts and with which extras. started() takes
 * intents from the shadow's queue of started activities, skipping those with no component, and
 * asserts the class of the first one left. The home test also triggers a refresh and waits for a
 * new adapter.
 */
package cn.eltalin.amj.activity.main;

import static cn.eltalin.amj.activity.main.MainActivityTest.items;
import static cn.eltalin.amj.activity.main.MainActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class ColumnMovieFragmentTest extends JobBase {

    /**
     * Each call consumes queued intents, so every click that starts an activity needs its own
     * started() call, in click order, or later checks read the wrong intent.
     */
    static Intent started(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeBannerColumnsAndIcons() {
        MainActivity main = MainActivityTest.start();
        // Column data arrives from network threads, so the test waits until the shown fragment's
        // list reports rows.
        waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
        Fragment home = shown(main);
        View v = home.getView();
        // The banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) v.findViewById(R.id.column_banner)).getChildAt(0);
        // Waits until the first page holds a loaded bitmap, so the click below hits a ready page.
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        // Expects five banner pages from the content server's data.
        assertEquals(5, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        assertTrue(started(main, VideoActivity.class).hasExtra("video_id"));

        RecyclerView rv = v.findViewById(R.id.rv_column_list);
        assertTrue(texts(rv).contains("本周热播"));
        // Row 1 opens a video; row 0, clicked next, opens the full list of the column with id 11
        // and its name.
        click(rv, 1);
        assertTrue(started(main, VideoActivity.class).hasExtra("video_id"));
        click(rv, 0);
        Intent more = started(main, ListActivity.class);
        assertEquals("11", more.getStringExtra("temp_id"));
        assertEquals("本周热播", more.getStringExtra("temp_name"));

        // tap runs the main looper after clicking, so the start is recorded before started() reads
        // it.
        tap(v.findViewById(R.id.search));
        started(main, ToSearchActivity.class);
        tap(v.findViewById(R.id.history));
        started(main, HistoryActivity.class);
        tap(v.findViewById(R.id.download));
        assertEquals("download", started(main, ListActivity.class).getStringExtra("fragment"));

        // The refresh counts as done once the list has a different adapter with items, so the old
        // one is kept to compare.
        RecyclerView.Adapter before = rv.getAdapter();
        ((SmartRefreshLayout) v.findViewById(R.id.srl_column_full)).autoRefresh();
        waitFor(() -> rv.getAdapter() != before && rv.getAdapter().getItemCount() > 0);
        // After the refresh the list holds exactly two item decorations.
        assertEquals(2, rv.getItemDecorationCount());
    }

    @Test
    public void filmTabListsItsTypesAndOpensThem() {
        MainActivity main = MainActivityTest.start();
        // The click switches tab directly; the wait covers the film fragment's own loading.
        main.findViewById(R.id.menu_film_layout).performClick();
        waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
        View v = shown(main).getView();
        assertTrue(texts(v).contains("电影"));
        RecyclerView rv = v.findViewById(R.id.rv_column_list);
        assertTrue(texts(rv).contains("动作片"));
        click(rv, 0);
        Intent more = started(main, ListActivity.class);
        // A type row opens ListActivity with is_class 1, while the category button below opens
        // temp id 1 with is_class -1.
        assertEquals("3", more.getStringExtra("temp_id"));
        assertEquals("1", more.getStringExtra("is_class"));
        tap(v.findViewById(R.id.category));
        Intent all = started(main, ListActivity.class);
        assertEquals("1", all.getStringExtra("temp_id"));
        assertEquals("-1", all.getStringExtra("is_class"));
    }
}
