/*
 * Exercises the order history screens against a fresh backend: listing orders, opening details,
 * paging, repaying, viewing and copying an order's pads, deleting a single order, and clearing
 * them all. Several steps hand an intent or result from one activity to the next by hand, building
 * each activity from the intent the previous one started. Destructive actions are confirmed
 * through a NewCommonDialog found by confirm.
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.transaction.TransactionTestSupport.tap;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.transaction.activity.OrderDetailsActivity;
import com.baidu.bcpoem.core.transaction.activity.OrderListActivity;
import com.baidu.bcpoem.core.transaction.activity.OrderPadAssignmentActivity;
import com.baidu.bcpoem.core.transaction.activity.PayResultActivity;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import presenter.OrderListPresenter;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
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
     * Finds the NewCommonDialog the activity is showing, for the confirm steps that follow.
     */
    private static NewCommonDialog confirm(FragmentActivity activity) {
        return TransactionTestSupport.shown(activity, NewCommonDialog.class);
    }

    @Test
    public void historyOpensAnOrderAndClearsAll() throws Exception {
        // Creates one order on the backend and returns its id.
        String orderId = TransactionTestSupport.order(backend);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitUntil(() -> activity.mAdapter.getData().size() == 1);
        // The row is created and bound through the adapter by hand, rather than waiting for the
        // list to lay it out.
        RecyclerView.ViewHolder row = activity.mAdapter.onCreateViewHolder(activity.mRecyclerView, 0);
        activity.mAdapter.onBindViewHolder(row, 0);
        // Tapping the row opens the details screen, passing the OrderBean as an extra.
        tap(row.itemView.findViewById(R.id.cl_check_view));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, ((OrderBean) details.getSerializableExtra(OrderDetailsActivity.ORDER_BEAN)).getOrderId());

        // clear all: the confirm's action sits on its second button
        tap(activity.findViewById(R.id.tv_function));
        tap(confirm(activity).getDialog().findViewById(R.id.cancel));
        // Clearing must empty both the backend and the adapter before the empty-list button is
        // tried.
        waitUntil(() -> backend.orders.isEmpty() && activity.mAdapter.getData().isEmpty());

        // the empty list offers a purchase, only where the merchant sells pads
        AppBuildConfig.supportPurchase = false;
        // supportPurchase is static; with it false the button starts nothing. The test sets it to
        // true afterwards and leaves it that way.
        tap(activity.mBtnToPay);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppBuildConfig.supportPurchase = true;
        tap(activity.mBtnToPay);
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingUpAddsTheNextPage() throws Exception {
        List<String> ids = new ArrayList<>();
        // PAGE_ROWS + 1 orders fill the first page and leave one for the second; with PAGE_ROWS at
        // 10, the list shows 10 and then 11.
        for (int i = 0; i < OrderListPresenter.PAGE_ROWS + 1; i++) ids.add(TransactionTestSupport.order(backend));
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The first load stops at exactly one page.
        waitUntil(() -> activity.mAdapter.getData().size() == OrderListPresenter.PAGE_ROWS);
        // The next page is requested directly instead of by a pull gesture.
        activity.loadNextPage();
        waitUntil(() -> activity.mAdapter.getData().size() == ids.size());
        // The order created last sits at the last index, so the second page is appended after the
        // first.
        assertEquals(ids.get(ids.size() - 1), ((OrderBean) activity.mAdapter.getData().get(ids.size() - 1)).getOrderId());
    }

    @Test
    public void detailsRepayShowPadsAndDelete() throws Exception {
        String padCode = SignedInRule.bindPad(backend);
        // An unpaid renewal order for the bound pad is placed through the pay gateway, and its id
        // is read from the response data.
        String orderId = AccountTestSupport.post(backend, "/client-api/order/pay/gateway", "{\"payMode\":\"ALIPAY\","
                + "\"bizType\":\"RENEWAL\",\"goodsId\":\"G1\",\"goodsNum\":\"1\",\"instanceCodes\":[\"" + padCode + "\"]}")
                .getAsJsonObject("data").get("orderId").getAsString();
        // A second order, so that two rows show and one is left after the delete.
        String other = TransactionTestSupport.order(backend);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Waiting for position 1 ensures that both rows are laid out before row 0 is tapped.
        waitUntil(() -> list.mRecyclerView.findViewHolderForAdapterPosition(1) != null);
        tap(list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_check_view));
        Intent open = shadowOf(list).getNextStartedActivity();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        // The tapped row is the unpaid renewal: the details screen shows "等待付款", the repay button
        // and the pad code as the name.
        assertEquals("等待付款", details.mTvPurchaseResult.getText().toString());
        assertEquals(View.VISIBLE, details.llRepay.getVisibility());
        assertEquals(padCode, details.mTvName.getText().toString());

        // repay sends the same order again, which stays unpaid; once its answer is in, repay works again
        tap(details.llRepay);
        waitUntil(() -> confirm(details) != null);
        // Repaying creates no new order, since the backend still holds two.
        assertEquals(2, backend.orders.size());
        assertEquals("NON_PAYMENT", backend.orders.get(orderId).get("orderStatus").getAsString());
        tap(confirm(details).getDialog().findViewById(R.id.ok));
        // peek leaves the intent queued, so the next line can still consume and check it.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(PayResultActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Once the repay answer is handled, the button takes taps again.
        assertTrue(details.llRepay.isClickable());

        // its pads, copied
        tap(details.mTvLook);
        Intent pads = shadowOf(details).getNextStartedActivity();
        OrderPadAssignmentActivity assignment = Robolectric.buildActivity(OrderPadAssignmentActivity.class, pads).setup().get();
        // The assignment screen lists the single pad on the order, and copying puts its code on
        // the clipboard.
        assertEquals(1, assignment.mRvList.getAdapter().getItemCount());
        tap(assignment.mTvCopy);
        ClipboardManager clipboard = (ClipboardManager) assignment.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(padCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // delete, confirmed on the dialog's second button
        tap(details.tvFunction);
        tap(confirm(details).getDialog().findViewById(R.id.cancel));
        waitUntil(details::isFinishing);
        // Deletion finishes the details screen with RESULT_OK, which the list needs in order to
        // refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // the list drops it and shows the other order alone
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        waitUntil(() -> list.mAdapter.getData().size() == 1);
        assertEquals(other, ((OrderBean) list.mAdapter.getData().get(0)).getOrderId());
        // The backend keeps only the other order.
        assertTrue(backend.orders.containsKey(other) && backend.orders.size() == 1);
    }
}
