package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PASSWORD;
import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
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
        click(page.mLogin);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        page.mPassword.setText("wrong1");
        click(page.mLogin);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(DataManager.instance().getAccessTokenBean());

        page.mPassword.setText(PASSWORD);
        click(page.mLogin);
        waitUntil(activity::isFinishing);

        assertNotNull(DataManager.instance().getAccessTokenBean());
        assertEquals(7001L, CCSPUtil.get(context, "userId", 0L));
        assertEquals(PHONE, CCSPUtil.get(context, "username", ""));
        assertEquals(PHONE, CCSPUtil.get(context, "userBindPhone", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.baidu.bcpoem.core.home.activity.HomeActivity", next.getComponent().getClassName());
    }
}
