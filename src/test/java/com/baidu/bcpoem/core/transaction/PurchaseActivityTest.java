/*
 * Drives the purchase screen from choosing a plan, count, OS and pay mode through to an order on
 * the backend. `open` waits until the backend's plans and pay modes have loaded. `payAndConfirm`
 * taps pay, confirms the dialog and checks that the failed-result screen starts with the order
 * still unpaid. The last test checks the rules that stop an order before any request is sent. Taps
 * go through `tap`, which clears the tap guards first so one tap never swallows the next.
 */
package com.baidu.bcpoem.core.transaction;

import static com.baidu.bcpoem.core.transaction.TransactionTestSupport.tap;
import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.device.SignedInRule;
import com.baidu.bcpoem.core.transaction.activity.PayResultActivity;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.dialog.PurchaseNewNumDialog;
import com.baidu.bcpoem.core.user.AccountTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TransactionTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.stop(backend);
    }

    private PurchaseActivity open(Intent intent) throws Exception {
        // The meal list and pay modes arrive from the backend after the screen is built, so the
        // test waits until the helper holds both a selected meal and a pay mode.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().resume().get();
        waitUntil(() -> activity.mPurchaseViewHelper.sCurrentSelectedSetMeal != null && activity.mPurchaseViewHelper.sCurrentPayMode != null);
        return activity;
    }

    /** Pays with the stand-in Alipay, which never pays, then confirms: the result is a failure and the order stays unpaid. */
    private JsonObject payAndConfirm(PurchaseActivity activity) throws Exception {
        tap(activity.tvPayButton);
        // Waits for the single order to reach the backend and for the confirm dialog to open; both
        // happen after the pay tap.
        waitUntil(() -> backend.orders.size() == 1 && dialog(activity) != null);
        tap(dialog(activity).getDialog().findViewById(com.baidu.packagesdk.R.id.ok));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // Status 3 is the failed state on the result screen, because the payment is never made.
        assertEquals(3, result.getIntExtra("pay_status", -1));
        // The wait above proved the backend holds exactly one order, so the first value is this
        // test's order.
        JsonObject order = backend.orders.values().iterator().next();
        assertEquals("NON_PAYMENT", order.get("orderStatus").getAsString());
        // back from the result, the pay button works again
        assertTrue(activity.tvPayButton.isClickable());
        return order;
    }

    /**
     * Returns null while no such dialog is open, which lets `waitUntil` poll for it.
     */
    private static NewCommonDialog dialog(PurchaseActivity activity) {
        return TransactionTestSupport.shown(activity, NewCommonDialog.class);
    }

    @Test
    public void newPurchaseOrdersTheChosenMealAndCountAndStaysUnpaid() throws Exception {
        PurchaseActivity activity = open(PurchaseActivity.getStartIntent(context(), "test"));
        // The first meal is preselected; the row at index 1 is the second meal, which the order
        // later records as goods G2.
        assertEquals("月卡", activity.mPurchaseViewHelper.sCurrentSelectedSetMeal.getGoodsName());
        assertEquals("支付宝", activity.tvPayWay.getText().toString());
        // Builds the row view straight from the adapter and clicks it, so the test does not depend
        // on the list's layout.
        activity.mListView.getAdapter().getView(1, null, activity.mListView).performClick();
        // the count picker, then one less
        tap(activity.tvPurchasePadNum);
        PurchaseNewNumDialog count = TransactionTestSupport.shown(activity, PurchaseNewNumDialog.class);
        // The count dialog takes typed text; ok applies it, then subtract lowers 3 to 2.
        count.etInput.setText("3");
        tap(count.okView);
        assertEquals("3", activity.tvPurchasePadNum.getText().toString());
        tap(activity.ivSubtractPadNum);
        assertEquals("2", activity.tvPurchasePadNum.getText().toString());
        // Two pads of the second meal cost 160.00, that is 80.00 each.
        assertEquals("160.00", activity.tvOrderPrice.getText().toString());
        // the second OS version, as the user taps it
        tap(activity.rvOS.findViewHolderForAdapterPosition(1).itemView.findViewById(com.baidu.packagesdk.R.id.cb_name));

        JsonObject order = payAndConfirm(activity);
        assertEquals("G2", order.get("goodsId").getAsString());
        assertEquals(2, order.get("itemCount").getAsInt());
        assertEquals("BUY", order.get("orderBizType").getAsString());
        assertEquals("Android 12", order.get("romVersion").getAsString());
    }

    @Test
    public void renewalOrdersThePadsItWasOpenedFor() throws Exception {
        // Binds a pad to the user on the backend and returns its instance code, which the renewal
        // intent carries.
        String code = SignedInRule.bindPad(backend);
        PurchaseActivity activity = open(PurchaseActivity.getRenewStartIntent(context(), code, "我的云手机", 1, "test", "ANDROID", "VIP"));
        JsonObject order = payAndConfirm(activity);
        assertEquals("RENEWAL", order.get("orderBizType").getAsString());
        // A renewal order names its pads in itemVoList, and the first item is the pad the screen
        // was opened for.
        assertEquals(code, order.getAsJsonArray("itemVoList").get(0).getAsJsonObject().get("instanceCode").getAsString());
    }

    @Test
    public void preChecksStopTheOrderBeforeTheServer() throws Exception {
        // iPhone pads need the service agreement ticked
        Intent ios = PurchaseActivity.getStartIntent(context(), "test").putExtra("in_pad_type", "IOS");
        // No order reaches the backend: the toast comes from the agreement check on the tap alone.
        PurchaseActivity activity = open(ios);
        tap(activity.tvPayButton);
        assertEquals("请勾选iPhone云手机服务协议", ShadowToast.getTextOfLatestToast());

        // WeChat above its limit offers Alipay instead: 100 quarter cards are 8000 yuan
        activity = open(PurchaseActivity.getStartIntent(context(), "test"));
        activity.mListView.getAdapter().getView(1, null, activity.mListView).performClick();
        activity.mPurchaseViewHelper.setBatchPurchaseNum(activity, 100);
        // Opens the pay-mode sheet directly so a row can be chosen by its shown name.
        activity.payModePresenter.showPaySelect();
        TransactionTestSupport.choosePayMode(activity, "微信");
        assertEquals("微信", activity.tvPayWay.getText().toString());
        tap(activity.tvPayButton);
        // Confirming the over-limit dialog switches the pay way back to Alipay instead of
        // ordering.
        tap(dialog(activity).getDialog().findViewById(com.baidu.packagesdk.R.id.ok));
        assertEquals("支付宝", activity.tvPayWay.getText().toString());

        // within the limit, WeChat must be installed
        activity.mPurchaseViewHelper.setBatchPurchaseNum(activity, 1);
        // Sets WeChat by its mode code, skipping the sheet.
        activity.mPurchaseViewHelper.onPayWaySelected(activity, activity.getPayMode("WECHAT_PAY"));
        tap(activity.tvPayButton);
        // The test environment has no WeChat client installed, so the check stops the order with a
        // toast.
        assertEquals("当前并未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // A stopped order leaves the pay button usable.
        assertTrue(activity.tvPayButton.isClickable());

        // a count is capped at 200 pads
        activity.mPurchaseViewHelper.setBatchPurchaseNum(activity, 200);
        // Adding a pad at the cap of 200 leaves the count unchanged.
        tap(activity.ivAddPadNum);
        assertEquals("200", activity.tvPurchasePadNum.getText().toString());
        // None of the checks above sent an order or started another screen.
        assertTrue(backend.orders.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static android.content.Context context() {
        return androidx.test.core.app.ApplicationProvider.getApplicationContext();
    }
}
