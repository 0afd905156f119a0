/*
 * Exercises video downloading end to end under Robolectric. A VideoActivity is opened on a video
 * id, its download panel opened and episodes chosen; the DownloadService is then built from the
 * next started-service intent, and progress is followed through DownloadDbHelper rows and the
 * download_state numbers the service broadcasts locally. A receiver registered in setUp records
 * those numbers into states, and order() sends commands back to the service as
 * download_service_received broadcasts. The tests check the download list pages, offline playback
 * from local files, deletion, pausing, and both m3u8 and mp4 results on disk; stopService destroys
 * the service after each test.
 */
package cn.eltalin.amj.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;
import cn.eltalin.amj.sqlite.DownloadVideo;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;
import cn.eltalin.amj.sqlite.services.DownloadService;
import cn.eltalin.amj.utils.Constant;
import cn.eltalin.amj.widgets.MyListGSYVideoPlayer;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Downloads (job 7): episode choice in VideoActivity -> DownloadService -> ListActivity fragment=download. */
public class DownloadTest extends JobBase {
    /**
     * Every download_state value broadcast during one test, in arrival order; a broadcast without
     * the extra adds 0.
     */
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives the download directory 100000 total, free and available blocks in Robolectric's
        // StatFs, so space queries on that path see room.
        org.robolectric.shadows.ShadowStatFs.registerStats(Constant.VIDEO_LOAD_BASE_URL, 100000, 100000, 100000);
        // Registered before any service starts, so no state broadcast of the test is missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getIntExtra("download_state", 0));
            }
        }, new IntentFilter("download_service_send"));
    }

    /**
     * Opens the video page for the id, waits until the name text is filled from the server's
     * answer, then lets the remaining requests finish.
     */
    private static VideoActivity video(String id) {
        VideoActivity a = open(VideoActivity.class, new Intent().putExtra("video_id", id));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_vod_info_name)).getText().length() > 0);
        settle();
        return a;
    }

    /**
     * Clicks episode i in the download grid; the item view is made fresh by the adapter because
     * the grid may not be laid out, and i also serves as the row id.
     */
    private static void chooseEpisode(VideoActivity a, int i) {
        GridView grid = a.findViewById(R.id.ji_download);
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /**
     * Set only by startService; stays null in tests that never start the service.
     */
    private ServiceController<DownloadService> service;

    /**
     * The app only asks for the service; this takes the recorded start intent, checks it names
     * DownloadService, and builds the real service from it with one start command, flags 0 and
     * start id 1.
     */
    private void startService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    @After
    public void stopService() {
        // Only tears down a service that startService built.
        if (service != null) service.destroy();
    }

    /**
     * Measures with unspecified specs and lays the list out in a 480 by 2000 box, so its child
     * views exist for getChildAt and clicks.
     */
    private static RecyclerView list(ListActivity l, int id) {
        RecyclerView rv = l.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    @Test
    public void download() {
        VideoActivity a = video("7");
        // The download panel must be visible before episodes can be chosen.
        a.findViewById(R.id.iv_video_info_download).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_download_layout).getVisibility());
        chooseEpisode(a, 0);
        // Choosing an episode queues it and shows the queued toast.
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
        startService();
        settle();
        // Select-all queues the rest; the count adds incomplete and complete rows, so it holds at
        // four whatever progress the service has already made.
        a.findViewById(R.id.download_select_all).performClick();
        assertEquals(4, DownloadDbHelper.selectNoCompleted().size() + DownloadDbHelper.selectCompleted().size());

        settle();
        // download_goto opens ListActivity, from which the download page is read.
        a.findViewById(R.id.download_goto).performClick();
        ListActivity l = next(a, ListActivity.class);
        RecyclerView none = list(l, R.id.rv_show_download_none);
        // Only while an unfinished row is still shown: its stop button pauses it, the page shows
        // 已暂停, and a second press after the service threads get a turn lets the download go on.
        if (none.getChildCount() > 0) {
            none.getChildAt(0).findViewById(R.id.rvl_item_down_stop).performClick();
            assertTrue(shows(l, "已暂停"));
            settle();
            Thread.yield();
            none.getChildAt(0).findViewById(R.id.rvl_item_down_stop).performClick();
        }
        // Waits for all four rows to complete; states 3 and 4 must both have been broadcast along
        // the way.
        waitFor(() -> DownloadDbHelper.selectCompleted().size() == 4);
        assertTrue(states.contains(3) && states.contains(4));
        // The unfinished list is laid out again and must be empty.
        assertEquals(0, list(l, R.id.rv_show_download_none).getAdapter().getItemCount());

        // Switches to the finished downloads, which must list all four.
        l.findViewById(R.id.ll_download_done).performClick();
        settle();
        RecyclerView done = list(l, R.id.rv_show_download_done);
        assertEquals(4, done.getAdapter().getItemCount());
        // The first completed row is expected to match the first child of the done list.
        DownloadVideo first = DownloadDbHelper.selectCompleted().get(0);
        done.getChildAt(0).performClick();
        VideoActivity offline = next(l, VideoActivity.class);
        MyListGSYVideoPlayer player = offline.findViewById(R.id.detail_player);
        String url = ReflectionHelpers.getField(player, "mUrl");
        assertTrue(url, url.startsWith("file://") && new File(url.substring(7)).exists());
        // The current-episode label shows the episode stored with the download.
        assertEquals(first.getDownloadSelect(), ((TextView) offline.findViewById(R.id.tv_vod_info_curji_name)).getText().toString());

        // Edit mode, then select the first finished item.
        l.findViewById(R.id.tv_edit_state).performClick();
        settle();
        done = list(l, R.id.rv_show_download_done);
        done.getChildAt(0).findViewById(R.id.iv_item_done_select).performClick();
        settle();
        // The delete button lives in the DownloadDoneFragment, a child of the page's fragment, so
        // it is found through the child fragment manager.
        for (android.support.v4.app.Fragment f : l.getSupportFragmentManager().findFragmentById(R.id.fragment_play).getChildFragmentManager().getFragments())
            if (f instanceof DownloadDoneFragment) f.getView().findViewById(R.id.tv_download_delete).performClick();
        // The row goes at once; the index.m3u8 in the download's folder disappears later, so the
        // test waits for that.
        assertEquals(3, DownloadDbHelper.selectCompleted().size());
        waitFor(() -> !new File(Constant.VIDEO_LOAD_BASE_URL + first.getDownloadId(), "index.m3u8").exists());
    }

    @Test
    public void downloadPagesWorkAfterTheirViewIsMadeAgain() {
        ListActivity l = open(ListActivity.class, new Intent().putExtra("fragment", "download"));
        android.support.v4.app.Fragment f = l.getSupportFragmentManager().findFragmentById(R.id.fragment_play);
        l.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        l.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        l.findViewById(R.id.tv_edit_state).performClick();
        assertTrue(shows(l, "取消"));
    }

    @Test
    public void stateWaitingToDoneWithFiles() {
        VideoActivity a = video("1");
        a.findViewById(R.id.iv_video_info_download).performClick();
        chooseEpisode(a, 0);
        GridView zu = a.findViewById(R.id.zu_list);
        // Switches the group list to position 1 before choosing episode 0 again, giving a second
        // download row in another group.
        zu.performItemClick(zu.getAdapter().getView(1, null, zu), 1, 1);
        settle();
        // The download panel is opened again after switching groups.
        a.findViewById(R.id.iv_video_info_download).performClick();
        chooseEpisode(a, 0);
        List<DownloadVideo> rows = DownloadDbHelper.selectNoCompleted();
        // Before the service runs, both rows exist with state 0.
        assertEquals(2, rows.size());
        for (DownloadVideo row : rows) assertEquals(0, row.getDownloadState());

        startService();
        // Sends the add_down_load_task broadcast to the started service.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("add_down_load_task"));
        waitFor(() -> DownloadDbHelper.selectCompleted().size() == 2);
        // The group 0 row is the m3u8 download and the group 1 row the mp4.
        DownloadVideo m3u8 = DownloadDbHelper.select("1", 0, 0), mp4 = DownloadDbHelper.select("1", 1, 0);
        assertEquals("m3u8", m3u8.getVideoType());
        // Each download has a folder named by its download id under VIDEO_LOAD_BASE_URL.
        File dir = new File(Constant.VIDEO_LOAD_BASE_URL + m3u8.getDownloadId());
        assertTrue(new File(dir, "index.m3u8").exists());
        // Segment .ts files exist and no segment rows are left in LoadTsDbHelper for the finished
        // download.
        assertTrue(dir.list((d, n) -> n.endsWith(".ts")).length > 0);
        assertEquals(0, LoadTsDbHelper.selectCountByLoadId(m3u8.getDownloadId()));
        // The mp4 is saved as index.mp4 of 2048 bytes, and its size text is filled.
        assertEquals(2048, new File(Constant.VIDEO_LOAD_BASE_URL + mp4.getDownloadId(), "index.mp4").length());
        assertFalse(mp4.getVideoSize().isEmpty());
    }

    @Test
    public void pausedFileDownloadIsReportedAsPaused() {
        VideoActivity a = video("1");
        GridView zu = a.findViewById(R.id.zu_list);
        zu.performItemClick(zu.getAdapter().getView(1, null, zu), 1, 1);
        settle();
        a.findViewById(R.id.iv_video_info_download).performClick();
        chooseEpisode(a, 0);
        startService();
        int id = DownloadDbHelper.select("1", 1, 0).getDownloadId();
        // Sends order 2 for the mp4 download, then waits for state 5, 7 or 4 and lets the main
        // looper settle.
        order(id, 2);
        waitFor(() -> states.contains(5) || states.contains(7) || states.contains(4));
        settle();
        // State 7 must not appear after order 2; the recorded states go in the failure message.
        assertFalse(states.toString(), states.contains(7));
        // Order 3 lets the download run on to completion.
        order(id, 3);
        waitFor(() -> DownloadDbHelper.selectCompleted().size() == 1);
    }

    /**
     * sendBroadcastSync delivers to the service's receiver before returning, so the command has
     * been handled when order() returns.
     */
    private static void order(int id, int order) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcastSync(new Intent("download_service_received")
                .putExtra("download_id", id).putExtra("download_service_order", order));
    }
}
