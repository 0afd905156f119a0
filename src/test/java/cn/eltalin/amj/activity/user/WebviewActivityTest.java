/*
 * Checks WebviewActivity's page loading and its JavaScript bridge named contact. web opens the
 * screen on the server's card page; call finds bridge methods by name through reflection, invokes
 * each match and settles; follow hands a link to the screen's WebViewClient as a main-frame GET
 * with a gesture, as a tapped link would arrive. The tests check the loaded url and Referer
 * header, the toasts the bridge raises, when the screen finishes, and that the bridge is kept only
 * on the server's own host.
 */
package cn.eltalin.amj.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import cn.eltalin.amj.JobBase;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** WebviewActivity: the page with its title, and the calls of its JS bridge `contact`. */
public class WebviewActivityTest extends JobBase {
    private static WebviewActivity web() {
        // The page root is the base url with the API path removed.
        String url = server.baseUrl().replace(server.API, "") + "/page/card.html";
        return open(WebviewActivity.class, new Intent().putExtra("title", "点卡购买页").putExtra("url", url));
    }

    /**
     * Every public method with that name is invoked with the same arguments, so all overloads are
     * tried; when none matches nothing is called, and Method.invoke throws on arguments that do
     * not fit.
     */
    private static void call(WebviewActivity w, String name, Object... args) throws Exception {
        Object bridge = shadowOf(UserPayActivityTest.webkit(w)).getJavascriptInterface("contact");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
            }
        }
        settle();
    }

    /**
     * The return value of shouldOverrideUrlLoading is ignored; the tests check what the WebView
     * loaded instead.
     */
    private static void follow(WebviewActivity w, String url) {
        android.webkit.WebView v = UserPayActivityTest.webkit(w);
        shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
    }

    @Test
    public void linksOffTheOwnHostLoseTheBridge() {
        WebviewActivity w = web();
        // A link to another host is loaded but the contact bridge is taken away; going back to the
        // server's app page restores it.
        follow(w, "http://example.org/other.html");
        assertEquals("http://example.org/other.html", shadowOf(UserPayActivityTest.webkit(w)).getLastLoadedUrl());
        assertNull(shadowOf(UserPayActivityTest.webkit(w)).getJavascriptInterface("contact"));
        follow(w, server.baseUrl().replace(server.API, "") + "/page/app.html");
        assertNotNull(shadowOf(UserPayActivityTest.webkit(w)).getJavascriptInterface("contact"));
    }

    @Test
    public void bridge() throws Exception {
        WebviewActivity w = web();
        assertTrue(shows(w, "点卡购买页"));
        assertTrue(shadowOf(UserPayActivityTest.webkit(w)).getLastLoadedUrl().endsWith("/page/card.html"));

        // geturl loads its first argument with the second sent as the Referer header.
        call(w, "geturl", "http://127.0.0.1:1/pay.html", "http://127.0.0.1:1/");
        assertEquals("http://127.0.0.1:1/pay.html", shadowOf(UserPayActivityTest.webkit(w)).getLastLoadedUrl());
        assertEquals("http://127.0.0.1:1/", shadowOf(UserPayActivityTest.webkit(w)).getLastAdditionalHttpHeaders().get("Referer"));
        // getcode with fail gives a failure toast and keeps the screen open; ok gives a success
        // toast and finishes it.
        call(w, "getcode", "fail");
        assertEquals("抱歉，充值失败", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
        call(w, "getcode", "ok");
        assertEquals("恭喜您，充值完成", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isFinishing());

        // A fresh screen is needed, since the first one has finished; getToken shows the
        // comment-login toast and closes it.
        WebviewActivity login = web();
        call(login, "getToken", "cy-token", 3600);
        assertEquals("恭喜您，评论登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
    }
}
