/*
 * Covers the renewal picker for Android pads: choosing single pads, choosing a whole group, and
 * the 200-pad cap on select all. Every path ends in submit, which checks that PurchaseActivity was
 * started as a renewal and returns its intent so that each test can read the pad codes, pad count
 * or grade it carries. One test also opens that purchase screen to check the total price.
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.transaction.TransactionTestSupport.tap;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.transaction.activity.DevRenewActivity;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class DevRenewActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TransactionTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    /**
     * Pads load asynchronously, so the activity is returned only once its total matches the number
     * bound on the backend.
     */
    private DevRenewActivity open(int pads) throws Exception {
        Intent intent = DevRenewActivity.getStartIntent(RuntimeEnvironment.getApplication(), "ANDROID");
        DevRenewActivity activity = Robolectric.buildActivity(DevRenewActivity.class, intent).setup().get();
        waitUntil(() -> activity.getTotalPadCount() == pads);
        return activity;
    }

    /**
     * Taps submit and consumes the started intent; the -1 default makes a missing in_type extra
     * fail the renewal check.
     */
    private static Intent submit(DevRenewActivity activity) throws Exception {
        tap(activity.tvSubmit);
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(PurchaseActivity.INTENT_RENEWAL, purchase.getIntExtra("in_type", -1));
        return purchase;
    }

    @Test
    public void selectedPadsGoToPurchaseAsARenewal() throws Exception {
        String first = SignedInRule.bindPad(backend);
        SignedInRule.bindPad(backend);
        String third = SignedInRule.bindPad(backend);
        DevRenewActivity activity = open(3);
        RecyclerView list = activity.rcvPadList;
        // Rows are created and bound through the adapter by hand, and each click selects the pad
        // at positions 0 and 2. That is the first and the third bound pads, which in_pad_code
        // later carries joined by a comma.
        for (int position : new int[]{0, 2}) {
            RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
            list.getAdapter().onBindViewHolder(row, position);
            row.itemView.performClick();
        }
        assertEquals("已选2台", activity.tvSelectNum.getText().toString());
        Intent purchase = submit(activity);
        assertEquals(first + "," + third, purchase.getStringExtra("in_pad_code"));
        assertEquals(2, purchase.getIntExtra("in_renew_pad_num", 0));
    }

    @Test
    public void twoPadsRenewByGroupAtTheirGradeAndPrice() throws Exception {
        SignedInRule.bindPad(backend);
        SignedInRule.bindPad(backend);
        DevRenewActivity activity = open(2);
        // Switches the picker to its grouped view, where both pads fall into a single group.
        tap(activity.tvGroup);
        ExpandableListView groups = activity.elvList;
        waitUntil(() -> groups.getExpandableListAdapter().getGroupCount() == 1);
        // The group row is built by hand without a convertView; tapping its fl_select selects
        // every pad in the group.
        View group = groups.getExpandableListAdapter().getGroupView(0, false, null, groups);
        tap(group.findViewById(R.id.fl_select));
        waitUntil(() -> activity.getSelectedPadCount() == 2);
        Intent purchase = submit(activity);
        // Both pads share the VIP grade, which is passed on to the purchase.
        assertEquals("VIP", purchase.getStringExtra("in_pad_level"));

        // a month card for each of the two pads
        PurchaseActivity pay = Robolectric.buildActivity(PurchaseActivity.class, purchase).setup().get();
        waitUntil(() -> pay.mPurchaseViewHelper.sCurrentSelectedSetMeal != null);
        // The shown total covers both pads, so 60.00 matches 30.00 for each pad.
        assertEquals("60.00", pay.tvOrderPrice.getText().toString());
    }

    @Test
    public void selectAllStopsAtTwoHundred() throws Exception {
        // 201 pads is one more than select all may take.
        for (int i = 0; i < 201; i++) SignedInRule.bindPad(backend);
        DevRenewActivity activity = open(201);
        // Select all stops at 200 and shows the "最多选择200台云手机" toast, and submit then carries a
        // count of 200.
        tap(activity.tvAllSelect);
        assertEquals("最多选择200台云手机", ShadowToast.getTextOfLatestToast());
        assertEquals(200, activity.getSelectedPadCount());
        assertEquals(200, submit(activity).getIntExtra("in_renew_pad_num", 0));
    }
}
