/*
 * Runs one payment for an activity. It starts a third-party SDK payment from a gateway response,
 * can show a confirmation dialog, and returns the final result through PayHelperCallback.
 * onGatewayV2Success stores the order id, pay mode and price that the result callback uses later.
 * SDK failures and failed or cancelled WeChat broadcasts set a shared flag. When the user confirms
 * the dialog and the flag is set, a failure is reported at once. Otherwise the caller is asked to
 * fetch the order status, and onOrderDetailSuccess or onOrderDetailFail then builds the result.
 * onGateWayRequestStart and onGatewayV2Fail clear the flag.
 */
package com.baidu.bcpoem.basic.helper.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.global.TransactionGlobalDataHolder;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.bcpoem.pay.BatchPayController;
import com.baidu.bcpoem.pay.BatchPayListener;

/**
 * description: 支付帮助类
 * <br>
 */
public class PayHelper {
    private String             mPayModeCode;
    private String             mPadCode;
    private String orderId;
    private FragmentActivity mActivity;
    private PayHelperCallback callback;
    private String             orderPrice;
    /**
     * True after an SDK failure or a WeChat failure or cancellation. It decides whether confirming
     * the dialog skips the order status lookup.
     */
    private boolean            isFailOrCancelledFromSdkCallback = false;

    public interface PayHelperCallback {
        void getOrderStatus(String orderId);

        void onPayResult(String standardOrderId, String payModeCode, int sdkPayStatus, String orderPrice,
                         OrderConfirm orderConfirm);
    }

    public PayHelper(FragmentActivity mActivity, String padCode, PayHelperCallback callback) {
        this.mActivity = mActivity;
        this.mPadCode = padCode;
        this.callback = callback;
    }

    public void onGateWayRequestStart() {
        isFailOrCancelledFromSdkCallback = false;
    }

    /**
     * 跳转到订单支付结果页(orderDetail登场)
     */
    private void goToPayResultByOrderDetail(OrderConfirm orderConfirm) {
        String orderPriceCopy = orderPrice;
        // A null order detail gives SDK_PAY_STATUS_FAIL (3). Otherwise the status comes from its
        // payment result; for example, "ACCOUNT_PAID" gives 2.
        int sdkPayStatus = orderConfirm != null ?
                PayStatusUtil.parsePayStatus(orderConfirm) :
                PayStatusUtil.SDK_PAY_STATUS_FAIL;
        String payModeCodeCopy = mPayModeCode;
        // Pad code order: the order detail's non-empty pad code first, then the one from the
        // constructor or setPadCode, then "". Example: constructor null and detail "X" gives "X".
        String padCodeCopy = mPadCode == null ? "" : mPadCode;
        // 当订单详情有返回padCode时，使用orderDetail的返回值
        if (orderConfirm != null && !TextUtils.isEmpty(orderConfirm.getPadCode()))
            padCodeCopy = orderConfirm.getPadCode();
        // The standardOrderId argument carries the chosen pad code. The stored orderId is used
        // only for the status request from the dialog.
        String standardOrderId = padCodeCopy;
        if (callback != null)
            callback.onPayResult(standardOrderId, payModeCodeCopy, sdkPayStatus, orderPriceCopy, orderConfirm);
    }

    private void popupFinishPayDialog() {
        NewCommonDialog payDialog = new NewCommonDialog();
        payDialog.isContentCenter(true);
        payDialog.isNeedCancel(false);
        payDialog.setCancelable(false);
        payDialog.setOkClickeListener(new NewCommonDialog.OkClickeListener() {
            @Override
            public void onOkClicked() {
                // The flag is reset after the failure is reported, so a later confirm without a
                // new failure asks for the order status instead.
                if (isFailOrCancelledFromSdkCallback) {
                    goToPayResultByOrderDetail(null);
                    isFailOrCancelledFromSdkCallback = false;
                } else if (callback != null) {
                    callback.getOrderStatus(orderId);
                }
            }
        });
        FragmentUtil.openDialog(mActivity.getSupportFragmentManager(),
                                payDialog, payDialog.getArgumentsBundle("确认支付", "请支付完成后，点击确认",
                                                                        "确认", "取消"));

    }

    /**
     * 调用支付请求成功
     */
    public void onGatewayV2Success(final String payMode, String payModeCode, JSONObject payJson, final String orderId,
                                   String money, boolean isToMain) {
        // Stored for later use by the dialog's status request and by the result callback.
        this.orderId = orderId;
        this.mPayModeCode = payModeCode;
        orderPrice = money;
        // isToMain only decides whether the dialog is shown; the SDK payment starts either way.
        if (isToMain)
            popupFinishPayDialog();
        BatchPayController controller = new BatchPayController(payMode, payModeCode);
        controller.setListener(new BatchPayListener() {
            @Override
            public void onFailed(String payMode, String msg, String data) {
                // A failure only sets the flag and shows a toast. The result callback follows only
                // when the user confirms the dialog.
                isFailOrCancelledFromSdkCallback = true;
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.show(msg);
                } else {
                    ToastHelper.show("支付失败");
                }
            }

            @Override
            public void onSuccess(String payMode, String msg) {
                // 支付成功后要刷新的api
                GlobalUtil.needRefreshPersonalInfo = true; // 刷新个人信息(总金额)
                GlobalUtil.needRefreshPadList = true;      // 刷新pad列表
                TransactionGlobalDataHolder.instance().setNeedCloseDrawer(true);
                ToastHelper.show("支付成功");
            }
        });
        // The listener is attached before pay so that SDK callbacks reach it.
        controller.pay(mActivity, payJson);
    }

    public void onGatewayV2Fail() {
        isFailOrCancelledFromSdkCallback = false;
    }

    public void onOrderDetailSuccess(OrderConfirm data) {
        goToPayResultByOrderDetail(data);
    }

    public void onOrderDetailFail() {
        goToPayResultByOrderDetail(null);
    }

    public void setPadCode(String padCode){
        this.mPadCode = padCode;
    }

    /**
     * Ignored once the activity is gone. Extra 1 means success, 3 means cancel. Any other value,
     * including a missing extra (default 0), counts as failure and shows the sent message or a
     * default text.
     */
    public BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
                return;
            }
            int status = intent.getIntExtra("rf_data_ex_pay_result", 0);
            if (status == 1) {
                ToastHelper.show("支付成功");
            } else if (status == 3) {
                isFailOrCancelledFromSdkCallback = true;
                ToastHelper.show("支付取消");
            } else {
                isFailOrCancelledFromSdkCallback = true;
                String message = intent.getStringExtra("rf_data_ex_pay_msg");
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.show(message);
                } else {
                    ToastHelper.show("支付失败");
                }
            }
        }
    };
}
