/*
 * Checks under Robolectric that the app's generated R ids resolve to its own resources: the app
 * name string and the launcher icon.
 */
package cn.eltalin.amj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.support.v4.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build chain: aapt's R and resource package reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void ownResourcesLoadThroughGeneratedR() {
        Application app = RuntimeEnvironment.getApplication();
        // The exact string shows the id maps to the app's own value, not just to some resource.
        assertEquals("AMJ", app.getString(R.string.app_name));
        // Only checks that a drawable is found for the mipmap id.
        assertNotNull(ContextCompat.getDrawable(app, R.mipmap.ic_launcher));
    }
}
