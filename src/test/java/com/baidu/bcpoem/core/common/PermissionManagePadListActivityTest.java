/*
 * Tests the per-pad camera permission list with two pads bound through activation codes. Turning
 * the master switch on stores 1 under camera plus the user id. Turning off the first pad's switch
 * then sets that pad's status to 0 and stores 0 under camera plus the user id plus the pad code.
 */
package com.baidu.bcpoem.core.common;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.common.activity.PermissionManagePadListActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagePadListActivityTest {
    private BackendStandIn backend;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
        // Two VIP codes for 30 days, each bound by its own request, give the two pads the list
        // waits for.
        bindPad(backend.issueActivationCode("VIP", 30));
        bindPad(backend.issueActivationCode("VIP", 30));
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void theMasterSwitchOpensThePerPadSwitchesKeptPerUserAndPad() throws Exception {
        PermissionManagePadListActivity activity = Robolectric.buildActivity(PermissionManagePadListActivity.class,
                PermissionManagePadListActivity.newIntent(app, "camera")).setup().get();
        waitUntil(() -> activity.padList.size() == 2);
        // The user id is read from preferences, where sign-in left it, so the switch keys can be
        // rebuilt.
        long userId = (Long) CCSPUtil.get(app, "userId", 0L);

        click(activity.ivAllSwitch);
        // With a default of 0, the assertion fails if the master key was never written.
        assertEquals(1, CCSPUtil.get(app, "camera" + userId, 0));

        // The list is not attached to a window here, so it is measured and laid out by hand at
        // 1080 by 1920 to create child rows before one can be clicked.
        activity.deviceList.measure(0, 0);
        activity.deviceList.layout(0, 0, 1080, 1920);
        click(activity.deviceList.getChildAt(0).findViewById(R.id.iv_switch));
        String padCode = activity.padList.get(0).getPadCode();
        assertEquals("0", activity.padList.get(0).getSwitchStatus());
        // The default of 1 is the opposite of the expected 0, so a missing per-pad key fails.
        assertEquals(0, CCSPUtil.get(app, "camera" + userId + padCode, 1));
    }

    /**
     * Posts the bind request with a JSON array holding the single code.
     */
    private void bindPad(String code) throws Exception {
        AccountTestSupport.post(backend, "/client-api/resource/activation-code-bind", "{\"activationCodes\":[\"" + code + "\"]}");
    }
}
