/*
 * Tests MainActivity startup, tab switching, the no-network bar, and fragment counts after
 * recreation. start goes through SplashActivity the way a launch does. shown and items are static
 * helpers that find the visible fragment and count its list rows. items returns 0 rather than
 * failing while a fragment or adapter is missing, so waitFor can poll on it. The last test points
 * the base URL at a closed port until a late server comes up.
 */
package cn.eltalin.amj.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.ContentServer;

public class MainActivityTest extends JobBase {

    /**
     * Splash opens MainActivity after a delay; peek waits without consuming the intent, and next
     * then starts the activity from it.
     */
    static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, MainActivity.class);
    }

    static Fragment shown(MainActivity main) {
        // Returns the first visible fragment, or null when none is visible yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    static int items(Fragment f, int id) {
        // A missing fragment, view or adapter counts as 0 rows.
        if (f == null || f.getView() == null) return 0;
        RecyclerView.Adapter a = ((RecyclerView) f.getView().findViewById(id)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /**
     * Counts fragments in the fragment_play container after recreate; a value above 1 means
     * recreation added the fragment again.
     */
    private static int inContainer(ActivityController<? extends FragmentActivity> screen) {
        settle();
        screen.recreate();
        settle();
        int n = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fragment_play) n++;
        return n;
    }

    @Test
    public void recreatedScreensHoldOneFragment() {
        assertEquals(1, inContainer(Robolectric.buildActivity(MainActivity.class).setup()));
        // ListActivity and KeySearchActivity need their extras to build their fragment.
        assertEquals(1, inContainer(Robolectric.buildActivity(ListActivity.class, new Intent().putExtra("temp_id", "1").putExtra("is_class", "-1")).setup()));
        assertEquals(1, inContainer(Robolectric.buildActivity(KeySearchActivity.class, new Intent().putExtra("key_search", "星")).setup()));
    }

    @Test
    public void startsAndSwitchesTabsKeepingThem() {
        MainActivity main = start();
        waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
        Fragment home = shown(main);
        assertTrue(shows(main, "电视剧"));
        main.findViewById(R.id.menu_tv_layout).performClick();
        waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
        Fragment tv = shown(main);
        // The TV tab gets its own fragment, whose list includes 国产剧.
        assertTrue(tv != home && texts(tv.getView()).contains("国产剧"));
        main.findViewById(R.id.menu_user_layout).performClick();
        settle();
        assertTrue(shown(main) instanceof UserFragment);
        main.findViewById(R.id.menu_home_layout).performClick();
        settle();
        // Returning home shows the same fragment instance with its rows kept.
        assertSame(home, shown(main));
        assertTrue(items(home, R.id.rv_column_list) > 0);
    }

    @Test
    public void noNetworkBarRefreshOverTheShownList() throws Exception {
        MainActivity main = start();
        waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
        RecyclerView rv = shown(main).getView().findViewById(R.id.rv_column_list);
        // Refreshing while offline fails and raises the no-network bar.
        offline(() -> {
            ((SmartRefreshLayout) shown(main).getView().findViewById(R.id.srl_column_full)).autoRefresh();
            waitFor(() -> main.findViewById(R.id.no_network_layout).getVisibility() == View.VISIBLE);
        });
        // Back online, the bar's refresh must reload the list that is showing.
        tap(main.findViewById(R.id.refresh));
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
    }

    @Test
    public void noNetworkBarRefreshesOnceServerAnswers() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Swaps only the port, so "host:8080/" becomes "host:<port>/" and every request fails at
        // startup.
        System.setProperty("amj.base_url", server.baseUrl().replaceFirst(":\\d+/", ":" + port + "/"));
        MainActivity main = start();
        View bar = main.findViewById(R.id.no_network_layout);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.refresh_cancel));
        assertEquals(View.GONE, bar.getVisibility());
        // A server now listens on the port the app was already using.
        ContentServer late = ContentServer.start(port);
        try {
            tap(main.findViewById(R.id.menu_film_layout));
            tap(main.findViewById(R.id.menu_home_layout));
            tap(main.findViewById(R.id.refresh));
            waitFor(() -> items(shown(main), R.id.rv_column_list) > 0);
            assertEquals(View.GONE, bar.getVisibility());
        } finally {
            late.stop();
            System.setProperty("amj.base_url", server.baseUrl());
        }
    }
}
