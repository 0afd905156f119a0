/*
 * Tests the watch-history screen and the recent-history grid on the user tab, both read from
 * HistoryDbHelper. Records are written straight into the database by played, so no playback is
 * needed to build a history. The first test covers the empty state, newest-first order, and
 * resuming the saved episode. It also checks that the grid reflects VideoActivity saving the
 * record again. The second test deletes only the selected rows, then deletes all of them.
 */
package cn.eltalin.amj.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;
import cn.eltalin.amj.sqlite.HistoryVideo;
import cn.eltalin.amj.sqlite.helper.HistoryDbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** History (job 8): HistoryActivity and the recent history on the user tab, from the app's database. */
public class HistoryActivityTest extends JobBase {

    /** As VideoActivity.saveHistory writes a record: one row a video, the newest last inserted. */
    private static void played(String id, String name, int ji) {
        // The episode index is zero-based and its label is one-based, so ji 2 is stored as 第3集.
        HistoryDbHelper.insert(new HistoryVideo(null, id, name, "", "第" + (ji + 1) + "集", 0, ji, 0, 0, false));
    }

    private static View row(RecyclerView rv, int position) {
        // Lays out all rows so a holder exists for the requested position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_item_collect_name)).getText().toString();
    }


    @Test
    public void history() {
        // With no records, the empty-state layout is visible.
        HistoryActivity empty = open(HistoryActivity.class, new Intent());
        settle();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_collection_state).getVisibility());

        played("7", "山河故人录", 2);
        played("8", "雾港疑云", 1);
        played("9", "硅谷往事", 0);
        HistoryActivity h = open(HistoryActivity.class, new Intent());
        settle();
        RecyclerView rv = h.findViewById(R.id.rv_collect_video_list);
        assertEquals(View.GONE, h.findViewById(R.id.ll_collection_state).getVisibility());
        // Newest first: 硅谷往事 was inserted last and sits at row 0, while 山河故人录 sits at row 2.
        assertEquals("硅谷往事", name(rv, 0));
        assertEquals("山河故人录", name(rv, 2));
        row(rv, 2).performClick();
        VideoActivity v = next(h, VideoActivity.class);
        // 山河故人录 was saved with ji 2, so the player resumes on 第3集.
        waitFor(() -> "第3集".equals(((TextView) v.findViewById(R.id.tv_vod_info_curji_name)).getText().toString()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_user_layout).performClick();
        settle();
        GridView grid = main.findViewById(R.id.gv_user_history);
        // The three records appear in the grid; opening 山河故人录 above moved it to the front.
        assertEquals(3, grid.getCount());
        assertEquals("山河故人录", ((HistoryVideo) grid.getItemAtPosition(0)).getVideoName()); // re-saved by VideoActivity
        // Position 1 is now 硅谷往事, id 9, saved with episode index 0.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("9", intent.getStringExtra("video_id"));
        assertEquals(0, intent.getIntExtra("jiid", -1));
    }

    @Test
    public void deletingSelectedRemovesJustThose() {
        // Inserts 片1 to 片4, so rows read 片4, 片3, 片2, 片1.
        for (int i = 1; i <= 4; i++) played("" + i, "片" + i, 0);
        HistoryActivity h = open(HistoryActivity.class, new Intent());
        settle();
        RecyclerView rv = h.findViewById(R.id.rv_collect_video_list);
        click(h.findViewById(R.id.tv_edit_state));
        // Two ways to select in edit mode: a row click selects 片4, and the row's select icon
        // selects 片2.
        row(rv, 0).performClick();
        row(rv, 2).findViewById(R.id.iv_item_done_select).performClick();
        click(h.findViewById(R.id.tv_download_delete));
        // Only 片3 and 片1 remain, in that order, and both deleted ids are gone from the database.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("片3", name(rv, 0));
        assertEquals("片1", name(rv, 1));
        assertNull(HistoryDbHelper.select("4"));
        assertNull(HistoryDbHelper.select("2"));
        assertNotNull(HistoryDbHelper.select("3"));

        // Select-all followed by delete clears every record and brings back the empty state.
        click(h.findViewById(R.id.tv_download_select));
        click(h.findViewById(R.id.tv_download_delete));
        assertEquals(0, HistoryDbHelper.selectPage(1).size());
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_collection_state).getVisibility());
    }
}
