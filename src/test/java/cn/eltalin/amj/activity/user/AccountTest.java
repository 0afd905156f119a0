/*
 * Drives the account flow end to end under Robolectric against the server that JobBase provides:
 * registering from the user tab, editing every profile field, changing the avatar and the
 * password, clearing the cache, logging out and logging back in with the new password. Small
 * helpers click views with the main looper drained, fill text fields, read labels and tap items in
 * the latest dialog by their visible text, so each step goes through the screens' own click
 * handlers. The tests also read the server's copy of the user through their own api, while the
 * screens share the login kept by UserUtils.
 */
package cn.eltalin.amj.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.eltalin.amj.JobBase;
import cn.eltalin.amj.R;
import cn.eltalin.amj.activity.main.MainActivity;
import cn.eltalin.amj.activity.main.SplashActivity;
import cn.eltalin.amj.bean.UserIndexBean;
import cn.eltalin.amj.presenter.HttpModule;
import cn.eltalin.amj.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account (job 11): register and log in, the user tab, the profile screen, logout. */
public class AccountTest extends JobBase {
    {
        // Builds a ServiceApi for this instance so the tests can check what the server stored
        // without going through a screen; JUnit 4 creates a new instance for each test method, so
        // each test gets its own.
        api = new HttpModule().provideServiceApi();
    }

