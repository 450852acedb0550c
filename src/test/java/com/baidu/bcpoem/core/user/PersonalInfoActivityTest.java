/*
 * Tests the personal info screen against a signed-in BackendStandIn account. The first test checks
 * the nickname and phone shown, passes a small file to onImageCropped to upload as the avatar, and
 * checks that tapping the nickname opens ModifyActivity with the nickname extras. The second test
 * removes the phone from the backend user and checks that the screen offers to bind one, starting
 * BindPhoneActivity for a result. Both tests wait on the fragment's userInfo, which is filled in
 * once the user data arrives.
 */
package com.baidu.bcpoem.core.user;

import static com.baidu.bcpoem.core.user.AccountTestSupport.PHONE;
import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;
import com.baidu.bcpoem.core.user.activity.ModifyActivity;
import com.baidu.bcpoem.core.user.activity.PersonalInfoActivity;
import com.baidu.bcpoem.core.user.view.impl.PersonalInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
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
    public void showsTheUserUploadsTheAvatarAndOpensTheNicknameEditor() throws Exception {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        PersonalInfoFragment page = activity.infoFragment;
        waitUntil(() -> page.userInfo != null);
        assertEquals("小明", page.mNickName.getText().toString());
        assertEquals(PHONE, page.tvPhone.getText().toString());

        File avatar = File.createTempFile("avatar", ".png");
        // The file holds only a few bytes; the test checks only that the upload succeeds and that
        // avatarUrl is set.
        Files.write(avatar.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // onImageCropped is called directly with the file path as the cropped result, which skips
        // picking and cropping.
        activity.onImageCropped(avatar.getPath());
        waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.users.get(PHONE).has("avatarUrl"));

        click(page.userNickNameItem);
        // The editor must be started with MODIFY_TYPE nickName and the current nickname, the same
        // extras that ModifyActivityTest builds through getStartIntent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nickName", next.getStringExtra(ModifyActivity.MODIFY_TYPE));
        assertEquals("小明", next.getStringExtra(ModifyActivity.NICK_NAME));
    }

    @Test
    public void aUserWithoutPhoneIsOfferedToBindOne() throws Exception {
        // Without a phone property the screen shows the unbound label, and the phone row leads to
        // binding instead.
        backend.users.get(PHONE).remove("phone");
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        PersonalInfoFragment page = activity.infoFragment;
        waitUntil(() -> page.userInfo != null);
        assertEquals("尚未绑定", page.tvPhone.getText().toString());

        click(page.getView().findViewById(com.baidu.packagesdk.R.id.user_phone));
        // Binding is started for a result, and the request code is REQUEST_CODE_BIND_PHONE.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(PersonalInfoFragment.REQUEST_CODE_BIND_PHONE, next.requestCode);
    }
}
