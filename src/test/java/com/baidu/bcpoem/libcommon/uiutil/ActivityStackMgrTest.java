/*
 * Tests ActivityStackMgr, a shared instance that tracks added Activities. It checks closing one
 * Activity by a name, and closing every Activity above a named class. Three empty Activity
 * subclasses give each tracked screen its own class name.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityStackMgrTest {
    /**
     * These subclasses are empty and exist only so that each Activity has a distinct class name
     * for the name-based calls.
     */
    public static class HomeActivity extends Activity {
    }

    public static class PurchaseActivity extends Activity {
    }

    public static class WebActivity extends Activity {
    }

    @Test
    public void screensCloseByNameAndDownToTheOneNamed() {
        ActivityStackMgr stack = ActivityStackMgr.getInstance();
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity purchase = Robolectric.buildActivity(PurchaseActivity.class).create().get();
        Activity web = Robolectric.buildActivity(WebActivity.class).create().get();
        for (Activity activity : Arrays.asList(home, purchase, web)) {
            stack.addActivity(activity);
        }

        // "Purchase" is only part of the class name, yet PurchaseActivity is finished and dropped
        // from the list, so a partial name is expected to match.
        stack.finishActivityByName("Purchase");
        assertTrue(purchase.isFinishing());
        assertFalse(stack.getAllActivities().contains(purchase));
        assertFalse(web.isFinishing());

        // exitToActivity takes the full class name, finishes the Activities added after that one
        // and keeps it.
        stack.exitToActivity(HomeActivity.class.getName());
        assertTrue(web.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(Arrays.asList(home), stack.getAllActivities());
        // The instance comes from getInstance, so the remaining entry is removed to keep it out of
        // other tests.
        stack.removeActivity(home);
    }
}
