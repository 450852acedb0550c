/*
 * Checks the nickname editor that ModifyActivity.getStartIntent opens with the current nickname.
 * Saving without a change only shows a toast. Saving a changed name sends it to BackendStandIn and
 * finishes the activity with PersonalInfoActivity's nickname result code.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.user.activity.ModifyActivity;
import com.baidu.bcpoem.core.user.activity.PersonalInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ModifyActivityTest {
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
    public void refusesAnUnchangedNicknameAndSavesANewOne() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ModifyActivity activity = Robolectric.buildActivity(ModifyActivity.class,
                ModifyActivity.getStartIntent(context, "nickName", "小明", null)).setup().get();
        assertEquals("小明", activity.nickNameFragment.mEtNickName.getText().toString());

        // The unchanged-nickname toast is asserted without waiting, so that check runs on the
        // click, before any request.
        click(activity.mSaveView);
        assertEquals("未修改昵称", ShadowToast.getTextOfLatestToast());

        // The trailing space has to be trimmed, because the backend is expected to end up with the
        // name without it.
        activity.nickNameFragment.mEtNickName.setText("小红 ");
        click(activity.mSaveView);
        waitUntil(activity::isFinishing);
        assertEquals("小红", backend.users.get(PHONE).get("nickName").getAsString());
        // The activity finishes with RESULT_CODE_MODIFY_NICKNAME rather than RESULT_OK.
        assertEquals(PersonalInfoActivity.RESULT_CODE_MODIFY_NICKNAME, shadowOf(activity).getResultCode());
    }
}
