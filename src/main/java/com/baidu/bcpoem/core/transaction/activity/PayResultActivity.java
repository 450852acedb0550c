/*
 * Shows the outcome of a payment and, while it is still pending, polls the order until it settles.
 * onCreate reads the status, pay mode, price and order from the intent. A status already known
 * renders success or failure at once; otherwise a Handler runs PayResultPollTask, which asks the
 * presenter to query the order. The presenter calls back getOrderQuerySuccess or
 * getOrderQueryFail, which render a final state or re-post the task after three seconds. Rendering
 * a result records statistics, and leaving the page flags other screens to refresh and closes the
 * purchase pages.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.TransactionGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;

import java.text.DecimalFormat;

public class PayResultActivity extends BaseMvpActivity implements payview.PayResultView {


    public static final int SDK_ORDER_STATUS_PAYING = 0;
    public static final int SDK_ORDER_STATUS_SUCCESS = 1;
    public static final int SDK_ORDER_STATUS_FAIL = 2;

    @BindView(R.id.icon_msg_tip)
    public ImageView iconMsgTip;
    @BindView(R.id.tvPayStatus)
    public TextView tvPayStatus;
    @BindView(R.id.tvPayWay)
    public TextView tvPayWay;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPriceDesc)
    public TextView tvPriceDesc;
    @BindView(R.id.layout_pay_normal_status)
    public LinearLayout layoutPayNormalStatus;

    @BindView(R.id.result_btn)
    public Button mResultBtn;

    /**
     * Status from the intent, where 2 means success, 3 failure and anything else pending;
     * overwritten with 2 or 3 once a query settles.
     */
    public int payStatus;
    public String payModeCode;
    public String orderPrice;
    /**
     * Set by the two show methods; decides whether the result button also closes the purchase
     * pages.
     */
    public boolean paySuccess;
    /**
     * Created only when the page starts in the pending state, so re-polling can only happen then;
     * its queue is cleared in onDestroy.
     */
    public Handler handler;

    /**
     * Becomes false when the stored flow version is anything but v2; the result button is then
     * hidden and the show methods never reveal it.
     */
    public boolean buyFlowV2 = true;

    @Override
    public final AbsPresenter initPresenter() {
        return new paypresenter.PayResultPresenter();
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.transaction_activity_pay_result;
    }

    public OrderConfirm orderConfirm;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs for every status, so backing out of a pending or failed payment also closes the
        // purchase pages.
        refreshAndFinishPurchasePages();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing setting counts as v2.
        String flowVersion = (String) CCSPUtil.get(mContext,"purchase_process_buy_flow_version","v2");
        if ("v2".equals(flowVersion)){
            buyFlowV2 = true;
        }else {
            buyFlowV2 = false;
            mResultBtn.setVisibility(View.GONE);
        }
        getIntent().getStringExtra("padCode");
        payStatus = getIntent().getIntExtra("pay_status", -1);
        payModeCode = getIntent().getStringExtra("pay_mode_code");
        orderPrice = getIntent().getStringExtra("order_price");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the extras or the key are absent; polling and the BUY/RENEWAL
            // branches then do nothing.
            orderConfirm = (OrderConfirm) bundle.getSerializable("order_detail");
        }

        // 2 renders success and 3 failure straight away; any other value, including the -1 used
        // when the extra is absent, shows the paying state and starts polling.
        if (payStatus == 2) {
            showPaySuccess();
        } else if (payStatus == 3) {
            showPayFailed();
        } else {
            layoutPayNormalStatus.setVisibility(View.VISIBLE);
            iconMsgTip.setImageResource(R.drawable.transaction_icon_paying);
            tvPayStatus.setText("支付中");

            mResultBtn.setVisibility(View.GONE);
            showPayWay();
            updatePriceDisplay(false);

            handler = new Handler();
            // Posted rather than run directly, so the first query runs after onCreate returns.
            handler.post(queryRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued re-poll so no query starts after the page is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Flags the device list and personal info for refresh, asks for the drawer to close, calls
     * clearActivation, then finishes the three named screens; used on back, on close, and on a
     * result click after success.
     */
    public final void refreshAndFinishPurchasePages(){
        GlobalUtil.needRefreshPadList = true;
        GlobalUtil.needRefreshPersonalInfo = true;
        TransactionGlobalDataHolder.instance().setNeedCloseDrawer(true);
        helper.ActivationHelper.clearActivation(mContext);
        ActivityStackMgr.getInstance().finishActivityByName("PurchaseActivity");
        ActivityStackMgr.getInstance().finishActivityByName("SvipOrderEditActivity");
        ActivityStackMgr.getInstance().finishActivityByName("WebActivity");
    }


    /**
     * orderPrice is a whole number of cents: "1999" / 100 gives 19.99, formatted with two decimals
     * as "19.99"; a non-numeric value throws NumberFormatException. The label reads actual paid on
     * success and order amount otherwise.
     */
    public final void updatePriceDisplay(boolean success) {
        // Returns early when the views are no longer bound.
        if (this.tvPrice == null) {
            return;
        }
        if (success){
            tvPriceDesc.setText("实际支付(元)");
        }else {
            tvPriceDesc.setText("订单金额(元)");
        }
        if (!TextUtils.isEmpty(orderPrice)) {
            DecimalFormat df = new DecimalFormat("0.00");
            String tvPriceText = df.format(Long.parseLong(orderPrice) / 100.f);
            tvPrice.setText(tvPriceText);
        }
    }

    public final void showPayFailed() {
        // Skips all UI and statistics when the activity is no longer alive or its views are
        // unbound, since a query callback can arrive late.
        if (LifeCycleChecker.isActivitySurvival(PayResultActivity.this)) {
            if (null != layoutPayNormalStatus){
                layoutPayNormalStatus.setVisibility(View.VISIBLE);
                iconMsgTip.setImageResource(R.drawable.transaction_icon_warning);
                tvPayStatus.setText("支付失败");
                if (buyFlowV2){
                    mResultBtn.setText("重新支付");
                    mResultBtn.setVisibility(View.VISIBLE);
                }
                paySuccess = false;
                JSONObject jsonObject = new JSONObject();
                Context context = mContext;
                if (null != context){
                    // The stored purchase type and source are attached only when both are set (-99
                    // means no type); both are reset afterwards so a later result does not report
                    // them again.
                    int intentType = (int)CCSPUtil.get(context,"purchase_type",-99);
                    String fromType = (String) CCSPUtil.get(mContext,"purchase_from",null);
                    if (intentType != -99 && !TextUtils.isEmpty(fromType)){
                        jsonObject.put("intent",intentType);
                        jsonObject.put("from",fromType);
                        jsonObject.put("time",System.currentTimeMillis());
                        Rlog.d("PayResult","customParam : "+jsonObject);
                    }
                    CCSPUtil.put(mContext,"purchase_type",-99);
                    CCSPUtil.put(mContext,"purchase_from","");
                }
                // Sent even when the object is empty.
                StatisticsHelper.statisticsStatInfo("ShowPayResultFailed",jsonObject);
                showPayWay();
                updatePriceDisplay(false);
            }
        }
    }

    public final void showPaySuccess() {
        // These flags are set before the lifecycle check, so they take effect even if the page is
        // gone.
        GlobalUtil.needRefreshPersonalInfo = true;
        GlobalUtil.needRefreshPadList = true;
        TransactionGlobalDataHolder.instance().setNeedCloseDrawer(true);
        if (LifeCycleChecker.isActivitySurvival(PayResultActivity.this)) {
            if (null != layoutPayNormalStatus) {
                layoutPayNormalStatus.setVisibility(View.VISIBLE);
                iconMsgTip.setImageResource(R.drawable.transaction_icon_checked_blue);
                if (buyFlowV2) {
                    mResultBtn.setText("返回首页");
                    mResultBtn.setVisibility(View.VISIBLE);
                    // New purchases replace the default button text with the one for viewing the
                    // newly bought phone.
                    if (orderConfirm != null && ("BUY".equals(orderConfirm.getOrderBizType()))) {
                        mResultBtn.setText("查看新购云手机");
                    }
                }

                tvPayStatus.setText("支付成功");
                paySuccess = true;
                JSONObject jsonObject = new JSONObject();
                Context context = mContext;
                if (null != context) {
                    int intentType = (int) CCSPUtil.get(context, "purchase_type", -99);
                    String fromType = (String) CCSPUtil.get(mContext, "purchase_from", "");
                    if (intentType != -99 && !TextUtils.isEmpty(fromType)) {
                        jsonObject.put("intent", intentType);
                        jsonObject.put("from", fromType);
                        jsonObject.put("time", System.currentTimeMillis());
                        Rlog.d("PayResult", "customParam : " + jsonObject);
                    }
                    CCSPUtil.put(mContext, "purchase_type", -99);
                    CCSPUtil.put(mContext, "purchase_from", "");
                }
                StatisticsHelper.statisticsStatInfo("ShowPayResultSuccess", jsonObject);
                showPayWay();
                updatePriceDisplay(true);
            }
        }


        // Runs regardless of the lifecycle check above.
        String savePayInfo = (String) CCSPUtil.get(PayResultActivity.this, "key_save_pay_info", "");
        if (null != orderConfirm && ("BUY".equals(orderConfirm.getOrderBizType()))) {

            // BUY orders also ask for a switch to the all group; the saved pay info is reported
            // only when present.
            GlobalUtil.needSwitchAllGroup = true;

            if (!TextUtils.isEmpty(savePayInfo)) {
                StatisticsHelper.statisticsStatInfo(
                        "group_buy_pads",
                        new JSONObject().fluentPut("payInfo", savePayInfo));
            }
        }else {
            // Renewals report the saved pay info as a renew event; other order types report
            // nothing here.
            if (null != orderConfirm && ("RENEWAL".equals(orderConfirm.getOrderBizType())) && !TextUtils.isEmpty(savePayInfo)) {
                StatisticsHelper.statisticsStatInfo("group_renew_pads",
                        new JSONObject().fluentPut("payInfo",savePayInfo));
            }
        }


    }

    /**
     * One shared task instance; because run clears the queue first, at most one query is pending.
     */
    public PayResultPollTask queryRunnable = new PayResultPollTask();

    /**
     * Only the two known codes set a label; any other code leaves the layout's text unchanged.
     */
    public final void showPayWay() {
        if (!TextUtils.isEmpty(payModeCode) && null != tvPayWay) {
            switch (payModeCode) {
                case "ALIPAY":
                    tvPayWay.setText("支付宝");
                    break;
                case "WECHAT_PAY":
                    tvPayWay.setText("微信");
                    break;
            }
        }
    }

    @Override
    public void getOrderQuerySuccess(OrderConfirm orderConfirm) {
        orderConfirm.getOrderStatus();
        // ACCOUNT_PAID settles as success and FAILURE as failure; any other result re-polls after
        // 3000 ms, but only when the handler exists, that is, when the page began pending.
        if (TextUtils.equals(orderConfirm.getPaymentResult(), "ACCOUNT_PAID")) {
            showPaySuccess();
            payStatus = 2;
        } else if (TextUtils.equals(orderConfirm.getPaymentResult(), "FAILURE")) {
            showPayFailed();
            payStatus = 3;
        } else {
            if (handler != null) {
                handler.postDelayed(queryRunnable, 3000);
            }
        }
    }

    @Override
    public void getOrderQueryFail() {
        // A failed query shows failure without retrying.
        showPayFailed();
    }

    @OnClick({R.id.icon_close, R.id.result_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                refreshAndFinishPurchasePages();
                finish();
                break;
            case R.id.result_btn:
                // After success the button also finishes the purchase pages, and for BUY orders it
                // first flags the default group and renew status to switch; after failure it only
                // finishes this page, leaving the purchase pages in the stack.
                if (paySuccess) {
                    // 支付成功
                    if (null != orderConfirm && ("BUY".equals(orderConfirm.getOrderBizType()))) {
                        GlobalUtil.needSwitchDefaultGroup = true;
                        GlobalUtil.needSwitchRenewStatus = true;
                    }
                    refreshAndFinishPurchasePages();
                }
                finish();
                break;
        }
    }

    // Queries the order status; re-posted with a delay while the payment is still pending.
    public class PayResultPollTask implements Runnable{
        @Override
        public void run() {
            if (handler != null) {
                // Clears any queued repeat before querying so overlapping posts do not stack.
                handler.removeCallbacksAndMessages(null);
            }
            // Without a presenter or an order nothing is queried and nothing re-posts, so the page
            // stays in the paying state.
            if (null != mPresenter && null != orderConfirm)
                ((paypresenter.PayResultPresenter) mPresenter).queryOrder(orderConfirm.getOrderId());
        }
    }
}
