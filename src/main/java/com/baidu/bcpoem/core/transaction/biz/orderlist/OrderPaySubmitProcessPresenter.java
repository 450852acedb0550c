/*
 * Drives the retry payment of an existing order from the order details screen. onCreate builds a
 * PayHelper for the order's pad code. onResume registers that helper's pay result receiver and
 * onDestroy removes it, with receiverRegistered keeping the two paired. submitPay rebuilds a pay
 * request from the activity's order bean and sends it through PayRequestStarter, whose callbacks
 * lead to the gateway failure, price error and logout handlers here. PayHelper calls back into
 * getOrderStatus and onPayResult, and the pay button llRepay is disabled from submission until a
 * failure, price error or pay result re-enables it.
 */
package com.baidu.bcpoem.core.transaction.biz.orderlist;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.bean.PayRequestBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.helper.pay.PayHelper;
import com.baidu.bcpoem.basic.helper.pay.PayUtils;
import com.baidu.bcpoem.core.transaction.activity.OrderDetailsActivity;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;
import helper.ActivationHelper;

public class OrderPaySubmitProcessPresenter extends BaseActBizPresenter<OrderDetailsActivity, BaseActBizModel>
        implements PayHelper.PayHelperCallback {

    /**
     * Null until onCreate runs; only the two order detail forwarders check for that, and the other
     * methods assume it exists.
     */
    public PayHelper           payHelper;

    // Whether the pay result receiver is currently registered
    public boolean receiverRegistered = false;

    public static final int WX_PAY_LIMIT_MONEY_REMIND = 600000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the pad code from mOrderBean, so the host activity must have its order bean set
        // before this presenter's onCreate.
        payHelper = new PayHelper(mHostActivity, mHostActivity.mOrderBean.getPadCode(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded by the flag because Android throws IllegalArgumentException when asked to
        // unregister a receiver that is not registered.
        if (receiverRegistered) {
            mHostActivity.unregisterReceiver(payHelper.wxPayReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stops repeated resumes from registering the same receiver twice; it is cleared
        // only in onDestroy, so the receiver stays registered across pauses.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("rf_action_ex_pay_result");
            mHostActivity.registerReceiver(payHelper.wxPayReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Hands the order detail result to PayHelper; the null check covers a call that arrives before
     * onCreate has created the helper.
     */
    public void onOrderDetailSuccess(OrderConfirm orderConfirm) {
        if (payHelper != null) {
            payHelper.onOrderDetailSuccess(orderConfirm);
        }
    }

    public void onOrderDetailFail() {
        if (payHelper != null) {
            payHelper.onOrderDetailFail();
        }
    }

    @Override
    public void getOrderStatus(String orderId) {
        mHostActivity.showLoading("请稍候");
        mHostActivity.getOrderQuery(orderId);
    }

    public void gateWayV2Failed(String msg) {
        // Returns early when the activity is no longer alive, so no view of a finished screen is
        // touched.
        if (!LifeCycleChecker.isActivitySurvival(mHostActivity)) return;
        mHostActivity.stopLoading();
        if (mHostActivity.llRepay != null) {
            mHostActivity.llRepay.setClickable(true);
            mHostActivity.llRepay
                    .setBackgroundResource(R.drawable.base_bg_fillet_gradual_red_0dp);
        }
        ToastHelper.show( msg);
        // Pairs with the onGateWayRequestStart call that submitPay makes before sending the
        // request.
        payHelper.onGatewayV2Fail();
    }

    public void gateWayV2PriceError() {
        if (!LifeCycleChecker.isActivitySurvival(mHostActivity)) return;

        if (mHostActivity.llRepay != null) {
            mHostActivity.llRepay.setClickable(true);
            mHostActivity.llRepay.setBackgroundResource(R.drawable.base_bg_fillet_gradual_red_0dp);
        }
        // Unlike the failure path, this does not stop loading; loading ends only when the dialog
        // is dismissed, through hideLoadingAndResume. The dialog has no title and no cancel
        // option, only the confirm label.
        NewCommonDialog dialog = new NewCommonDialog();
        dialog.isContentCenter(true);
        dialog.isNeedCancel(false);
        dialog.isNeedTitle(false);
        dialog.setonDismissListener(() -> hideLoadingAndResume());
        mHostActivity.openDialog(dialog, dialog.getArgumentsBundle("", mHostActivity.getResources()
                .getString(R.string.transaction_confirm_order_price_error_string), "确认", ""));
    }

    public void submitPay() {
        // Loading is shown and the button disabled before anything is sent, so a second tap cannot
        // start another request while this one is pending.
        mHostActivity.showLoading("请稍候");
        mHostActivity.llRepay.setClickable(false);
        mHostActivity.llRepay.setBackgroundResource(R.drawable.basic_bg_fillet_gray_0);
        payHelper.onGateWayRequestStart();
        if (mHostActivity.mOrderBean != null
                && !TextUtils.isEmpty(mHostActivity.mOrderBean.getPayMode())) {
            PayRequestBean payRequestBean = new PayRequestBean();
            // Only BUY and RENEWAL fill in goods and pay mode, and RENEWAL also names the pad
            // codes to renew; any other biz type sends only the common fields set below.
            if (TextUtils.equals(mHostActivity.mOrderBean.getOrderBizType(),
                    "BUY")) {
                payRequestBean.setGoodsId(mHostActivity.mOrderBean.getGoodsId());
                payRequestBean.setGoodsName(mHostActivity.mOrderBean.getGoodsName());
                payRequestBean.setPayModeCode(mHostActivity.mOrderBean.getPayMode());
                payRequestBean.setBizType("BUY");
            } else if (TextUtils.equals(mHostActivity.mOrderBean.getOrderBizType(),
                    "RENEWAL")) {
                payRequestBean.setPadCodes(mHostActivity.mOrderBean.getPadCode());
                payRequestBean.setGoodsId(mHostActivity.mOrderBean.getGoodsId());
                payRequestBean.setGoodsName(mHostActivity.mOrderBean.getGoodsName());
                payRequestBean.setPayModeCode(mHostActivity.mOrderBean.getPayMode());
                payRequestBean.setBizType("RENEWAL");
            }
            // Reads the stored user id with a default of 0L, so a missing id is sent as "0".
            payRequestBean.setUserId(String.valueOf(
                    ((Long) CCSPUtil.get(mHostActivity, "userId", 0L)).longValue()));
            payRequestBean.setGoodsNum(mHostActivity.mOrderBean.getItemCount());
            // Marks the request as a retry of the existing order, identified by that order's own
            // id.
            payRequestBean.setOrderType("RETRY");
            payRequestBean.setOrderId(mHostActivity.mOrderBean.getOrderId());
            // No reference is kept; the starter's callbacks reach this presenter through the inner
            // class's outer instance.
            new PayRequestStarter(this, payRequestBean);
        }
    }

    /**
     * Shows the message, lets ActivationHelper handle the logout, then closes the details screen.
     */
    public void onLoginOut(String msg) {
        ToastHelper.show(msg);
        ActivationHelper.handleLoginOut(mHostActivity);
        mHostActivity.finish();
    }

    @Override
    public void onPayResult(String orderId, String orderType, int payResult, String outTradeNo,
            OrderConfirm orderCreateResponse) {
        // Restores the button for another attempt before ActivationHelper handles the outcome.
        mHostActivity.llRepay.setClickable(true);
        mHostActivity.llRepay.setBackgroundResource(R.drawable.base_bg_fillet_gradual_red_0dp);
        ActivationHelper.handlePayResult(mHostActivity, orderId, orderType, payResult, outTradeNo,
                orderCreateResponse);
    }

    /**
     * Used only as the price error dialog's dismiss action.
     */
    private void hideLoadingAndResume() {
        mHostActivity.stopLoading();
    }

    /**
     * Creates the order at the server and hands the answer to the pay SDK. An inner class: PayUtils
     * sends from its constructor, and a local refusal (no user id, no WeChat) reaches this
     * presenter even then.
     */
    public class PayRequestStarter extends PayUtils {
        public PayRequestStarter(OrderPaySubmitProcessPresenter presenter, PayRequestBean bean) {
            super(bean);
        }

        @Override
        public void success(JSONObject data, PayRequestBean bean) {
            // Loading ends before PayHelper takes over. The order id comes from the nested "data"
            // object of the response, and the price comes from the activity's order bean.
            mHostActivity.stopLoading();
            payHelper.onGatewayV2Success(bean.getOs(), bean.getPayModeCode(), data,
                    data.getJSONObject("data").getString("orderId"), mHostActivity.mOrderBean.getOrderPrice(), true);
        }

        /**
         * Failure, logout and price mismatch each hand off to the presenter handler of the same
         * purpose.
         */
        @Override
        public void failure(String msg) {
            gateWayV2Failed(msg);
        }

        @Override
        public void loginOut(String msg) {
            onLoginOut(msg);
        }

        @Override
        public void onPurchasePriceMismatchError() {
            gateWayV2PriceError();
        }
    }
}
