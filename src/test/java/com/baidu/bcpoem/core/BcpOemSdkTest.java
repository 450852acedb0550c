/*
 * Opens the cloud phone entry from a host activity and checks that it fills the application
 * holder. With no signed-in user, it must then start the login screen, flagged to go on to the
 * main screen.
 */
package com.baidu.bcpoem.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BcpOemSdkTest {

    @Test
    public void withNoUserThePartStartsAndItsLoginComesFirstThenHome() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BcpOemSdk.getInstance().openCloudPhone(host);
        // The first open must have filled the holder with the application context.
        assertSame(ApplicationProvider.getApplicationContext(), SingletonHolder.application);
        // an earlier test's user may still be kept in this process: sign out, then open again
        DataManager.instance().setToken(host, null);
        // Activities started by the first open are dropped, so the next started activity is the
        // one from the second open.
        shadowOf(host).clearNextStartedActivities();
        BcpOemSdk.getInstance().openCloudPhone(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginNewUserActivity.class.getName(), next.getComponent().getClassName());
        // go_main defaults to false here, so a missing extra fails the assertion.
        assertTrue(next.getBooleanExtra("go_main", false));
    }
}
