/*
 * Checks the pad picker for batch operations, opened with type 1, whose submit leads to a reboot
 * dialog. Bound pads load into one group of an expandable adapter. The tests click views built
 * straight from the adapter rather than rows laid out on screen.
 */
package com.baidu.bcpoem.core.device;

import static com.baidu.bcpoem.core.user.AccountTestSupport.click;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.core.device.activity.BatchOpSelectPadsActivity;
import com.baidu.bcpoem.core.device.dialog.DevRebootDialog;
import com.baidu.bcpoem.core.device.view.impl.SelectPadListFragment;
import com.baidu.packagesdk.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatchOpSelectPadsActivityTest {
    @Rule
    public SignedInRule rule = new SignedInRule();
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void padsPickedByGroupAreRebootedAndAFaultyOneCannotBePicked() throws Exception {
        String padCode = rule.bindPad();
        String faulty = rule.bindPad();
        // A validStatus of 0 in the backend record makes this second pad faulty.
        rule.backend.pads.get(faulty).addProperty("validStatus", 0);
        BatchOpSelectPadsActivity activity = Robolectric.buildActivity(BatchOpSelectPadsActivity.class,
                BatchOpSelectPadsActivity.getStartIntent(app, 1)).setup().get();
        SelectPadListFragment list = activity.padListFragment;
        // The list loads asynchronously, so the test waits for the adapter and its single group.
        waitUntil(() -> list.adapter != null && list.adapter.getGroupCount() == 1);
        // Children are counted only once the group is expanded.
        list.expandableListView.expandGroup(0);
        waitUntil(() -> list.adapter.getChildrenCount(0) == 2);
        // Submit stays disabled while no pad is selected.
        assertFalse(activity.tvSubmit.isEnabled());

        // The two pads may come back in either order, so the faulty pad's child index is read from
        // the adapter: 0 if it is first, otherwise 1. 1 - bad is then the healthy pad's index.
        int bad = list.adapter.getGroupPads(0)[0].getInstanceCode().equals(faulty) ? 0 : 1;
        // Clicking the faulty pad's row only shows the fault toast. The count below shows it was
        // not selected.
        click(list.adapter.getChildView(0, bad, false, null, list.expandableListView));
        assertEquals("云手机故障", ShadowToast.getTextOfLatestToast());
        click(list.adapter.getChildView(0, 1 - bad, true, null, list.expandableListView));
        assertEquals("已选择1台云手机", activity.tvSelectedTip.getText().toString());
        assertTrue(activity.tvSubmit.isEnabled());

        click(activity.tvSubmit);
        // Confirming the reboot dialog sends the command, and only the selected pad's backend
        // record gains a lastCommand.
        click(SignedInRule.shown(activity, DevRebootDialog.class).getDialog().findViewById(R.id.btn_re_boot));
        waitUntil(activity::isFinishing);
        assertEquals("instance-reboot", rule.backend.pads.get(padCode).get("lastCommand").getAsString());
        assertFalse(rule.backend.pads.get(faulty).has("lastCommand"));
    }

    @Test
    public void aClosedGroupCountsItsPadsAndTickingItPicksThemAll() throws Exception {
        // Three pads, all in the default group.
        for (int i = 0; i < 3; i++) rule.bindPad();
        BatchOpSelectPadsActivity activity = Robolectric.buildActivity(BatchOpSelectPadsActivity.class,
                BatchOpSelectPadsActivity.getStartIntent(app, 1)).setup().get();
        SelectPadListFragment list = activity.padListFragment;
        waitUntil(() -> list.adapter != null && list.adapter.getGroupCount() == 1);
        // A header built collapsed still shows the group's pad count, with a trailing space in the
        // text.
        View header = list.adapter.getGroupView(0, false, null, list.expandableListView);
        assertEquals("共3台 ", ((TextView) header.findViewById(R.id.tv_count)).getText().toString());

        // Ticking the header's select area picks all three pads, although the group was never
        // expanded.
        click(header.findViewById(R.id.fl_select));
        waitUntil(() -> "已选择3台云手机".equals(activity.tvSelectedTip.getText().toString()));
    }
}
