/*
 * Runs DownloadDbHelper, LoadTsDbHelper and HistoryDbHelper against the greenDAO session held by
 * AmjApplication's component, on Robolectric's SQLite. Each test writes through the static
 * helpers, calls fromDisk, then reads back, so a value passes only if it reached the table.
 * Download rows are read through both DownloadDbHelper and LoadTsDbHelper, which return the same
 * DownloadVideo rows, while LoadEachTs segments and HistoryVideo rows have their own queries.
 */
package cn.eltalin.amj.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.eltalin.amj.app.AmjApplication;
import cn.eltalin.amj.sqlite.helper.DownloadDbHelper;
import cn.eltalin.amj.sqlite.helper.HistoryDbHelper;
import cn.eltalin.amj.sqlite.helper.LoadTsDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The DB helpers over the greenDAO classes, on the app's own database (Robolectric's SQLite). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AmjApplication.class)
public class DbHelperTest {

    private static DownloadVideo download(int loadId, String videoId, int zu, int ji, String type) {
        return new DownloadVideo(null, loadId, videoId, "name" + videoId, "http://127.0.0.1/p.png", zu, ji,
                "第" + (ji + 1) + "集", "http://127.0.0.1/v/" + loadId + "." + type, "/dl/" + loadId, type, "", 0);
    }

    private static HistoryVideo history(String videoId, int ji, int played) {
        return new HistoryVideo(null, videoId, "name" + videoId, "pic" + videoId, "info", 1, ji, played, 100, false);
    }

    /** Drops the session caches, so the next read comes from the database, not from the objects held. */
    private static void fromDisk() {
        // Without this, a select could hand back the very object just changed in memory and pass
        // even if the write never reached the table.
        AmjApplication.getEltalinApplication().getAppComponent().getDaoSession().clear();
    }

    /**
     * Keeps the helper's order, so the "[21, 23]" strings below also pin the row order.
     */
    private static List<Integer> loadIds(List<DownloadVideo> videos) {
        List<Integer> ids = new ArrayList<>();
        for (DownloadVideo v : videos) {
            ids.add(v.getDownloadId());
        }
        return ids;
    }

    // ---- downloads ----

    @Test
    public void downloadKeepsEveryFieldAndRefusesTheSameEpisodeTwice() {
        DownloadVideo v = download(11, "v1", 2, 3, "m3u8");
        long rowId = DownloadDbHelper.insert(v);
        assertTrue(rowId > 0);
        // Same video, group 2 and episode 3 as v but another load id and type: insert refuses it
        // with -1, so the (videoId, zu, ji) triple is what makes a duplicate.
        assertEquals(-1, DownloadDbHelper.insert(download(12, "v1", 2, 3, "mp4")));
        assertTrue(DownloadDbHelper.insert(download(13, "v1", 2, 4, "mp4")) > 0);
        fromDisk();

        DownloadVideo read = DownloadDbHelper.select("v1", 2, 3);
        assertEquals(Long.valueOf(rowId), read.getId());
        assertEquals(11, read.getDownloadId());
        assertEquals("namev1", read.getVideoName());
        assertEquals("http://127.0.0.1/p.png", read.getVideoPicUrl());
        assertEquals("第4集", read.getDownloadSelect());
        assertEquals("http://127.0.0.1/v/11.m3u8", read.getDownloadUrl());
        assertEquals("/dl/11", read.getDownloadFilePath());
        assertEquals("m3u8", read.getVideoType());
        assertEquals("", read.getVideoSize());
        assertEquals(0, read.getDownloadState());
        // isLoading matches on video, group and episode together: changing only the group to 3
        // finds nothing.
        assertTrue(DownloadDbHelper.isLoading("v1", 2, 3));
        assertFalse(DownloadDbHelper.isLoading("v1", 3, 3));
        assertNull(DownloadDbHelper.select("v2", 2, 3));
        assertEquals(11, LoadTsDbHelper.select("v1", "第4集").getDownloadId());
    }