    /**
     * Drains the main looper before and after the click, so the click is not swallowed and any
     * work it posts to the main thread has run before the test checks the result.
     */
    private static void press(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per looper turn
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only replaces the field's text; nothing is submitted until a later press.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * True only when the newest toast has exactly this text; a null latest toast gives false, and
     * a matching toast from an earlier step still counts if nothing newer was shown.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Taps an item of the dialog (AlertView) shown last. */
    private static void choose(String item) {
        // Fails with the item's name when nothing in the latest dialog's window matches and
        // accepts the click; the looper is then idled so the item's handler has finished before
        // the next step.
        if (!tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item)) throw new AssertionError(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: a TextView whose text equals the item is clicked and the result of
     * performClick is returned, otherwise each child of a ViewGroup is searched in order and the
     * first successful click ends the search. performClick returns false when the view has no
     * click listener, so such a match lets the search go on into later siblings.
     */
    private static boolean tap(View v, String item) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(item)) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), item)) return true;
        }
        return false;
    }

    /**
     * True only while the latest dialog exists, is still showing, and the text is among those that
     * texts gathers from its window.
     */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    /**
     * Starts at the splash screen, waits until it starts its next activity, builds MainActivity
     * from that very intent and switches to the user tab. The controller is returned so that
     * account can pause and resume the main screen after a login or logout before it checks the
     * tab.
     */
    private static ActivityController<MainActivity> main() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        press(mc.get(), R.id.menu_user_layout);
        return mc;
    }

    /**
     * The outcome comes back later, so callers wait on a toast or on the screen finishing.
     */
    private static void login(LoginActivity login, String name, String pass) {
        type(login, R.id.et_login_name, name);
        type(login, R.id.et_login_pass, pass);
        press(login, R.id.btn_login_submit);
    }

    /**
     * The editor's input and save button are looked up on the same activity, so a row opens an
     * editor inside the profile screen; each call edits one field.
     */
    private static void edit(UserModifyActivity m, int layout, String value) {
        press(m, layout);
        type(m, R.id.edit_input, value);
        press(m, R.id.edit_save);
    }

    @Test
    public void account() throws Exception {
        ActivityController<MainActivity> mc = main();
        MainActivity main = mc.get();
        // Before any login the user tab shows the log-in prompt.
        settle();
        assertTrue(shows(main, "点击登录"));

        press(main, R.id.ll_user_info);
        LoginActivity login = next(main, LoginActivity.class);
        // Switches the login screen to its other mode and fills the email, so submitting the new
        // name alice creates the account and logs it in.
        press(login, R.id.tv_login_switch);
        type(login, R.id.et_login_email, "a@x.cn");
        login(login, "alice", "pw1");
        waitFor(login::isFinishing);
        // The user tab is checked only after a pause and resume: the name, ordinary membership and
        // zero coins.
        mc.pause().resume();
        waitFor(() -> shows(main, "alice") && shows(main, "普通会员 金币：0"));

        // Writes 4096 bytes into the cache directory so that the cache size shown later is not
        // zero, which the clear-cache check relies on.
        try (FileOutputStream junk = new FileOutputStream(new File(main.getCacheDir(), "junk"))) {
            junk.write(new byte[4096]);
        }
        press(main, R.id.ll_user_info);
        UserModifyActivity m = next(main, UserModifyActivity.class);
        // The profile shows the registered name and email, with sex still at its default.
        assertEquals("alice a@x.cn 保密", text(m, R.id.info_name_txt) + " " + text(m, R.id.info_email_txt) + " " + text(m, R.id.info_sex_txt));
        // An empty QQ is refused with a toast.
        edit(m, R.id.info_qq_layout, "");
        assertTrue(toast("请填写QQ"));
        edit(m, R.id.info_name_layout, "Ali");
        edit(m, R.id.info_email_layout, "b@x.cn");
        edit(m, R.id.info_qq_layout, "12345");
        edit(m, R.id.info_phone_layout, "13800000000");
        press(m, R.id.info_sex_layout);
        choose("女");
        // One save sends all the edits, including the sex picked in the dialog, and the server's
        // copy is then read back to confirm each field.
        press(m, R.id.info_save);
        waitFor(() -> toast("修改成功"));
        UserIndexBean.DataBean.UserBean u = api.getUserIndex(UserUtils.getUserId(), UserUtils.getUserToken()).blockingFirst().getData().getUser();
        assertEquals("Ali b@x.cn 12345 13800000000 女", u.getNichen() + " " + u.getEmail() + " " + u.getQq() + " " + u.getTel() + " " + u.getSex());

        // avatar: the album's answer goes through onActivityResult to CropActivity and back, then user/logo
        File pic = new File(m.getCacheDir(), "pick.png");
        // Writes a real 40 by 30 PNG so that the picked file is a valid image.
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        press(m, R.id.info_logo_layout);
        choose("从相册选择");
        // The album pick is answered by hand: the intent it started gets RESULT_OK with the file's
        // Uri, and the screen then starts CropActivity.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        Intent toCrop = shadowOf(m).getNextStartedActivity();
        // CropActivity is built from that intent and its own result code and intent go back to the
        // profile screen as the answer; the saved user's picture path is then polled until it
        // contains /logo/.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        shadowOf(m).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> UserUtils.getUserInfo() != null && UserUtils.getUserInfo().getData().getUser().getPic().contains("/logo/"));

        press(m, R.id.info_pass_layout);
        // The password row opens the same editor but masks what is typed.
        assertTrue(((EditText) m.findViewById(R.id.edit_input)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(m, R.id.edit_input, "pw2");
        press(m, R.id.edit_save);
        waitFor(() -> toast("密码修改成功"));

        // The junk file written earlier keeps the label above zero; confirming the clear dialog
        // resets it to 0K.
        assertFalse(text(m, R.id.info_cache_txt).startsWith("0"));
        press(m, R.id.info_cache_layout);
        choose("确定");
        assertEquals("0K", text(m, R.id.info_cache_txt));

        // Logging out finishes the profile screen; after a pause and resume the tab shows the
        // log-in prompt again.
        press(m, R.id.user_exit);
        assertTrue(m.isFinishing());
        mc.pause().resume();
        settle();
        assertTrue(shows(main, "点击登录"));

        press(main, R.id.ll_user_info);
        login = next(main, LoginActivity.class);
        // Logging in with the changed password works, and the tab shows the new nickname, so both
        // edits reached the server.
        login(login, "alice", "pw2");
        waitFor(login::isFinishing);
        mc.pause().resume();
        waitFor(() -> shows(main, "Ali"));
    }

    @Test
    public void loginRefusedBeforeAnyCallOrWithTheServersMessage() {
        // bob is registered straight through the api so the screen starts with an existing
        // account.
        api.registerPass("bob", "pw", "").blockingFirst();
        LoginActivity login = open(LoginActivity.class, new Intent());
        login(login, "bob", "");
        assertTrue(toast("账号或密码不能为空"));
        assertNull(ShadowDialog.getLatestDialog()); // no request, so no waiting dialog
        // A wrong password does reach the server; its message is shown as a toast, the screen
        // stays open and no login is kept.
        login(login, "bob", "bad");
        waitFor(() -> toast("用户名或密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.getUserLogin());
    }

    @Test
    public void expiredTokenSendsTheUserToLogIn() {
        api.registerPass("carol", "pw", "").blockingFirst();
        // The uid comes from the first login answer and the token from a second one.
        String uid = api.login("carol", "pw").blockingFirst().getData().getUid();
        UserUtils.saveLogin(uid, api.login("carol", "pw").blockingFirst().getData().getToken());
        UserUtils.setNeedToRefresh(true);
        // the password changed elsewhere: the kept token stops working
        assertEquals(0, api.updateUserPass(uid, UserUtils.getUserToken(), "pw2").blockingFirst().getCode());

        // The app starts with a token the server no longer accepts: it shows the expiry toast,
        // drops the login and opens LoginActivity from the main screen.
        MainActivity main = main().get();
        waitFor(() -> toast("登录已失效，请重新登录"));
        assertFalse(UserUtils.getUserLogin());
        LoginActivity login = next(main, LoginActivity.class);
        login(login, "carol", "pw2");
        waitFor(login::isFinishing);
        assertTrue(UserUtils.getUserLogin());
    }

    @Test
    public void versionCheckSaysNewestOrOffersTheUpdate() {
        // The screen is opened without a login; only the version row is used.
        UserModifyActivity m = open(UserModifyActivity.class, new Intent());
        press(m, R.id.info_version_layout);
        waitFor(() -> dialogShows("已是最新版本"));

        // Lowering the installed versionName in Robolectric's package manager makes the server's
        // version the newer one, so the second check offers the update.
        shadowOf(m.getPackageManager()).getInternalMutablePackageInfo(m.getPackageName()).versionName = "0.9";
        press(m, R.id.info_version_layout);
        waitFor(() -> dialogShows("立即更新"));
        choose("立即更新");
        Intent update = shadowOf(m).getNextStartedActivity();
        // The update is an ACTION_VIEW intent for the app page on the server's host:
        // /index.php/app/android/ in the base url is swapped for /page/app.html.
        assertEquals(Intent.ACTION_VIEW + " " + server.baseUrl().replace("/index.php/app/android/", "/page/app.html"),
                update.getAction() + " " + update.getDataString());
    }
}
