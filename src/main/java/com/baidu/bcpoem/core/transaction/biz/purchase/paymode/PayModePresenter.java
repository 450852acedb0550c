/*
 * Loads the pay modes through the business model and applies the result to the host purchase
 * activity. On success it stores the list, picks a mode code from server data or the cache, and
 * passes the matching mode to the view helper. On failure it shows the message and closes the
 * activity. The isJumpToWalletRecharge flag links resume and loading: when it is set, onResume
 * reloads the modes, and both result callbacks clear it. showPaySelect, getPayMode and
 * getLastPayModeCode all work on the list stored by the last successful load.
 */
package com.baidu.bcpoem.core.transaction.biz.purchase.paymode;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.basic.bean.PayMode;
import com.baidu.bcpoem.basic.helper.pay.PayUtils2;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.transaction.activity.PurchaseActivity;
import com.baidu.bcpoem.core.transaction.adapter.PaySelectionAdapter;
import com.baidu.bcpoem.core.transaction.dialog.PaySelectionDialog;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import model.PayModeBizModel;
import util.PayModeUtils;

import java.util.List;

public class PayModePresenter extends BaseActBizPresenter<PurchaseActivity, PayModeBizModel> {
    /**
     * 支付方式
     */
    public List<PayMode> payModes;
    /**
     * 是否跳转到了充值页面
     */
    public boolean isJumpToWalletRecharge = false;

    @Override
    public PayModeBizModel getBizModel() {
        return new PayModeBizModel();
    }

    /**
     * 获取支付方式
     */
    public void getPayModes() {
        mModel.loadPayModes();
    }


    /**
     * 获取支付方式失败
     */
    public void getPayModesFailed(String result) {
        isJumpToWalletRecharge = false;
        // When the activity is gone or its list view is null, it returns without a toast or
        // finish, so a late callback does not act on a torn-down screen.
        if (!LifeCycleChecker.isActivitySurvival(mHostActivity) || mHostActivity.mListView == null) {
            return;
        }
        Rlog.w("PurchaseActivity", "getPayModesFailed:" + result);
        ToastHelper.show(result);
        // Without pay modes the purchase screen cannot continue, so a failure closes it.
        mHostActivity.finish();
    }

    /**
     * 获取支付方式成功
     */
    public void getPayModesSuccess(List<PayMode> payModes) {
        isJumpToWalletRecharge = false;
        if (!LifeCycleChecker.isActivitySurvival(mHostActivity) || payModes == null) {
            return;
        }
        this.payModes = payModes;

        // 判断选择的支付方式
        String payMode = PayUtils2.chooseServerOrCachedPayModeCode(mHostActivity, payModes);
        // A null code leaves the new list stored but selects nothing, so the current pay-way
        // display stays as it was.
        if (payMode == null) {
            return;
        }
        // 根据payMode选择item
        PayMode mPayMode = PayModeUtils.findPayMode(payModes, payMode);

        mHostActivity.mPurchaseViewHelper.onPayWaySelected(mHostActivity, mPayMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isJumpToWalletRecharge) {// 从充值页面返回，需要重新获取支付方式
            getPayModes();
        }
    }

    /**
     * 支付方式列表弹窗
     */
    public void showPaySelect() {
        String payWayText = mHostActivity.tvPayWay.getText().toString();
        // An empty label or "--" is treated as no mode having been chosen yet, so a toast is shown
        // instead of the dialog.
        if ("--".equals(payWayText) || "".equals(payWayText)) {
            ToastHelper.show("支付方式异常，请稍后再试试");
            return;
        }
        PaySelectionDialog paySelectionDialog = new PaySelectionDialog();
        paySelectionDialog.showWithPayModes(mHostActivity.getSupportFragmentManager(), payWayText, payModes, new PaySelectionAdapter.PaySelectionListener() {
            @Override
            public void onPaySelected(PayMode payMode) {
                mHostActivity.mPurchaseViewHelper.onPayWaySelected(mHostActivity, payMode);
                StatisticsHelper.statisticsStatInfo(
                        "click_purchase_pay_mode",
                        new JSONObject().fluentPut("payMode", payMode.getPayMode()));
            }
        });

    }

    /**
     * Looks up a mode by its code in the stored list, using the same helper as the success path.
     */
    public PayMode getPayMode(String mPayMode) {
        return PayModeUtils.findPayMode(payModes, mPayMode);
    }

    public String getLastPayModeCode() {
        return PayUtils2.chooseServerOrCachedPayModeCode(mHostActivity, payModes);
    }
}
