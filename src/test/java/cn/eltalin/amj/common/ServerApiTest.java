/*
 * Calls the app's models and ServiceApi directly, with no screen, against a ContentServer started
 * for each test. setUp points the amj.base_url system property at that server and then builds the
 * api, and tearDown disposes subscriptions, clears the property and stops the server. Model calls
 * deliver to an observer on the main looper, so await pumps the looper until an answer or an error
 * arrives, while direct api calls use blockingFirst.
 */
package cn.eltalin.amj.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.eltalin.amj.bean.FavIndexBean;
import cn.eltalin.amj.bean.FavInitBean;
import cn.eltalin.amj.bean.MYPLBean;
import cn.eltalin.amj.bean.PLDelBean;
import cn.eltalin.amj.bean.PLIndexBean;
import cn.eltalin.amj.bean.UserIndexBean;
import cn.eltalin.amj.bean.UserLogBean;
import cn.eltalin.amj.bean.UserRegBean;
import cn.eltalin.amj.bean.VodIndexBean;
import cn.eltalin.amj.bean.VodShowBean;
import cn.eltalin.amj.model.CollectionModel;
import cn.eltalin.amj.model.CommentMeModel;
import cn.eltalin.amj.model.KeySearchModel;
import cn.eltalin.amj.model.LoginModel;
import cn.eltalin.amj.model.RegisterModel;
import cn.eltalin.amj.presenter.HttpModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/** The app's models, through HttpModule, against the stand-in content server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    private ContentServer server;
    private ServiceApi api;
    /**
     * Holds the subscriptions the models add, so tearDown can dispose them between tests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        System.setProperty("amj.base_url", server.baseUrl());
        api = new HttpModule().provideServiceApi();
    }

    @After
    public void tearDown() {
        // Subscriptions are disposed before the server stops.
        disposables.clear();
        System.clearProperty("amj.base_url");
        server.stop();
    }

    /** Runs a model call and waits for its observer on the main looper. */
    private <T> T await(Consumer<DisposableObserver<T>> call) throws InterruptedException {
        // The observer keeps the value or error; onComplete does nothing, so a call that completes
        // without a value leaves both null.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.accept(new DisposableObserver<T>() {
            @Override public void onNext(T t) { result.set(t); }
            @Override public void onError(Throwable e) { error.set(e); }
            @Override public void onComplete() { }
        });
        // Up to 500 rounds of idling the looper and sleeping 10 ms, about five seconds; if nothing
        // arrived it returns null instead of failing.
        for (int i = 0; i < 500 && result.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Rethrown as an AssertionError with the original as its cause, so the test fails on the
        // call's error.
        if (error.get() != null) throw new AssertionError(error.get());
        return result.get();
    }

    private String[] login(String name, String pass) throws InterruptedException {
        RegisterModel reg = new RegisterModel(api);
        // The explicit type argument is needed because only getCode is called on the result, so T
        // cannot be inferred from the lambda.
        assertEquals(0, this.<UserRegBean>await(o -> reg.register(name, pass, name + "@example.org", disposables, o)).getCode());
        UserLogBean log = await(o -> new LoginModel(api).loginByPsw(name, pass, disposables, o));
        assertEquals(0, log.getCode());
        return new String[]{log.getData().getUid(), log.getData().getToken()};
    }

    @Test
    public void vodSearchAndShow() throws Exception {
        // One character matches two videos; video 7 has four episodes in its first group, each
        // served under the server's /m3u8/ path, and an unknown id gets a non-zero code.
        VodIndexBean found = await(o -> new KeySearchModel(api).getVodIndex(10, 1, "夜", disposables, o));
        assertEquals(0, found.getCode());
        assertEquals(2, found.getData().size());
        assertEquals("长夜追踪", found.getData().get(0).getName());

        VodShowBean show = api.getVodShow("7", "dev").blockingFirst();
        assertEquals(4, show.getData().getZu().get(0).getJi().size());
        assertTrue(show.getData().getZu().get(0).getJi().get(0).getPurl().startsWith(server.baseUrl().replace(ContentServer.API, "/m3u8/")));
        assertNotEquals(0, api.getVodShow("999", "dev").blockingFirst().getCode());
    }

    @Test
    public void userRegisterLoginAndRefusals() throws Exception {
        // A fresh user has vip 0 and no coins; each refusal below comes back as a non-zero code,
        // not as an error.
        String[] u = login("tom", "secret");
        UserIndexBean info = api.getUserIndex(u[0], u[1]).blockingFirst();
        assertEquals("tom", info.getData().getUser().getName());
        assertEquals("0", info.getData().getUser().getVip());
        assertEquals(0, info.getData().getUser().getCion());

        UserLogBean wrong = await(o -> new LoginModel(api).loginByPsw("tom", "nope", disposables, o));
        assertNotEquals(0, wrong.getCode());
        assertNotEquals(0, api.registerPass("tom", "x", "").blockingFirst().getCode());
        assertNotEquals(0, api.getUserIndex(u[0], "bad").blockingFirst().getCode());
        // a coin video needs coins, a card is refused, an online order stays unpaid until confirmed
        assertNotEquals(0, api.buyAdd(u[0], u[1], "4").blockingFirst().getCode());
        assertNotEquals(0, api.payCard(u[0], u[1], "1", "2").blockingFirst().getCode());
        // A VIP order of 200 for 30 days is accepted but stays unfinished, and vip stays 0 until
        // the server marks the order paid.
        assertEquals(0, api.getPayAdd(u[0], u[1], "vip", 200, 30, "alipay").blockingFirst().getCode());
        String order = api.getPayIndex(u[0], u[1], 1, 10, 2).blockingFirst().getData().get(0).getDingdan();
        assertEquals("未完成", api.getPayIndex(u[0], u[1], 1, 10, 0).blockingFirst().getData().get(0).getZt());
        assertEquals("0", api.getUserIndex(u[0], u[1]).blockingFirst().getData().getUser().getVip());
        assertTrue(server.markPaid(order));
        assertEquals("1", api.getUserIndex(u[0], u[1]).blockingFirst().getData().getUser().getVip());
    }

    @Test
    public void commentsWithRepliesAndOwnDeletion() throws Exception {
        String[] a = login("amy", "p1");
        String[] b = login("bob", "p2");
        // amy comments on video 7 with parent 0; bob replies with the comment's id as parent and
        // likes it, so the top comment shows one like and the reply.
        assertEquals(0, api.PLAdd(a[0], a[1], "7", "好看", "0").blockingFirst().getCode());
        int id = api.PLIndex("7", 1, 10).blockingFirst().getData().get(0).getId();
        assertEquals(0, api.PLAdd(b[0], b[1], "7", "同意", String.valueOf(id)).blockingFirst().getCode());
        assertEquals(0, api.PLZan(b[0], b[1], String.valueOf(id)).blockingFirst().getCode());
        PLIndexBean.DataBean pl = api.PLIndex("7", 1, 10).blockingFirst().getData().get(0);
        assertEquals("1", pl.getDing());
        assertEquals("同意", pl.getReply().get(0).getText());

        CommentMeModel model = new CommentMeModel(api);
        // bob may not delete amy's comment, her own list names the video, and her deletion leaves
        // video 7's list empty.
        assertNotEquals(0, this.<PLDelBean>await(o -> model.plDel(b[0], b[1], id, disposables, o)).getCode());
        MYPLBean mine = await(o -> model.myPl(a[0], a[1], 1, 10, disposables, o));
        assertEquals("山河故人录", mine.getData().get(0).getName());
        assertEquals(0, this.<PLDelBean>await(o -> model.plDel(a[0], a[1], id, disposables, o)).getCode());
        assertEquals(0, api.PLIndex("7", 1, 10).blockingFirst().getData().size());
    }

    @Test
    public void favouritesToggle() throws Exception {
        String[] u = login("eve", "p3");
        CollectionModel model = new CollectionModel(api);
        // initFav toggles: the first call makes video 3 a favourite (getFavIs gives 1), the second
        // clears it (0), and a bad token is refused.
        assertEquals(0, this.<FavInitBean>await(o -> model.initFav(u[0], u[1], "3", disposables, o)).getCode());
        assertEquals(1, api.getFavIs(u[0], u[1], "3").blockingFirst().getData());
        FavIndexBean favs = await(o -> model.getFavIndex(u[0], u[1], 10, 1, disposables, o));
        assertEquals("笑满人间", favs.getData().get(0).getName());
        assertEquals(0, this.<FavInitBean>await(o -> model.initFav(u[0], u[1], "3", disposables, o)).getCode());
        assertEquals(0, api.getFavIs(u[0], u[1], "3").blockingFirst().getData());
        assertNotEquals(0, api.initFav(u[0], "bad", "3").blockingFirst().getCode());
    }
}
