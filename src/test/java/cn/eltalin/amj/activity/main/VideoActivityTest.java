/*
 * Tests the video page: details and view count, episode switching and the saved history,
 * favourites and likes, the paywall, and comments. video opens VideoActivity for an id and returns
 * only once the title is filled. Logged-out and logged-in states are exercised in order in the
 * first test, with results checked on the server through `api`.
 */
package cn.eltalin.amj.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.user.LoginActivity;
import cn.eltalin.amj.activity.user.UserPayActivity;
import cn.eltalin.amj.presenter.HttpModule;
import cn.eltalin.amj.sqlite.helper.HistoryDbHelper;
import cn.eltalin.amj.widgets.MyListGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Video page (jobs 5 and 6): details, episodes, favourite/like, paywall and comments. */
public class VideoActivityTest extends JobBase {


    private static VideoActivity video(String id) {
        VideoActivity a = open(VideoActivity.class, new Intent().putExtra("video_id", id));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_vod_info_name)).getText().length() > 0);
        settle();
        return a;
    }


    /**
     * Reads the label of the episode that is currently selected.
     */
    private static String curJi(VideoActivity a) {
        return ((TextView) a.findViewById(R.id.tv_vod_info_curji_name)).getText().toString();
    }

    @Test
    public void video() {
        // The hit count is read before opening, so the later check shows that opening the page
        // changed it.
        String hits = new HttpModule().provideServiceApi().getVodShow("7", null).blockingFirst().getData().getHits();
        VideoActivity a = video("7");
        MyListGSYVideoPlayer player = a.findViewById(R.id.detail_player);
        assertTrue(shows(a, "山河故人录") && shows(a, "豆瓣8.3") && shows(a, "2024-06-01"));
        // Video 7 lists four episodes and starts playing.
        assertEquals(4, ((GridView) a.findViewById(R.id.ji_list)).getAdapter().getCount());
        assertEquals(MyListGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertNotEquals(hits, new HttpModule().provideServiceApi().getVodShow("7", null).blockingFirst().getData().getHits());

        // Next moves to 第2集, whose zero-based play position is 1.
        click(a, R.id.ji_next);
        assertEquals("第2集", curJi(a));
        assertEquals(1, player.getPlayPosition());
        // Finishing an episode advances to the next one.
        player.onAutoCompletion();
        assertEquals("第3集", curJi(a));
        click(a, R.id.ji_prev);
        assertEquals(1, player.getPlayPosition());
        // Entering and leaving fullscreen keeps episode index 1, and the history record stores it.
        player.startWindowFullscreen(a, true, true);
        player.onBackFullscreen();
        assertEquals(1, player.cacheJii);
        assertEquals(1, HistoryDbHelper.select("7").getVideoJiId());

        // Favouriting while logged out sends the user to LoginActivity.
        click(a, R.id.iv_video_info_fav);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        RecyclerView reco = a.findViewById(R.id.lv_video_recommend_list);
        waitFor(() -> reco.getChildCount() > 0);
        // A recommended video opens another VideoActivity with a different title.
        reco.getChildAt(0).performClick();
        VideoActivity other = next(a, VideoActivity.class);
        TextView name = other.findViewById(R.id.tv_vod_info_name);
        waitFor(() -> name.getText().length() > 0);
        assertNotEquals("山河故人录", name.getText().toString());

        login("fan");
        VideoActivity b = video("7");
        click(b, R.id.iv_video_info_fav);
        click(b, R.id.iv_video_info_zan);
        // Favourite and like are both confirmed by the server.
        waitFor(() -> api.getFavIs(uid, token, "7").blockingFirst().getData() == 1
                && api.getZanIs(uid, token, "7").blockingFirst().getData() == 1);
        // A second favourite click removes it.
        click(b, R.id.iv_video_info_fav);
        waitFor(() -> api.getFavIs(uid, token, "7").blockingFirst().getData() == 0);
    }

    @Test
    public void paywall() {
        login("buyer");
        VideoActivity a = video("4");
        MyListGSYVideoPlayer player = a.findViewById(R.id.detail_player);
        // Video 4 shows the paywall with a price of 5 coins and does not play.
        assertEquals(View.VISIBLE, player.mRlPayView.getVisibility());
        assertTrue(player.mTvPayTips.getText().toString().contains("5金币"));
        assertNotEquals(MyListGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        click(a, R.id.tv_pay_btn_cion);
        // Without coins, the coin button shows a toast and the paywall stays up.
        waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(View.VISIBLE, player.mRlPayView.getVisibility());
        click(a, R.id.tv_pay_btn_vip);
        assertEquals(UserPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The order id is the last path segment of the pay URL without ".html", so ".../abc.html"
        // gives "abc".
        String url = api.getPayAdd(uid, token, "cion", 1, 0, "alipay").blockingFirst().getData().getPayurl();
        assertTrue(server.markPaid(url.substring(url.lastIndexOf('/') + 1, url.length() - ".html".length())));
        // Once the order is marked paid, the same coin button unlocks playback.
        click(a, R.id.tv_pay_btn_cion);
        waitFor(() -> player.mRlPayView.getVisibility() == View.GONE);
        assertEquals(MyListGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void comments() {
        login("talker");
        // Another user posts ten comments on video 7 so that the comment list has more than one
        // page.
        for (int i = 0; i < 10; i++) api.PLAdd(uid, token, "7", "旧评论" + i, "0").blockingFirst();
        login("newbie");
        VideoActivity a = video("7");
        ExpandableListView list = a.findViewById(R.id.lv_vod_pl_list);
        click(a, R.id.comment_menu);
        // Posting with an empty box shows a toast.
        click(a, R.id.tv_pl_button);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.et_pl_neir)).setText("好看");
        click(a, R.id.tv_pl_button);
        // The first comment page of ten includes the new comment.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 10 && shows(a, "好看"));
        // Scrolling to the top and then the bottom loads the next page, bringing the count to 11.
        a.findViewById(R.id.comment_scroll_view).scrollTo(0, 0);
        settle();
        a.findViewById(R.id.comment_scroll_view).scrollTo(0, 100000);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 11);

        // Group 0 is the new comment.
        View own = list.getExpandableListAdapter().getGroupView(0, true, null, list);
        own.findViewById(R.id.pl_zan_icon).performClick();
        waitFor(() -> "1".equals(((TextView) own.findViewById(R.id.pl_zan_num)).getText().toString()));
        own.findViewById(R.id.pl_cback_icon).performClick();
        // Dialog item 0 starts a reply, which then shows as the comment's only child.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((TextView) a.findViewById(R.id.et_pl_neir)).setText("同意");
        click(a, R.id.tv_pl_button);
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1 && shows(a, "同意"));

        list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.pl_cback_icon).performClick();
        // Dialog item 1 removes the comment.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> !shows(a, "好看"));
    }
}
