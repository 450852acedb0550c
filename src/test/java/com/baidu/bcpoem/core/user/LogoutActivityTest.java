/*
 * Covers account deletion: requesting it with an SMS code in LogoutActivity, and cancelling a
 * pending deletion from the personal info screen. Both tests run against a BackendStandIn with one
 * signed-in session. They read the outcome straight from backend.users, where a deleteTime
 * property marks a pending deletion. The request test checks the masked phone number, the
 * empty-code and wrong-code toasts, then fetches a real code and expects the second step to
 * appear.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.user.activity.LogoutActivity;
import com.baidu.bcpoem.core.user.activity.PersonalInfoActivity;
import com.baidu.bcpoem.core.user.view.impl.PersonalInfoFragment;
import com.baidu.packagesdk.R;
import com.google.gson.JsonObject;
import com.baidu.bcpoem.core.user.view.impl.RequestLogoutFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    @Test
    public void sendsTheCodeAndRequestsTheDeletion() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LogoutActivity activity = Robolectric.buildActivity(LogoutActivity.class,
                LogoutActivity.getStartIntent(context, PHONE)).setup().get();
        // The activity is expected to host RequestLogoutFragment as its first fragment; the cast
        // fails if another fragment comes first.
        RequestLogoutFragment page = (RequestLogoutFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The phone number passed to getStartIntent is shown with its middle four digits masked.
        assertEquals("138****1111", page.tvLogoutPhone.getText().toString());

        click(page.btNextStep1);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        page.etLogoutHint.setText("000000");
        click(page.btNextStep1);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave the backend user without deleteTime.
        assertFalse(backend.users.get(PHONE).has("deleteTime"));

        click(page.tvCountDown);
        // A non-null countDownTimer shows that the send-code request has run, and only after that
        // is the code read from verifyCodes.
        waitUntil(() -> page.countDownTimer != null);
        page.etLogoutHint.setText(backend.verifyCodes.get(PHONE));
        click(page.btNextStep1);
        waitUntil(() -> page.llLogoutStep2.getVisibility() == View.VISIBLE);
        assertTrue(backend.users.get(PHONE).has("deleteTime"));
        // Step two becomes visible once the backend has recorded deleteTime, and the activity's
        // result is RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cancelsAPendingDeletionFromPersonalInfo() throws Exception {
        JsonObject user = backend.users.get(PHONE);
        user.addProperty("deleteTime", String.valueOf(System.currentTimeMillis()));
        // The deletion finishes 3 days plus 1 hour from now, so the remaining time starts with 03
        // days; the extra hour keeps the test's own running time from dropping it to 02.
        user.addProperty("deleteFinishTime", String.valueOf(System.currentTimeMillis() + 3 * 86400000L + 3600000L));
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        PersonalInfoFragment page = activity.infoFragment;
        waitUntil(() -> page.userInfo != null);
        assertEquals(View.VISIBLE, page.userLogoutCancle.getVisibility());
        assertTrue(page.mUserLogoutTime.getText().toString().startsWith("注销中,03天"));

        click(page.userLogoutCancle);
        // The dialog opened by the cancel click is taken as the last fragment, and its btn_02 is
        // clicked to go ahead.
        List<Fragment> dialogs = activity.getSupportFragmentManager().getFragments();
        click(((DialogFragment) dialogs.get(dialogs.size() - 1)).getDialog().findViewById(R.id.btn_02));
        waitUntil(() -> page.llLogout.getVisibility() == View.GONE);
        // user is the same JsonObject the backend holds, so a completed cancel shows here as
        // deleteTime being removed.
        assertFalse(user.has("deleteTime"));
    }
}
