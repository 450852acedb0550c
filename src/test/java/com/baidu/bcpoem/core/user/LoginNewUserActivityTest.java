/*
 * Exercises the password login screen against a BackendStandIn that is started fresh for each
 * test. Each test builds LoginNewUserActivity from getStartIntent and works the fields of its
 * LoginNewUserFragment directly, typing text and clicking buttons. It then checks toasts,
 * DataManager's access token and the values stored through CCSPUtil. The first test tries an
 * empty, a wrong and a right password, the second makes this device unknown so the login passes
 * through an SMS code, and the third checks the show-password toggle. Results that arrive
 * asynchronously are awaited with waitUntil before they are asserted.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PASSWORD;
import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.packagesdk.R;
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity;
import com.baidu.bcpoem.core.user.view.impl.LoginNewUserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginNewUserActivityTest {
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
    public void refusesEmptyAndWrongInputThenSignsInAndOpensHome() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<LoginNewUserActivity> controller = Robolectric.buildActivity(LoginNewUserActivity.class,
                LoginNewUserActivity.getStartIntent(context, true)).setup();
        LoginNewUserActivity activity = controller.get();
        LoginNewUserFragment page = activity.fragment;

        page.mUserName.setText(PHONE);
        // The toast is asserted without waiting, so the empty-password check has to happen on the
        // click itself, before any request is sent.
        click(page.mLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        page.mPassword.setText("wrong1");
        click(page.mLogin);
        // The backend rejects the wrong password asynchronously, so the toast is awaited, and no
        // access token may be stored afterwards.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DataManager.instance().getAccessTokenBean());

        page.mPassword.setText(PASSWORD);
        click(page.mLogin);
        // The activity finishes on success, so isFinishing marks the end of the whole sign-in
        // chain.
        waitUntil(activity::isFinishing);

        assertNotNull(DataManager.instance().getAccessTokenBean());
        // For PHONE the stored userId is 7001, the same id that keys knownDevices in the next
        // test.
        assertEquals(7001L, CCSPUtil.get(context, "userId", 0L));
        assertEquals(PHONE, CCSPUtil.get(context, "username", ""));
        assertEquals(PHONE, CCSPUtil.get(context, "userBindPhone", ""));
        // The stored password must not equal the typed one, so it is not kept as the plain text
        // that was entered.
        assertNotEquals(PASSWORD, CCSPUtil.get(context, "password", ""));
        // The screen is opened with true in getStartIntent, and it must both report RESULT_OK and
        // start HomeActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.bcpoem.core.home.activity.HomeActivity", next.getComponent().getClassName());
    }

    @Test
    public void aLoginFromANewDeviceIsVerifiedBySmsCodeFirst() throws Exception {
        // Only another device is registered for user 7001, so this device counts as new and the
        // login goes to SMS verification instead of signing in directly.
        backend.knownDevices.put("7001", new HashSet<>(List.of("other-pad")));
        Context context = ApplicationProvider.getApplicationContext();
        LoginNewUserActivity activity = Robolectric.buildActivity(LoginNewUserActivity.class,
                LoginNewUserActivity.getStartIntent(context, true)).setup().get();
        LoginNewUserFragment page = activity.fragment;
        page.mUserName.setText(PHONE);
        page.mPassword.setText(PASSWORD);
        click(page.mLogin);
        // The code-entry views appearing mark the verification step; there is no token yet because
        // sign-in has not completed.
        waitUntil(() -> activity.findViewById(R.id.tv_get_code) != null);
        assertNull(DataManager.instance().getAccessTokenBean());

        EditText code = activity.findViewById(R.id.et_verify_code);
        // No code has been requested yet, so this one is rejected with the wrong-code toast.
        code.setText("000000");
        click(activity.findViewById(R.id.btn_confirm));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(activity.findViewById(R.id.tv_get_code));
        waitUntil(() -> backend.verifyCodes.containsKey(PHONE));
        // backend.verifyCodes holds the code the backend issued for PHONE after tv_get_code was
        // clicked.
        code.setText(backend.verifyCodes.get(PHONE));
        click(activity.findViewById(R.id.btn_confirm));
        waitUntil(activity::isFinishing);
        assertNotNull(DataManager.instance().getAccessTokenBean());
        // After verification, this device's id from PhoneMessageUtil has been added to user 7001's
        // known devices.
        assertTrue(backend.knownDevices.get("7001").contains(PhoneMessageUtil.getUniqueCUID(context)));
        assertEquals(PHONE, CCSPUtil.get(context, "username", ""));
    }

    @Test
    public void tickingShowPasswordShowsThePasswordAsPlainText() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        LoginNewUserFragment page = Robolectric.buildActivity(LoginNewUserActivity.class,
                LoginNewUserActivity.getStartIntent(context, true)).setup().get().fragment;
        page.mPassword.setText(PASSWORD);

        // The toggle must switch the input type to a visible password and drop the masking
        // transformation, while leaving the typed text unchanged.
        click(page.mShowPassWord);

        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                page.mPassword.getInputType());
        assertFalse(page.mPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(PASSWORD, page.mPassword.getText().toString());
    }
}
