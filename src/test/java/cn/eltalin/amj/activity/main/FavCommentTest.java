/*
 * Robolectric tests for the favourites list and the my-comments list, both opened from the user
 * tab and both backed by the test server through `api`. Each test logs in and seeds rows through
 * the server API. It then reaches ListActivity through fromUserTab, pages from ten rows to the
 * full count, opens a row, and deletes one selected row in edit mode before checking the server.
 * It finishes by logging out and expecting an empty list with the empty-state view shown. The
 * `main` controller is set by fromUserTab and reused by logout, so fromUserTab has to run first.
 */
package cn.eltalin.amj.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;
import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.utils.UserUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Favourites and my comments (jobs 9 and 10): ListActivity from the user tab, against the server. */
public class FavCommentTest extends JobBase {
    /**
     * Holds the MainActivity that fromUserTab builds; logout pauses and resumes this same
     * instance.
     */
    private ActivityController<MainActivity> main;


    /** The user tab's entry (tv_user_collect / tv_user_comment) into ListActivity. */
    private ListActivity fromUserTab(int entry) {
        // A fresh MainActivity is built on every call, so each test starts from the home tab.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.menu_user_layout).performClick();
        // The user tab's views must exist before the entry view can be found and clicked.
        settle();
        main.get().findViewById(entry).performClick();
        return next(main.get(), ListActivity.class);
    }

    private static View row(RecyclerView rv, int position) {
        // Measuring 480 wide and up to 20000 tall lays out every row, so
        // findViewHolderForAdapterPosition has a holder for the position instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Logout in UserModifyActivity, then back on MainActivity: UserFragment fans it out. */
    private void logout() {
        UserUtils.logout(main.get());
        // Pausing and resuming drives the resume callbacks so they see the cleared login.
        main.pause().resume();
        settle();
    }

    @Test
    public void favourites() {
        login("fav");
        // Favourites video ids 1 to 12 in order; blockingFirst finishes each request before the
        // next starts.
        for (int id = 1; id <= 12; id++) api.initFav(uid, token, "" + id).blockingFirst();
        ListActivity l = fromUserTab(R.id.tv_user_collect);
        RecyclerView rv = l.findViewById(R.id.rv_collect_video_list);
        // The first page holds ten of the twelve favourites.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Row 0 is the last favourite added, id 12, which the intent check below also confirms.
        assertEquals("首尔侦探", ((TextView) row(rv, 0).findViewById(R.id.tv_item_collect_name)).getText().toString());
        ((SmartRefreshLayout) l.findViewById(R.id.srl_collect_list_content)).autoLoadMore();
        // Load-more brings the remaining two.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        row(rv, 0).performClick();
        Intent video = shadowOf(l).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("12", video.getStringExtra("video_id"));

        click(l.findViewById(R.id.tv_edit_state));
        // In edit mode a row click selects instead of opening; with newest first, row 1 is id 11.
        row(rv, 1).performClick();
        click(l.findViewById(R.id.tv_download_delete));
        // Polls the server with a page size of 20, which covers all remaining favourites, until
        // one has gone.
        waitFor(() -> api.getFavIndex(uid, token, 20, 1).blockingFirst().getData().size() == 11);
        assertEquals(11, rv.getAdapter().getItemCount());
        for (FavIndexBean.DataBean b : api.getFavIndex(uid, token, 20, 1).blockingFirst().getData()) assertFalse(b.getId().equals("11"));
        SmartRefreshLayout srl = l.findViewById(R.id.srl_collect_list_content);
        // A refresh while still in edit mode, then leaving edit mode and refreshing again, must
        // settle back on a first page of ten.
        srl.autoRefresh();
        settle();
        click(l.findViewById(R.id.tv_edit_state));
        srl.autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);

        logout();
        // Logging out empties the adapter and shows the empty-state layout.
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, l.findViewById(R.id.ll_collection_state).getVisibility());
    }

    @Test
    public void myComments() {
        login("pl");
        // Comment i goes to video i % 3 + 7, so comment 11 lands on video 9 and comment 9 on video
        // 7.
        for (int i = 1; i <= 11; i++) api.PLAdd(uid, token, "" + (i % 3 + 7), "评论" + i, "0").blockingFirst();
        ListActivity l = fromUserTab(R.id.tv_user_comment);
        RecyclerView rv = l.findViewById(R.id.rv_collect_video_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(shows(l, "我的评论"));
        // Newest first, so row 0 is the eleventh comment.
        assertEquals("评论11", ((TextView) row(rv, 0).findViewById(R.id.pl_text)).getText().toString());
        ((SmartRefreshLayout) l.findViewById(R.id.srl_collect_list_content)).autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 11);

        // Tapping the name on a comment row opens that comment's video, which is 9 for the
        // eleventh comment.
        row(rv, 0).findViewById(R.id.pl_name).performClick();
        Intent video = shadowOf(l).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("9", video.getStringExtra("video_id"));

        click(l.findViewById(R.id.tv_edit_state));
        // Rows run 评论11, 评论10, 评论9, so position 2 selects 评论9.
        row(rv, 2).performClick();
        click(l.findViewById(R.id.tv_download_delete));
        waitFor(() -> api.getMyPl(uid, token, 1, 20).blockingFirst().getData().size() == 10);
        assertEquals(10, rv.getAdapter().getItemCount());
        for (MYPLBean.DataBean b : api.getMyPl(uid, token, 1, 20).blockingFirst().getData()) assertFalse(b.getText().equals("评论9"));

        logout();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, l.findViewById(R.id.ll_collection_state).getVisibility());
    }
}
