/*
 * Replaces one pad through the change screen, the way the batch screen starts it. The selection is
 * put in SelectedPadsHolder before the activity is built, and the screen then loads its ROM and
 * zone choices. The test picks the second ROM and confirms two dialogs. The result is a new pad on
 * the backend, the old one removed, and a PlayActivity start carrying the new pad.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;
import com.baidu.bcpoem.basic.bean.GroupPadDetailBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.core.device.activity.ChangePadActivity;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.packagesdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import holder.SelectedPadsHolder;

@RunWith(RobolectricTestRunner.class)
public class ChangePadActivityTest {
    @Rule
    public SignedInRule rule = new SignedInRule();

    /** As the batch screen does (type 5): the selection is published, then the screen opens. */
    @Test
    public void aPadIsReplacedOnTheChosenRomAndTheNewOneOpens() throws Exception {
        String oldCode = rule.bindPad();
        // The selected pad carries only its instance code, which the backend maps to the bound
        // pad.
        GroupPadDetailBean pad = new GroupPadDetailBean();
        pad.setInstanceCode(oldCode);
        // Must be set before buildActivity, since the screen takes its selection from the holder.
        SelectedPadsHolder.DefaultPadConfig.INSTANCE.selectedPads = new ArrayList<>(Collections.singletonList(pad));
        ChangePadActivity activity = Robolectric.buildActivity(ChangePadActivity.class).setup().get();
        // The backend offers two ROMs and two zones, and the zones are loaded by the time the ROMs
        // are.
        waitUntil(() -> activity.padRomAdapter.getData().size() == 2);
        assertEquals(2, activity.padZoneAdapter.getData().size());

        // rvOS is measured and laid out by hand so that getChildAt(1) returns the second ROM's
        // row.
        activity.rvOS.measure(0, 0);
        activity.rvOS.layout(0, 0, 1080, 400);
        click(activity.rvOS.getChildAt(1));
        click(activity.findViewById(R.id.ll_new_info));
        // Confirming the first dialog starts the replacement, and the old code then disappears
        // from the backend's pad map.
        click(SignedInRule.shown(activity, DialogBasic.class).getDialog().findViewById(R.id.btn_02));
        waitUntil(() -> !rule.backend.pads.containsKey(oldCode));
        // Only one pad was bound, so once the old one is gone the map's first key is the new pad's
        // code.
        String newCode = rule.backend.pads.keySet().iterator().next();
        // The new pad runs the second ROM in the list.
        assertEquals("Android 12", rule.backend.pads.get(newCode).get("romVersion").getAsString());

        // A second DialogBasic appears after the replacement, and its btn_02 opens the new pad.
        click(SignedInRule.shown(activity, DialogBasic.class).getDialog().findViewById(R.id.btn_02));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        // The PlayActivity intent carries the new pad as a PadBean under PAD_TAG.
        assertEquals(newCode, ((PadBean) play.getParcelableExtra(PlayActivity.PAD_TAG)).getInstanceCode());
        assertFalse(rule.backend.pads.containsKey(oldCode));
    }
}
