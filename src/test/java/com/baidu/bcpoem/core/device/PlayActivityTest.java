package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.baidu.packagesdk.R;
import com.mci.play.PlaySdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.BackendStandIn;
import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    BackendStandIn backend;
    String code;

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        AccountTestSupport.signIn(backend, "play-1");
        code = SignedInRule.bindPad(backend);
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    /** The pad as the list hands it on: its connect info from the backend, published in the holder. */
    static PadBean padFromList(String code) throws Exception {
        PadBean[] got = new PadBean[1];
        DataManager.instance().getConnectInfo(code).subscribe(result -> got[0] = new Gson().fromJson(
                JsonParser.parseString(result.getResponse()).getAsJsonObject().get("data"), PadBean.class));
        waitUntil(() -> got[0] != null);
        PadBean pad = got[0];
        DeviceBean device = new DeviceBean();
        device.getPadList().add(pad);
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.deviceBean = device;
        return pad;
    }

    static PlayActivity open(PadBean pad) {
        Intent intent = PlayActivity.getStartIntent(ApplicationProvider.getApplicationContext(), pad, 0, null, null, 0L,
                Collections.emptyList(), false);
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void padPlaysAfterItsSplashAndTwoBacksAskBeforeLeaving() throws Exception {
        backend.pads.get(code).addProperty("padType", "IOS");
        PadBean pad = padFromList(code);
        PlayActivity activity = open(pad);
        SwPlayFragment play = activity.playFragment;

        PlaySdkManager sdk = play.playerPresenter.sdkManager;
        assertTrue(sdk.connected);
        assertEquals(code, sdk.padCode);
        assertEquals(backend.url(), "http://" + sdk.controlIp + ":" + sdk.controlPort);
        assertEquals(View.GONE, play.mLoadingView.getVisibility());
        waitUntil(() -> !activity.splashHelper.showing);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次返回云手机列表", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.exitDialog.isResumed());
        click(activity.exitDialog.okView);
        assertTrue(activity.isFinishing());
        assertFalse(sdk.connected);
    }

    static void tap(PlayActivity activity, int id) {
        click(activity.findViewById(id));
    }

    @Test
    public void onScreenKeysAndTypedTextGoToThePad() throws Exception {
        PlayActivity activity = open(padFromList(code));
        PlaySdkManager sdk = activity.playFragment.playerPresenter.sdkManager;
        int[] ids = {R.id.professional_home, R.id.professional_back, R.id.professional_change, R.id.llt_voice_add,
                R.id.llt_voice_del, R.id.iv_left_move_cursor, R.id.iv_right_move_cursor, R.id.iv_keyboard_del, R.id.iv_keyboard_enter};
        for (int id : ids) tap(activity, id);
        int[] sent = sdk.keyEvents.stream().mapToInt(key -> key[1]).toArray();
        assertArrayEquals(new int[]{172, 158, 122, 115, 114, 174, 175, 127, 173}, sent);

        activity.playFragment.etInput.setText("你好");
        tap(activity, R.id.btn_submit);
        assertEquals("你好\0", new String(sdk.clipboard.get(0)));
        assertEquals("", activity.playFragment.etInput.getText().toString());

        activity.playFragment.onDialogClickProfessionalMode();
        assertFalse(activity.playFragment.getControlMode());
        assertEquals(1, CCSPUtil.get(activity, "PAD_USE_MODE", 0));
        tap(activity, R.id.mode_normal_llt);
        assertTrue(activity.playFragment.getControlMode());
        assertEquals(0, CCSPUtil.get(activity, "PAD_USE_MODE", 1));
    }
}