    @Test
    public void completingMovesADownloadBetweenTheLists() {
        DownloadDbHelper.insert(download(21, "a", 0, 0, "m3u8"));
        DownloadDbHelper.insert(download(22, "a", 0, 1, "mp4"));
        DownloadDbHelper.insert(download(23, "b", 0, 0, "m3u8"));
        assertEquals(3, DownloadDbHelper.selectNoCompletedCount());

        // The size argument is stored, as the 12M read below shows, while the one-argument form
        // next leaves the empty size set by download().
        DownloadDbHelper.updateCompleted(21, "12M");
        DownloadDbHelper.updateCompleted(23);
        // updateCheckCompleted gives 22 state 10001 yet keeps it in the not-completed list and
        // count, as the assertions below show.
        DownloadDbHelper.updateCheckCompleted(22);
        DownloadDbHelper.updateCompleted(99);
        fromDisk();

        assertEquals("[21, 23]", loadIds(DownloadDbHelper.selectCompleted()).toString());
        assertEquals("[21, 23]", loadIds(LoadTsDbHelper.selectCompleted()).toString());
        assertEquals("[22]", loadIds(DownloadDbHelper.selectNoCompleted()).toString());
        assertEquals("[22]", loadIds(LoadTsDbHelper.selectNoCompleted()).toString());
        assertEquals(1, DownloadDbHelper.selectNoCompletedCount());
        assertEquals(10001, DownloadDbHelper.selectByState(10001).getDownloadState());
        assertEquals(22, LoadTsDbHelper.selectByState(10001).getDownloadId());
        assertEquals("12M", DownloadDbHelper.selectByLoadId(21).getVideoSize());
        assertEquals("", DownloadDbHelper.selectByLoadId(23).getVideoSize());
        // Only 21 comes back for video a; 22, which is only checked, is left out, so this lists
        // the video's completed downloads.
        assertEquals("[21]", loadIds(DownloadDbHelper.getDownloadVideosByVideoId("a")).toString());
    }

    @Test
    public void updateAndDeleteTouchOnlyTheirOwnRow() {
        DownloadDbHelper.insert(download(31, "c", 0, 0, "mp4"));
        DownloadDbHelper.insert(download(32, "c", 0, 1, "mp4"));
        DownloadVideo v = DownloadDbHelper.selectByLoadId(31);
        v.setVideoSize("3KB");
        // Each helper's update is checked on its own row: here size 3KB is stored while the state
        // stays 0, and LoadTsDbHelper.update below stores state 5 for row 32.
        DownloadDbHelper.update(v);
        DownloadVideo w = DownloadDbHelper.selectByLoadId(32);
        w.setDownloadState(5);
        LoadTsDbHelper.update(w);
        fromDisk();
        assertEquals("3KB", DownloadDbHelper.selectByLoadId(31).getVideoSize());
        assertEquals(0, DownloadDbHelper.selectByLoadId(31).getDownloadState());
        assertEquals(5, DownloadDbHelper.selectByLoadId(32).getDownloadState());

        DownloadDbHelper.deleteByLoadId(31);
        // An unknown load id is a no-op; row 32 still counts 1 afterwards.
        DownloadDbHelper.deleteByLoadId(77);
        fromDisk();
        assertNull(DownloadDbHelper.selectByLoadId(31));
        assertEquals(0, DownloadDbHelper.selectCountByLoadId(31));
        assertEquals(1, DownloadDbHelper.selectCountByLoadId(32));
        assertFalse(DownloadDbHelper.isLoading("c", 0, 0));
        // the deleted episode can be downloaded again
        assertTrue(DownloadDbHelper.insert(download(33, "c", 0, 0, "mp4")) > 0);
    }

    // ---- m3u8 segments ----

    @Test
    public void segmentsAreStoredFoundCompletedAndDeletedPerDownload() {
        List<LoadEachTs> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Segments 1 to 3 of load 41, each with sum 3, plus one segment of load 42 to show
            // per-load queries leave it alone.
            list.add(new LoadEachTs(null, 41, i, 3, "http://127.0.0.1/s" + i + ".ts", "s" + i + ".ts", "/dl/41", "点播", 0));
        }
        list.add(new LoadEachTs(null, 42, 1, 1, "http://127.0.0.1/t.ts", "t.ts", "/dl/42", "点播", 0));
        LoadTsDbHelper.insertList(list);
        assertEquals(3, LoadTsDbHelper.selectCountByLoadId(41));
        assertEquals(0, LoadTsDbHelper.selectCountByLoadId(43));

        // get(1) is position 2 because the list comes back in position order; the check that no
        // pending segment has position 2 relies on that.
        LoadEachTs second = LoadTsDbHelper.selectByLoadId(41).get(1);
        second.setTsState(4);
        LoadTsDbHelper.updateCompleted(second);
        fromDisk();

