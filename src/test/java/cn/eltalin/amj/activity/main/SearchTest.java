/*
 * Tests the search entry screen and the keyword results screen. enter imitates typing a word and
 * pressing Enter, and tags reads the history chips in on-screen order. The first test follows
 * typed words into live suggestions, result screens and history tags, then clears the history. The
 * second test refuses a blank word. The third test shrinks the presenter's page size by reflection
 * to walk the result pages.
 */
package cn.eltalin.amj.activity.main;

import static cn.eltalin.amj.activity.main.ColumnMovieFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends JobBase {

    /**
     * The search reacts to an Enter key-up on the focused box, so focus is set on the view and on
     * the activity's shadow.
     */
    static void enter(EditText edit, String word) {
        edit.requestFocus();
        org.robolectric.Shadows.shadowOf((android.app.Activity) edit.getContext()).setCurrentFocus(edit);
        edit.setText(word);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static List<String> tags(ToSearchActivity a) {
        ViewGroup flow = a.findViewById(R.id.history_flowlayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i)).getText().toString());
        return out;
    }

    @Test
    public void typedWordsSearchAndStayAsTags() {
        ToSearchActivity a = open(ToSearchActivity.class, new Intent());
        RecyclerView reco = a.findViewById(R.id.rv_show_video_list);
        // The recommendation list loads ten videos.
        waitFor(() -> reco.getAdapter().getItemCount() == 10);
        click(reco, 0);
        assertEquals("7", started(a, VideoActivity.class).getStringExtra("video_id"));
        EditText edit = a.findViewById(R.id.search_edit);
        // Setting text without Enter only drives the live suggestion list, which matches a single
        // video.
        edit.setText("深空");
        RecyclerView live = a.findViewById(R.id.rv_show_video_search);
        waitFor(() -> live.getAdapter().getItemCount() == 1);
        assertTrue(texts(a.findViewById(R.id.ll_single)).contains("深空回声"));
        enter(edit, "深空");
        assertEquals("深空", started(a, KeySearchActivity.class).getStringExtra("key_search"));
        enter(edit, "夜");
        started(a, KeySearchActivity.class);
        // The newest word comes first as a tag.
        assertEquals("[夜, 深空]", tags(a).toString());
        // Child 1 is the older word 深空, which reopens its search.
        tap(((ViewGroup) a.findViewById(R.id.history_flowlayout)).getChildAt(1));
        assertEquals("深空", started(a, KeySearchActivity.class).getStringExtra("key_search"));
        // Clearing removes every tag and hides the history block.
        tap(a.findViewById(R.id.clear_txt));
        assertEquals("[]", tags(a).toString());
        assertEquals(View.GONE, a.findViewById(R.id.history_layout).getVisibility());
    }

    @Test
    public void emptyWordIsRefused() {
        ToSearchActivity a = open(ToSearchActivity.class, new Intent());
        // A word of spaces is refused: a toast appears, nothing starts, and no tag is added.
        enter(a.findViewById(R.id.search_edit), "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        assertEquals("[]", tags(a).toString());
    }

    @Test
    public void resultsPageAndOpenTheVideo() throws Exception {
        Intent i = new Intent();
        i.putExtra("key_search", ",");
        KeySearchActivity a = open(KeySearchActivity.class, i);
        KeySearchFragment f = (KeySearchFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_play);
        // The first load has already used the default page size and returned 7 results; the size
        // of 3 applies from the next refresh.
        Field size = f.mPresenter.getClass().getDeclaredField("size");
        size.setAccessible(true);
        size.setInt(f.mPresenter, 3);
        RecyclerView rv = a.findViewById(R.id.rv_show_video_list);
        SmartRefreshLayout srl = a.findViewById(R.id.srl_video_list_content);
        // Paging runs 3, 6, then 7 after a short page of one, and a further load-more adds
        // nothing.
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        srl.autoRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        srl.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        srl.autoLoadMore();
        settle();
        assertEquals(7, rv.getAdapter().getItemCount());
        click(rv, 6);
        // The last row of the seven opens video 2.
        assertEquals("2", started(a, VideoActivity.class).getStringExtra("video_id"));
    }
}
