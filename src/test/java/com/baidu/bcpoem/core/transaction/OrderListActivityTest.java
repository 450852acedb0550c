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
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.baidu.packagesdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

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

    private static NewCommonDialog confirm(FragmentActivity activity) {
        return TransactionTestSupport.shown(activity, NewCommonDialog.class);
    }

    @Test
    public void historyOpensAnOrderAndClearsAll() throws Exception {
        String orderId = TransactionTestSupport.order(backend);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitUntil(() -> activity.mAdapter.getData().size() == 1);
        RecyclerView.ViewHolder row = activity.mAdapter.onCreateViewHolder(activity.mRecyclerView, 0);
        activity.mAdapter.onBindViewHolder(row, 0);
        tap(row.itemView.findViewById(R.id.cl_check_view));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, ((OrderBean) details.getSerializableExtra(OrderDetailsActivity.ORDER_BEAN)).getOrderId());

        // clear all: the confirm's action sits on its second button
        tap(activity.findViewById(R.id.tv_function));
        tap(confirm(activity).getDialog().findViewById(R.id.cancel));
        waitUntil(() -> backend.orders.isEmpty() && activity.mAdapter.getData().isEmpty());

        // the empty list offers a purchase, only where the merchant sells pads
        AppBuildConfig.supportPurchase = false;
        tap(activity.mBtnToPay);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppBuildConfig.supportPurchase = true;
        tap(activity.mBtnToPay);
        assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsRepayShowPadsAndDelete() throws Exception {
        String padCode = SignedInRule.bindPad(backend);
        String orderId = AccountTestSupport.post(backend, "/client-api/order/pay/gateway", "{\"payMode\":\"ALIPAY\","
                + "\"bizType\":\"RENEWAL\",\"goodsId\":\"G1\",\"goodsNum\":\"1\",\"instanceCodes\":[\"" + padCode + "\"]}")
                .getAsJsonObject("data").get("orderId").getAsString();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitUntil(() -> list.mAdapter.getData().size() == 1);
        OrderBean order = (OrderBean) list.mAdapter.getData().get(0);
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.getOrderDetailsIntent(list, order)).setup();
        OrderDetailsActivity details = controller.get();
        assertEquals("等待付款", details.mTvPurchaseResult.getText().toString());
        assertEquals(View.VISIBLE, details.llRepay.getVisibility());
        assertEquals(padCode, details.mTvName.getText().toString());

        // repay sends the same order again, which stays unpaid
        tap(details.llRepay);
        waitUntil(() -> confirm(details) != null);
        assertEquals(1, backend.orders.size());
        assertEquals("NON_PAYMENT", backend.orders.get(orderId).get("orderStatus").getAsString());
        confirm(details).dismissAllowingStateLoss();

        // its pads, copied
        tap(details.mTvLook);
        Intent pads = shadowOf(details).getNextStartedActivity();
        OrderPadAssignmentActivity assignment = Robolectric.buildActivity(OrderPadAssignmentActivity.class, pads).setup().get();
        assertEquals(1, assignment.mRvList.getAdapter().getItemCount());
        tap(assignment.mTvCopy);
        ClipboardManager clipboard = (ClipboardManager) assignment.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(padCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // delete, confirmed on the dialog's second button
        tap(details.tvFunction);
        tap(confirm(details).getDialog().findViewById(R.id.cancel));
        waitUntil(details::isFinishing);
        assertTrue(backend.orders.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }
}
