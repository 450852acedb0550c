/*
 * Drives payment on the purchase screen, for both new purchases and renewals. onCreate builds a
 * PayHelper for the pad code passed in the intent. Its pay result receiver is registered in
 * onResume and unregistered in onDestroy, or by submitPay when the button shows its next step
 * label. submitPay checks the pay mode, the WeChat limit, the selected set meal and the iOS
 * agreement, then builds a PayRequestBean from the view helper's current selection and sends it
 * through PayRequestStarter, whose callbacks reach the failure, price error and logout handlers.
 * tvPayButton stays disabled while a request is pending and is re-enabled on failure, price error
 * or onPayResult.
 */
package com.baidu.bcpoem.core.transaction.biz.purchase;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.bean.PayRequestBean;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.helper.pay.PayHelper;
import com.baidu.bcpoem.basic.helper.pay.PayUtils;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;
import helper.ActivationHelper;

public class PaySubmitProcessPresenter extends BaseActBizPresenter<PurchaseActivity, BaseActBizModel> implements PayHelper.PayHelperCallback {

    /**
     * Null until onCreate runs; only the two order detail forwarders check for that.
     */
    public PayHelper           payHelper;

    // Whether the pay result receiver is currently registered
    public boolean receiverRegistered = false;

    public static final int WX_PAY_LIMIT_MONEY_REMIND  = 600000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the pad code from the launching intent, so intentPadCode must be set before this
        // presenter's onCreate.
        payHelper = new PayHelper(mHostActivity, mHostActivity.intentPadCode, this);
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
        // The flag stops repeated resumes from registering twice; it is reset in onDestroy and in
        // submitPay's next step branch, and either reset lets a later resume register the receiver
        // again.
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("rf_action_ex_pay_result");
            mHostActivity.registerReceiver(payHelper.wxPayReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    /**
     * Forwards the order detail result; the null check covers a call that arrives before onCreate.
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
        // Returns early when the activity is no longer alive; otherwise it ends loading, restores
        // the button, shows the message and tells PayHelper, pairing with onGateWayRequestStart.
        if (!LifeCycleChecker.isActivitySurvival(mHostActivity)) return;
        mHostActivity.stopLoading();
        if (mHostActivity.tvPayButton != null) {
            mHostActivity.tvPayButton.setClickable(true);
            mHostActivity.tvPayButton.setBackgroundResource(R.drawable.base_bg_fillet_gradual_red_0dp);
        }
        ToastHelper.show( msg);
        payHelper.onGatewayV2Fail();
    }

    public void gateWayV2PriceError() {
        if (!LifeCycleChecker.isActivitySurvival(mHostActivity)) return;
        if (mHostActivity.tvPayButton != null) {
            mHostActivity.tvPayButton.setClickable(true);
            mHostActivity.tvPayButton.setBackgroundResource(R.drawable.base_bg_fillet_gradual_red_0dp);
        }
        // Loading is not stopped here but when the dialog is dismissed. The dialog has no title
        // and no cancel option, only the confirm label.
        NewCommonDialog dialog = new NewCommonDialog();
        dialog.isContentCenter(true);
        dialog.isNeedCancel(false);
        dialog.isNeedTitle(false);
        // Unlike the order details screen, dismissing this dialog also reloads the goods.
        dialog.setonDismissListener(() -> finishRefreshAndHideLoading());
        mHostActivity.openDialog(dialog, dialog.getArgumentsBundle("", mHostActivity.getResources().getString(R.string.transaction_confirm_order_price_error_string), "确认", ""));
    }


    public void submitPay() {
        // The checks run in order, and each can return before anything is sent: pay mode present,
        // WeChat limit, next step label, set meal and pay mode selected, then the iOS agreement.
        PayMode payMode = mHostActivity.mPurchaseViewHelper.sCurrentPayMode;
        if (null == payMode) {
            ToastHelper.show("支付方式异常，请联系客服");
            return;
        }
        // WeChat Pay above the limit: offer switching to Alipay instead
        if ("WECHAT_PAY".equals(payMode.getPayMode())) {
            // The comparison is strict: a price of 600001 opens the limit dialog, while exactly
            // 600000 goes on to pay. Nothing is sent and the button stays enabled.
            if (mHostActivity.mPurchaseViewHelper.sCurrentOrderPrice > WX_PAY_LIMIT_MONEY_REMIND) {
                PayMode tmpPayMode = mHostActivity.getPayMode("ALIPAY");
                showPayLimitDialog(tmpPayMode);
                return;
            }
        }
        // When the button shows this label, no payment is made. If a set meal is selected, the
        // receiver is unregistered and the flag cleared.
        if ("下一步".equals(mHostActivity.tvPayButton.getText().toString())) {
            if ((mHostActivity.mPurchaseViewHelper.sCurrentSelectedSetMeal != null) && receiverRegistered) {
                mHostActivity.unregisterReceiver(payHelper.wxPayReceiver);
                receiverRegistered = false;
            }
            return;
        }
        if (null != mHostActivity.mPurchaseViewHelper.sCurrentSelectedSetMeal
                && null != mHostActivity.mPurchaseViewHelper.sCurrentPayMode) {
            // Only iOS pads require the service agreement checkbox to be ticked.
            if ("IOS".equals(mHostActivity.intentPadType)) {
                if (!mHostActivity.mCbCheckAgreement.isChecked()) {
                    ToastHelper.show( "请勾选iPhone云手机服务协议");
                    return;
                }
            }
            mHostActivity.showLoading( "请稍候");
            // Stays disabled until the pay answer is in (onPayResult) or the gateway refuses.
            mHostActivity.tvPayButton.setClickable(false);
            mHostActivity.tvPayButton.setBackgroundResource(R.drawable.basic_bg_fillet_gray_0);
            payHelper.onGateWayRequestStart();
            if (mHostActivity.mPurchaseViewHelper.sCurrentPayMode != null && !TextUtils.isEmpty(mHostActivity.mPurchaseViewHelper.sCurrentPayMode.getPayMode())) {
                PayRequestBean payRequestBean = new PayRequestBean();
                // isNewPay is checked first; a renewal additionally carries the intent's pad code.
                if (mHostActivity.isNewPay()) {
                    payRequestBean.setGoodsId(
                            mHostActivity.mPurchaseViewHelper.sCurrentSelectedSetMeal.getGoodsId());

                    payRequestBean.setGoodsName(
                            mHostActivity.mPurchaseViewHelper.sCurrentSelectedSetMeal.getGoodsName());

                    payRequestBean.setPayModeCode(
                            mHostActivity.mPurchaseViewHelper.sCurrentPayMode.getPayMode());
                    payRequestBean.setBizType("BUY");
                } else if (mHostActivity.isRenewPay()) {
                    payRequestBean.setPadCodes(mHostActivity.intentPadCode);
                    payRequestBean.setGoodsId(
                            mHostActivity.mPurchaseViewHelper.sCurrentSelectedSetMeal.getGoodsId());
                    payRequestBean.setGoodsName(mHostActivity.mPurchaseViewHelper.sCurrentSelectedSetMeal.getGoodsName());

                    payRequestBean.setPayModeCode(mHostActivity.mPurchaseViewHelper.sCurrentPayMode.getPayMode());
                    payRequestBean.setBizType("RENEWAL");
                }
                // Reads the stored user id with a default of 0L, so a missing id is sent as "0".
                payRequestBean.setUserId(String.valueOf(((Long) CCSPUtil.get(mHostActivity, "userId", 0L)).longValue()));
                // The goods count comes from the view helper and is sent as text.
                payRequestBean.setGoodsNum(String.valueOf(mHostActivity.mPurchaseViewHelper.getPurchaseGoodsNum()));
                // A ROM version is added only when the adapter exists and has a chosen version.
                if(mHostActivity.padRomAdapter != null && mHostActivity.padRomAdapter.getChoiceRomVersion() != null){
                    payRequestBean.setRomVersion(mHostActivity.padRomAdapter.getChoiceRomVersion());
                }
                new PayRequestStarter(this, payRequestBean);
            }
            // Click statistics are recorded after the request is started, as one event tagged
            // either purchase or renewal.
            if (mHostActivity.isNewPay()) {
                StatisticsHelper.statisticsStatInfo("click_purchase_pay_btn", new JSONObject().fluentPut("type", "purchase"));
            }
            if (mHostActivity.isRenewPay()) {
                StatisticsHelper.statisticsStatInfo("click_purchase_pay_btn", new JSONObject().fluentPut("type", "renewal"));
            }
        }
    }

    public void onLoginOut(String msg) {
        ToastHelper.show(msg);
        ActivationHelper.handleLoginOut(mHostActivity);
        mHostActivity.finish();
    }

    @Override
    public void onPayResult(String orderId, String orderType, int payResult, String outTradeNo, OrderConfirm orderCreateResponse) {
        // Restores the button for another attempt before ActivationHelper handles the outcome.
        mHostActivity.tvPayButton.setClickable(true);
        mHostActivity.tvPayButton.setBackgroundResource(R.drawable.base_bg_fillet_gradual_red_0dp);
        ActivationHelper.handlePayResult(mHostActivity, orderId, orderType, payResult, outTradeNo, orderCreateResponse);
    }

    /**
     * Switches the selection through the view helper and logs the chosen mode. It does not
     * resubmit, so the user must tap pay again.
     */
    private void selectPayMode(PayMode payMode) {
        mHostActivity.mPurchaseViewHelper.onPayWaySelected(mHostActivity, payMode);
        StatisticsHelper.statisticsStatInfo("click_purchase_pay_mode", new JSONObject().fluentPut("payMode", payMode.getPayMode()));
    }

    public final void showPayLimitDialog(PayMode payMode) {
        NewCommonDialog dialog = new NewCommonDialog();
        // Only the confirm button gets a listener; it switches to the mode that submitPay looked
        // up for Alipay.
        dialog.setOkClickeListener(() -> selectPayMode(payMode));
        mHostActivity.openDialog(dialog,
                dialog.getArgumentsBundle("支付提示", mHostActivity.getResources().getString(R.string.transaction_ten_pay_limit_purchase_remind), "使用支付宝", "取消"));
    }

    /**
     * Runs when the price error dialog is dismissed: the goods load again at their new prices, and
     * the loading started by submitPay ends.
     */
    private void finishRefreshAndHideLoading() {
        // A missing refresh view is skipped, but loading still ends.
        if (mHostActivity.xRefreshView != null) {
            mHostActivity.xRefreshView.startRefresh();
        }
        mHostActivity.stopLoading();
    }

    /**
     * Creates the order at the server and hands the answer to the pay SDK. An inner class: PayUtils
     * sends from its constructor, and a local refusal (no user id, no WeChat) reaches this
     * presenter even then.
     */
    public class PayRequestStarter extends PayUtils {
        public PayRequestStarter(PaySubmitProcessPresenter presenter, PayRequestBean bean) {
            super(bean);
        }

        /**
         * Loading ends before PayHelper takes over. The order id comes from the response's nested
         * "data" object, and the price is the view helper's current order price turned into a
         * string.
         */
        @Override
        public void success(JSONObject data, PayRequestBean bean) {
            mHostActivity.stopLoading();
            payHelper.onGatewayV2Success(bean.getOs(), bean.getPayModeCode(), data,
                    data.getJSONObject("data").getString("orderId"), String.valueOf(mHostActivity.mPurchaseViewHelper.sCurrentOrderPrice), true);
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
