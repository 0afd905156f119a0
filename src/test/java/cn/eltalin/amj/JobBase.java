package cn.eltalin.amj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.eltalin.amj.bean.UserLogBean;
import cn.eltalin.amj.common.ServiceApi;
import cn.eltalin.amj.presenter.HttpModule;
import cn.eltalin.amj.utils.UserUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.ContentServer;

/** Base of the job tests: the content-server stand-in on this machine, and waiting on the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take a free port. Its url is passed on through the amj.base_url
        // property.
        server = ContentServer.start(0);
        System.setProperty("amj.base_url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stops the server, runs what meets it down, then starts it again on the same port. */
    public static void offline(Runnable whileDown) throws IOException {
        int port = Integer.parseInt(server.baseUrl().replaceFirst(".*:(\\d+)/.*", "$1"));
        server.stop();
        whileDown.run();
        // If whileDown throws, this line is not reached and the server stays stopped.
        server = ContentServer.start(port);
    }

    /** ButterKnife's click debounce is static; a test that ends mid-debounce would drop the next test's clicks. */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The host creates the manifest's providers as the app's process starts; Robolectric only does so on a first query. */
    @Before
    @SuppressWarnings("unchecked")
    public void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each provider class must load by the name given in the manifest.
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
    }

    protected ServiceApi api;
    protected String uid, token;

    /** Registers a new user through the app's ServiceApi and keeps its login as the app does. */
    protected void login(String name) {
        // blockingFirst waits on this thread, so the user exists and is logged in before the test
        // goes on.
        api = new HttpModule().provideServiceApi();
        api.registerPass(name, "pw", "").blockingFirst();
        UserLogBean.DataBean data = api.login(name, "pw").blockingFirst().getData();
        uid = data.getUid();
        token = data.getToken();
        UserUtils.saveLogin(uid, token);
    }

    /** ButterKnife's debouncing lets one click through per main-looper turn. */
    public static void click(View v) {
        // The settle lets the previous click's debounce reset, so this click is not dropped.
        settle();
        v.performClick();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks and runs what the click posted. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and clicks the item at the position. */
    public static void click(RecyclerView rv, int position) {
        // 1080 wide and up to 20000 tall, so the item at the position gets a holder. A position
        // that does not fit gives a null holder and a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void waitFor(BooleanSupplier done) {
        // Up to 15 seconds, checking every 20 ms. The looper runs before each check, so posted
        // results land first.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the pending requests of the screens finish. */
    public static void settle() {
        // About half a second: ten idles 50 ms apart, then one more idle for what arrived during
        // the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out. Buttons count too, because they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static boolean shows(Activity activity, String text) {
        // Matches a substring of the list's toString, such as "[取消, 确定]", so a text can match
        // across two entries.
        return texts(activity.getWindow().getDecorView()).toString().contains(text);
    }

    /** The activity the given one started last, built and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the queue, so each started activity can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass replaces any component the intent already named.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
