package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import backend.BackendStandIn;
import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class ChangePadActivityTest {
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

    /** As the batch screen does (type 5): the selection is published, then the screen opens. */
    @Test
    public void aPadIsReplacedOnTheChosenRomAndTheNewOneOpens() throws Exception {
        String oldCode = PadNewInfoActivityTest.bindPad(backend, backend.issueActivationCode("VIP", 30));
        GroupPadDetailBean pad = new GroupPadDetailBean();
        pad.setInstanceCode(oldCode);
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new ArrayList<>(Collections.singletonList(pad));
        ChangePadActivity activity = Robolectric.buildActivity(ChangePadActivity.class).setup().get();
        waitUntil(() -> activity.padRomAdapter.getData().size() == 2);
        assertEquals(2, activity.padZoneAdapter.getData().size());

        activity.rvOS.measure(0, 0);
        activity.rvOS.layout(0, 0, 1080, 400);
        click(activity.rvOS.getChildAt(1));
        click(activity.findViewById(R.id.ll_new_info));
        click(button(activity, R.id.btn_02));
        waitUntil(() -> !backend.pads.containsKey(oldCode));
        String newCode = backend.pads.keySet().iterator().next();
        assertEquals("Android 12", backend.pads.get(newCode).get("romVersion").getAsString());

        click(button(activity, R.id.btn_02));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newCode, ((PadBean) play.getParcelableExtra(PlayActivity.PAD_TAG)).getInstanceCode());
        assertFalse(backend.pads.containsKey(oldCode));
    }

    /** The newest message dialog's button: it shows once the answer it waits for is in. */
    private static View button(FragmentActivity activity, int id) throws InterruptedException {
        DialogBasic<?>[] shown = new DialogBasic<?>[1];
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogBasic && f.isAdded()) shown[0] = (DialogBasic<?>) f;
            }
            return shown[0] != null;
        });
        return shown[0].getDialog().getWindow().getDecorView().findViewById(id);
    }
}