        // 3 stored minus the 1 completed leaves 2 pending, each with the fields it was inserted
        // with.
        List<LoadEachTs> pending = LoadTsDbHelper.selectNoComplectedByLoadId(41);
        assertEquals(2, pending.size());
        for (LoadEachTs ts : pending) {
            assertNotEquals(2, ts.getPosition());
            assertEquals(3, ts.getSum());
            assertEquals("/dl/41", ts.getTsSaveDir());
            assertEquals("s" + ts.getPosition() + ".ts", ts.getTsName());
            assertEquals("http://127.0.0.1/s" + ts.getPosition() + ".ts", ts.getTsLoadUrl());
            assertEquals("点播", ts.getTsType());
        }
        assertEquals(3, LoadTsDbHelper.selectByLoadId(41).size());

        LoadTsDbHelper.deleteByLoadId(41);
        // Load 43 has no segments, so this is a no-op, and load 42's segment stays pending.
        LoadTsDbHelper.deleteByLoadId(43);
        assertEquals(0, LoadTsDbHelper.selectCountByLoadId(41));
        assertEquals(1, LoadTsDbHelper.selectNoComplectedByLoadId(42).size());
    }

    // ---- history ----

    @Test
    public void historyIsOneRowPerVideoAndUpdatesInPlace() {
        HistoryVideo h = history("h1", 2, 30);
        long id = HistoryDbHelper.insert(h);
        assertTrue(id > 0);
        // A second insert for the same video id is refused with -1 even for another episode, so
        // history holds one row per video.
        assertEquals(-1, HistoryDbHelper.insert(history("h1", 5, 0)));

        HistoryVideo read = HistoryDbHelper.select("h1");
        read.setVideoJiId(4);
        read.setPlayed(70);
        read.setState(true);
        HistoryDbHelper.update(read);
        fromDisk();

        HistoryVideo again = HistoryDbHelper.select("h1");
        assertEquals(Long.valueOf(id), again.getId());
        assertEquals("nameh1", again.getVideoName());
        assertEquals("pich1", again.getVideoPicUrl());
        assertEquals("info", again.getVideoInfo());
        assertEquals(1, again.getVideoZuId());
        assertEquals(4, again.getVideoJiId());
        assertEquals(70, again.getPlayed());
        assertEquals(100, again.getTotal());
        assertTrue(again.getState());
        // isLoading checks the current group and episode, so after the update episode 4 matches
        // and the old episode 2 does not.
        assertTrue(HistoryDbHelper.isLoading("h1", 1, 4));
        assertFalse(HistoryDbHelper.isLoading("h1", 1, 2));
        assertNull(HistoryDbHelper.select("h2"));
    }

    @Test
    public void historyPagesNewestFirstAndDeletesById() {
        for (int i = 1; i <= 23; i++) {
            HistoryDbHelper.insert(history("p" + i, 0, i));
        }
        // Pages hold 10 rows from p23 down: 23 rows give 10, 10 and 3, and page 4 is empty. The
        // order is the reverse of insertion and also played descending, since played equals i, so
        // the test does not tell them apart.
        List<HistoryVideo> first = HistoryDbHelper.selectPage(1);
        assertEquals(10, first.size());
        assertEquals("p23", first.get(0).getVideoId());
        assertEquals("p14", first.get(9).getVideoId());
        assertEquals("p13", HistoryDbHelper.selectPage(2).get(0).getVideoId());
        List<HistoryVideo> third = HistoryDbHelper.selectPage(3);
        assertEquals(3, third.size());
        assertEquals("p1", third.get(2).getVideoId());
        assertEquals(0, HistoryDbHelper.selectPage(4).size());
        assertEquals("p23", HistoryDbHelper.selectPage(0).get(0).getVideoId());

        HistoryDbHelper.delete(first.get(0).getId());
        fromDisk();
        assertNull(HistoryDbHelper.select("p23"));
        // With p23 gone, 22 rows split 10, 10 and 2, so page 1 starts at p22 and page 3 shrinks to
        // 2.
        assertEquals("p22", HistoryDbHelper.selectPage(1).get(0).getVideoId());
        assertEquals(2, HistoryDbHelper.selectPage(3).size());
        // after a delete the video can be recorded again
        assertTrue(HistoryDbHelper.insert(history("p23", 0, 0)) > 0);
    }
}
