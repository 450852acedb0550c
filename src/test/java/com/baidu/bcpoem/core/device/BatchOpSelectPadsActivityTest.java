package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.device.activity.BatchOpSelectPadsActivity;
import com.baidu.bcpoem.core.device.dialog.DevRebootDialog;
import com.baidu.bcpoem.core.device.view.impl.SelectPadListFragment;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class BatchOpSelectPadsActivityTest {
    private BackendStandIn backend;
    private final Application app = ApplicationProvider.getApplicationContext();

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
    public void padsPickedByGroupAreRebootedAndAFaultyOneCannotBePicked() throws Exception {
        String padCode = PadNewInfoActivityTest.bindPad(backend, backend.issueActivationCode("VIP", 30));
        String faulty = PadNewInfoActivityTest.bindPad(backend, backend.issueActivationCode("VIP", 30));
        backend.pads.get(faulty).addProperty("validStatus", 0);
        BatchOpSelectPadsActivity activity = Robolectric.buildActivity(BatchOpSelectPadsActivity.class,
                BatchOpSelectPadsActivity.getStartIntent(app, 1)).setup().get();
        SelectPadListFragment list = activity.padListFragment;
        waitUntil(() -> list.adapter != null && list.adapter.getGroupCount() == 1);
        list.expandableListView.expandGroup(0);
        waitUntil(() -> list.adapter.getChildrenCount(0) == 2);
        assertFalse(activity.tvSubmit.isEnabled());

        int bad = list.adapter.getGroupPads(0)[0].getInstanceCode().equals(faulty) ? 0 : 1;
        click(list.adapter.getChildView(0, bad, false, null, list.expandableListView));
        assertEquals("云手机故障", ShadowToast.getTextOfLatestToast());
        click(list.adapter.getChildView(0, 1 - bad, true, null, list.expandableListView));
        assertEquals("已选择1台云手机", activity.tvSelectedTip.getText().toString());
        assertTrue(activity.tvSubmit.isEnabled());

        click(activity.tvSubmit);
        DevRebootDialog reboot = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DevRebootDialog) reboot = (DevRebootDialog) f;
        }
        View rebootButton = reboot.getDialog().findViewById(R.id.btn_re_boot);
        click(rebootButton);
        waitUntil(activity::isFinishing);
        assertEquals("instance-reboot", backend.pads.get(padCode).get("lastCommand").getAsString());
        assertFalse(backend.pads.get(faulty).has("lastCommand"));
    }
}
