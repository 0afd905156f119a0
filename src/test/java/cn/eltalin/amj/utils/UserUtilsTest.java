/*
 * Checks under Robolectric that UserUtils keeps the login (logged-in flag, user id, token) apart
 * from the cached UserIndexBean: clearUserInfo drops only the bean, while logout resets both.
 */
package cn.eltalin.amj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.eltalin.amj.bean.UserIndexBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A login kept through UserUtils survives a user-info refresh and is gone after logout. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static UserIndexBean user(String nichen) {
        // Gson fills only data.user.nichen, the one field the assertions read.
        return new Gson().fromJson("{\"code\":0,\"data\":{\"user\":{\"nichen\":\"" + nichen + "\"}}}", UserIndexBean.class);
    }

    @Test
    public void loginIsKeptWhenUserInfoIsCleared() {
        UserUtils.saveLogin("7", "tok1");
        UserUtils.saveUserInfo(user("Tom"));
        // The token is replaced after login, so reading tok2 later shows clearUserInfo kept the
        // newer token.
        UserUtils.setUserToken("tok2");
        assertEquals("Tom", UserUtils.getUserInfo().getData().getUser().getNichen());

        UserUtils.clearUserInfo(app);

        assertNull(UserUtils.getUserInfo());
        assertTrue(UserUtils.getUserLogin());
        assertEquals("7", UserUtils.getUserId());
        assertEquals("tok2", UserUtils.getUserToken());
    }

    @Test
    public void logoutClearsTheLogin() {
        UserUtils.saveLogin("7", "tok1");
        UserUtils.saveUserInfo(user("Tom"));

        UserUtils.logout(app);

        assertFalse(UserUtils.getUserLogin());
        // After logout the id and token read back as empty strings, not null.
        assertEquals("", UserUtils.getUserId());
        assertEquals("", UserUtils.getUserToken());
        assertNull(UserUtils.getUserInfo());
    }
}
