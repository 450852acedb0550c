/*
 * Checks the bind-phone screen's two pages: a phone number with password leads to an SMS code, and
 * the code binds the phone. The test reads the code the backend issued and checks the user is
 * stored under the new number, the held bind phone and the result code.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private static final String NEW_PHONE = "13900002222";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void sendsTheSmsCodeAndBindsThePhone() throws Exception {
        // No sign-in in setUp; the screen works from the typed phone and password.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mPhoneNumPager.getVisibility());

        // A seven-digit number fails the format check with a toast, before any request.
        activity.mEtPhoneNum.setText("1390000");
        activity.mEtPassword.setText("abc123");
        click(activity.mBtnNext);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        activity.mEtPhoneNum.setText(NEW_PHONE);
        click(activity.mBtnNext);
        // The code page shows only after the backend has answered the send request, which also
        // records a code for the number.
        waitUntil(() -> activity.mVerificationCodePager.getVisibility() == View.VISIBLE);
        assertTrue(backend.verifyCodes.containsKey(NEW_PHONE));

        // Types the exact code the backend issued, so the confirm succeeds.
        activity.mVcivCode.setText(backend.verifyCodes.get(NEW_PHONE));
        click(activity.mBtnConfirm);
        waitUntil(activity::isFinishing);
        // The backend now keeps the user under the new number with the password typed on the first
        // page.
        assertEquals("abc123", backend.users.get(NEW_PHONE).get("password").getAsString());
        assertEquals(NEW_PHONE, UserGlobalDataHolder.instance().getUserBindPhone());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
