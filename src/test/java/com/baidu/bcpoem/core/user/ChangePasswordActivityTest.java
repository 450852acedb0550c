/*
 * Checks the change-password screen: its text watchers drive the clear buttons and the submit
 * button, a mismatch is caught on tap, and success changes the password on the backend. After
 * success the screen drops the stored token, finishes with RESULT_OK and sends the user to sign in
 * again. setUp signs the user in so the request carries a token.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PASSWORD;
import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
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
    public void watchersFollowTheFieldsAndSuccessAsksToSignInAgain() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        activity.mOldPassword.setText(PASSWORD);
        // Only the filled old-password field shows its clear button, and submit stays disabled
        // until all three fields have text.
        assertEquals(View.VISIBLE, activity.mOldDeletePwd.getVisibility());
        assertEquals(View.GONE, activity.mDeletePwd.getVisibility());
        assertFalse(activity.mChangePassword.isEnabled());

        activity.mNewPassword.setText("abc456");
        activity.mAgainNewPassword.setText("abc457");
        // Submit is enabled even though the two new values differ: the match check runs on the tap
        // and shows a toast.
        assertTrue(activity.mChangePassword.isEnabled());
        click(activity.mChangePassword);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        // Clearing the confirm field empties it, and the watcher disables submit again.
        click(activity.mDeletePwdConfirm);
        assertEquals("", activity.mAgainNewPassword.getText().toString());
        assertFalse(activity.mChangePassword.isEnabled());

        activity.mAgainNewPassword.setText("abc456");
        click(activity.mChangePassword);
        // The request is answered asynchronously, so the test waits until the screen finishes.
        waitUntil(activity::isFinishing);

        assertEquals("abc456", backend.users.get(PHONE).get("password").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The token is cleared on success, so the old session can no longer be used and the login
        // page opens.
        assertNull(DataManager.instance().getAccessTokenBean());
        assertEquals(LoginNewUserActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
