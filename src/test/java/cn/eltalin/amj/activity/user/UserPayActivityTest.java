/*
 * Exercises the payment screen against the server: choosing a VIP package, placing an online order
 * that opens a pay page and stays unpaid, coin and card payments being refused, the pay record
 * list with paging, and a paid order unlocking a VIP video. Helpers open the screen and wait for
 * its loading dialog to close, read a package's selection flag from the grid adapter, reach the
 * WebView inside WebviewActivity, and read the first page of records straight from the server with
 * the uid and token of the current login. Each test checks both what the screens show and what the
 * server kept.
 */
package cn.eltalin.amj.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.main.VideoActivity;
import cn.eltalin.amj.bean.PayIndexBean;
import cn.eltalin.amj.bean.PayParamBean;
import cn.eltalin.amj.utils.UserUtils;
import cn.eltalin.amj.widgets.MyListGSYVideoPlayer;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** VIP and top-up (job 12): packages, online orders left unpaid, coin and card refusals, records. */
public class UserPayActivityTest extends JobBase {


    /**
     * Returns only after the dialog shown while the screen loads has closed, so the package grid
     * and its default selection are in place.
     */
    private static UserPayActivity pay() {
        UserPayActivity a = open(UserPayActivity.class, new Intent());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        return a;
    }


    /**
     * Selection lives in each PayParamBean's flag, not in the grid's own checked state.
     */
    private static boolean selected(GridView grid, int i) {
        return ((PayParamBean) grid.getAdapter().getItem(i)).isFlag();
    }

    /**
     * mWebView is a container whose first child is the platform WebView that Robolectric's shadow
     * can inspect; WebviewActivityTest uses this too.
     */
    static android.webkit.WebView webkit(WebviewActivity w) {
        return (android.webkit.WebView) ((ViewGroup) w.mWebView).getChildAt(0);
    }

    /**
     * Each test's user starts with no records, so index 0 of this first page is the order that
     * test just made.
     */
    private List<PayIndexBean.DataBean> records() {
        return api.getPayIndex(uid, token, 1, 10, 0).blockingFirst().getData();
    }

    @Test
    public void buyVip() {
        login("payer");
        UserPayActivity a = pay();
        GridView grid = a.vipList;
        // Four packages are listed and the first is preselected; clicking the second moves the
        // single selection to it.
        assertEquals(4, grid.getAdapter().getCount());
        assertTrue(shows(a, "1天/1元") && shows(a, "30天/20元") && shows(a, "一年/180元"));
        assertTrue(selected(grid, 0));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertTrue(selected(grid, 1) && !selected(grid, 0));

        // Paying the 30-day package online opens WebviewActivity on a page named after the order
        // number, and the order stays unfinished on the server.
        click(a, R.id.btn_wx);
        click(a, R.id.btn_pay_cion_submit);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        WebviewActivity w = next(a, WebviewActivity.class);
        assertTrue(shows(w, "购买支付页面"));
        PayIndexBean.DataBean order = records().get(0);
        assertTrue(shadowOf(webkit(w)).getLastLoadedUrl().endsWith("/page/pay/" + order.getDingdan() + ".html"));
        assertEquals("未完成", order.getZt());
        assertEquals("30", order.getDay());

        // The record list shows that same order.
        click(a, R.id.user_pay_list);
        UserPayListActivity list = next(a, UserPayListActivity.class);
        waitFor(() -> shows(list, order.getDingdan()));
        assertTrue(shows(list, "未完成") && shows(list, "VIP 30天"));

        // A new user has no coins, so paying with coins is refused and the screen stays open.
        click(a, R.id.btn_cion);
        click(a, R.id.btn_pay_cion_submit);
        waitFor(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // Empty card fields are refused at once without waiting, while a wrong number and password
        // need the server's answer.
        click(a, R.id.rb_pay_type_card);
        click(a, R.id.btn_pay_card_submit);
        assertEquals("卡号或卡密不能为空", ShadowToast.getTextOfLatestToast());
        a.etCardKh.setText("8888");
        a.etCardPass.setText("1234");
        click(a, R.id.btn_pay_card_submit);
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The card shop link opens its own page, and none of the refusals added a record: only the
        // online order exists.
        click(a, R.id.btn_card_link);
        WebviewActivity shop = next(a, WebviewActivity.class);
        assertTrue(shows(shop, "点卡购买页"));
        assertTrue(shadowOf(webkit(shop)).getLastLoadedUrl().endsWith("/page/card.html"));
        assertFalse(a.isFinishing());
        assertEquals(1, records().size());
    }

    @Test
    public void refusals() {
        // Without a login the screen closes at once with a toast.
        UserPayActivity out = open(UserPayActivity.class, new Intent());
        assertTrue(out.isFinishing());
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());

        login("stale");
        // A token the server refuses leaves the grid empty, so submitting has no package to pay
        // and nothing is recorded.
        UserUtils.saveLogin(uid, "expired");
        UserPayActivity a = pay();
        assertEquals(0, a.vipList.getCount());
        click(a, R.id.btn_pay_cion_submit);
        assertEquals("请选择要升级的vip套餐", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, records().size());
    }

    @Test
    public void paidOrderGivesVip() {
        login("subscriber");
        UserPayActivity a = pay();
        // Pays the preselected first package online; the order number is cut from the page url, so
        // .../page/pay/1001.html gives 1001.
        click(a, R.id.btn_pay_cion_submit);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        String url = shadowOf(webkit(next(a, WebviewActivity.class))).getLastLoadedUrl();
        String dingdan = url.substring(url.lastIndexOf('/') + 1, url.length() - ".html".length());

        // Before payment video 5 shows the pay overlay and is not playing; after markPaid the
        // order is finished and the same video opens playing with the overlay gone.
        MyListGSYVideoPlayer unpaid = vipVideo();
        assertEquals(View.VISIBLE, unpaid.mRlPayView.getVisibility());
        assertNotEquals(MyListGSYVideoPlayer.CURRENT_STATE_PLAYING, unpaid.getCurrentState());

        assertTrue(server.markPaid(dingdan));
        assertEquals("已完成", records().get(0).getZt());
        MyListGSYVideoPlayer paid = vipVideo();
        assertEquals(View.GONE, paid.mRlPayView.getVisibility());
        assertEquals(MyListGSYVideoPlayer.CURRENT_STATE_PLAYING, paid.getCurrentState());
    }

    /**
     * Opens video 5 and waits until its name is filled in, then settles before handing back the
     * player.
     */
    private static MyListGSYVideoPlayer vipVideo() {
        VideoActivity v = open(VideoActivity.class, new Intent().putExtra("video_id", "5"));
        waitFor(() -> ((TextView) v.findViewById(R.id.tv_vod_info_name)).getText().length() > 0);
        settle();
        return v.findViewById(R.id.detail_player);
    }

    @Test
    public void payRecords() {
        login("spender");
        // Eleven VIP orders and then a coin top-up of 5 make twelve records; the top-up is the
        // newest and shows on the first page of 10, and loading more brings the list to 12.
        for (int i = 0; i < 11; i++) api.getPayAdd(uid, token, "vip", 0, 30, "alipay").blockingFirst();
        api.getPayAdd(uid, token, "cion", 5, 0, "wxpay").blockingFirst();
        UserPayListActivity a = open(UserPayListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rv_paylist);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(shows(a, "5元") && shows(a, "未完成"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.srl_pay_list_refresh_layout)).autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Refreshing with 1 leaves only the coin top-up listed.
        a.mPresenter.requestRefresh(1);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(shows(a, "5元") && !shows(a, "VIP 30天"));
    }
}
