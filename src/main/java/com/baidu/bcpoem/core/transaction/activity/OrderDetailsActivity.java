/*
 * Shows one purchase order passed in through the launching intent and lets the user copy its order
 * number, delete it, pay again when it is unpaid, or open the assignment screen. onCreate reads
 * the OrderBean, fills each bound view that exists, and picks the status image, texts and visible
 * rows from the order status and business type. Presenter results come back through the public
 * callback methods. These stop the loading state and then either forward to the pay-submit
 * presenter, show a toast or dialog, or finish with a result. canOpenAssignment is shared by the
 * refund callbacks and the click handler that opens the assignment screen.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseActBizPresenter;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseMvpActivity2;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.bean.OrderConfirm;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.basic.helper.pay.AmountUtils;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.core.transaction.biz.orderlist.OrderPaySubmitProcessPresenter;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import java.util.Arrays;
import java.util.List;

import helper.ActivationHelper;
import contract.OrderDetailsPresenter;
import androidx.annotation.Nullable;
import presenter.OrderDetailsActivityPresenter;

public class OrderDetailsActivity extends BaseMvpActivity2 {
    /**
     * Extras key under which getOrderDetailsIntent stores the order and onCreate reads it back.
     */
    public static final String ORDER_BEAN = "ORDER_BEAN";
    @BindView(R.id.tvOrderNo)
    @Nullable
    public TextView mTvOrderNo;
    @BindView(R.id.tvPurchaseType)
    @Nullable
    public TextView mTvPurchaseType;
    @BindView(R.id.tv_count)
    @Nullable
    public TextView mTvCount;
    @BindView(R.id.tv_names)
    @Nullable
    public TextView mTvName;
    @BindView(R.id.tv_look)
    @Nullable
    public TextView mTvLook;
    @BindView(R.id.tv_function)
    @Nullable
    public TextView tvFunction;
    @BindView(R.id.ll_repay)
    @Nullable
    public LinearLayout llRepay;
    @BindView(R.id.iv_status_img)
    public ImageView ivStatusImg;
    @BindView(R.id.ll_cloud_phone)
    public LinearLayout llCloudPhone;
    @BindView(R.id.iv_copy_order_no)
    @Nullable
    public ImageView mIvCopyOrderNo;
    @BindView(R.id.tvDevTime)
    @Nullable
    public TextView mTvDevTime;
    @BindView(R.id.tvSetMenu)
    @Nullable
    public TextView mTvSetMenu;
    @BindView(R.id.tv_purchase_result)
    @Nullable
    public TextView mTvPurchaseResult;
    @BindView(R.id.tvActualPaid)
    @Nullable
    public TextView mTvActualPaid;
    @BindView(R.id.tvPayWay)
    @Nullable
    public TextView mTvPayWay;
    /**
     * Set once in onCreate from the intent. Every later handler reads this same instance, and
     * onCreate writes the joined instance codes back into it as the pad code.
     */
    public OrderBean mOrderBean;
    /**
     * Created with the activity and handed to the base class through getLifeCyclePresenters. The
     * repay click and the order-query callbacks all go through this presenter.
     */
    public OrderPaySubmitProcessPresenter submitProcessPresenter = new OrderPaySubmitProcessPresenter();
    /**
     * 是否能够打开分配cloudphone 界面
     */
    public boolean canOpenAssignment = true;

    /**
     * Packs the order as a Serializable into a Bundle under ORDER_BEAN, which is the form onCreate
     * expects.
     */
    public static Intent getOrderDetailsIntent(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, orderBean);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public final List<? extends BaseActBizPresenter> getLifeCyclePresenters() {
        return Arrays.asList(submitProcessPresenter);
    }

    @Override
    public final boolean isNeedLoadingLayout() {
        return true;
    }

    @Override
    public final AbsPresenter initPresenter() {
        return new OrderDetailsActivityPresenter();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The bean is read before super.onCreate so that getMainViewLayoutId, which also checks
        // it, sees the value if the base setup calls it. When the bean is missing, finish() is
        // requested but super.onCreate still runs, and the return just after it skips all view
        // setup.
        mOrderBean = (OrderBean) getIntent().getSerializableExtra(ORDER_BEAN);
        if (mOrderBean == null) {
            finish();
        }
        super.onCreate(savedInstanceState);
        if (mOrderBean == null) {
            return;
        }
        setUpToolBar(R.id.title, "购买记录");
        tvFunction.setVisibility(View.VISIBLE);
        tvFunction.setText("删除订单");
        tvFunction.setOnClickListener(this::showDeleteConfirm);
        if (mTvPurchaseResult != null) {
            mTvPurchaseResult.setText(mOrderBean.getOrderStatusStr());
        }
        if (mTvOrderNo != null) {
            mTvOrderNo.setText(mOrderBean.getOrderId());
        }
        if (mTvPayWay != null) {
            String payModeLabel = mOrderBean.getPayMode();
            // Maps the pay mode to a display label: "ALIPAY" gives 支付宝, "WECHAT_PAY" gives 微信, and
            // any other value leaves the field blank.
            switch (payModeLabel) {
                case "ALIPAY":
                    payModeLabel = "支付宝";
                    break;
                case "WECHAT_PAY":
                    payModeLabel = "微信";
                    break;
                default:
                    payModeLabel = "";
                    break;
            }
            mTvPayWay.setText(payModeLabel);
        }
        if (mTvActualPaid != null) {
            String price;
            // Any exception from the amount conversion falls back to "0.00", so the field shows
            // "0.00元" rather than failing the screen.
            try {
                price = AmountUtils.changeF2Y(mOrderBean.getOrderPrice());

            } catch (Exception e) {
                e.printStackTrace();
                price = "0.00";
            }
            mTvActualPaid.setText(price + "元");
        }
        if (mTvPurchaseType != null) {
            String purchaseTypeLabel = mOrderBean.getOrderBizType();
            // Only "RENEWAL" is labelled 续费; every other business type, including "BUY", is shown
            // as 新增.
            switch (purchaseTypeLabel) {
                case "RENEWAL":
                    purchaseTypeLabel = "续费";
                    break;
                default:
                    purchaseTypeLabel = "新增";
                    break;
            }
            mTvPurchaseType.setText(purchaseTypeLabel);
        }
        if (mTvSetMenu != null) {
            mTvSetMenu.setText(mOrderBean.getGoodsName());
        }

        if (mTvDevTime != null) {
            mTvDevTime.setText(TimeUtil.longToDateTime(mOrderBean.getCreateTime()));
        }
        if (mTvCount != null) {
            mTvCount.setText(String.valueOf(mOrderBean.getItemCount()));
        }

        List<OrderBean.InstanceInfoBean> itemVoList = mOrderBean.getItemVoList();
        StringBuilder instanceCodeBuilder = new StringBuilder();
        String instanceCode = "";
        // Joins the non-empty instance codes with commas and drops the trailing comma. For
        // example, codes "A1", "" and "B2" build "A1,B2," and end as "A1,B2". A list whose codes
        // are all empty stores "" as the pad code, and the name field then shows 失败.
        if (itemVoList != null && itemVoList.size() > 0) {
            for (OrderBean.InstanceInfoBean instanceInfoBean : itemVoList) {
                if (!TextUtils.isEmpty(instanceInfoBean.getInstanceCode())) {
                    instanceCodeBuilder.append(instanceInfoBean.getInstanceCode()).append(",");
                }
            }
            if (instanceCodeBuilder.length() > 1) {
                instanceCodeBuilder.deleteCharAt(instanceCodeBuilder.length() - 1);
            }
            instanceCode = instanceCodeBuilder.toString();
            mOrderBean.setPadCode(instanceCode);
        }
        if (mTvName != null) {
            mTvName.setText(TextUtils.isEmpty(instanceCode) ? "失败" : instanceCode);
        }
        // This status block overrides the status text set earlier from getOrderStatusStr. A paid
        // order ("FINISH") shows success. An unpaid order shows the repay row and hides the cloud
        // phone row for "BUY" orders. Any other status shows failure, and the cloud phone row is
        // hidden only for "EXPIRED" or "FAIL".
        if (TextUtils.equals(mOrderBean.getOrderStatus(), "FINISH")) {
            if (ivStatusImg != null) {
                ivStatusImg.setImageResource(R.drawable.transaction_img_assemble_success);
            }
            if (mTvPurchaseResult != null) {
                mTvPurchaseResult.setText(R.string.transaction_purchase_distribute_success);
            }
        } else if (TextUtils.equals(mOrderBean.getOrderStatus(), "NON_PAYMENT")) {
            if (ivStatusImg != null) {
                ivStatusImg.setImageResource(R.drawable.transaction_img_assemble_wait_pay);
            }
            if (mTvPurchaseResult != null) {
                mTvPurchaseResult.setText(R.string.transaction_purchase_distribute_wait_pay);
            }
            if (llRepay != null) {
                llRepay.setVisibility(View.VISIBLE);
            }
            if (llCloudPhone != null && TextUtils.equals(mOrderBean.getOrderBizType(), "BUY")) {
                llCloudPhone.setVisibility(View.GONE);
            }
        } else {
            if (ivStatusImg != null) {
                ivStatusImg.setImageResource(R.drawable.transaction_img_assemble_failed);
            }
            if (mTvPurchaseResult != null) {
                mTvPurchaseResult.setText(R.string.transaction_purchase_distribute_error);
            }
            if (llCloudPhone != null && (TextUtils.equals(mOrderBean.getOrderStatus(), "EXPIRED")
                    || TextUtils.equals(mOrderBean.getOrderStatus(), "FAIL"))) {
                llCloudPhone.setVisibility(View.GONE);
            }
        }
        if (mIvCopyOrderNo != null) {
            mIvCopyOrderNo.setOnClickListener(new OnNotDoubleClickListener() {
                @Override
                public void onNotDoubleClick(View v) {
                    if (mOrderBean != null) {
                        copyToClipboard(mOrderBean.getOrderId());
                        ToastHelper.show("已经将订单号复制到剪贴板");
                    }
                }
            });
        }

        // The refund states relabel the look text and turn off canOpenAssignment. This makes the
        // click handler below ignore taps instead of opening the assignment screen.
        if (mTvLook != null && mOrderBean != null) {
            if (TextUtils.equals(mOrderBean.getOrderStatus(), "REFUND")) {
                canOpenAssignment = false;
                mTvLook.setText("退款中");
            } else if (TextUtils.equals(mOrderBean.getOrderStatus(), "REFUND_FINISH")) {
                canOpenAssignment = false;
                mTvLook.setText("已退款");
            }
        }

        //分配cloudphone
        if (mTvLook != null) {
            // Opens OrderPadAssignmentActivity with the same bean, which now carries the pad code
            // set above, unless a refund has disabled assignment.
            mTvLook.setOnClickListener(new OnNotDoubleClickListener() {
                @Override
                public void onNotDoubleClick(View v) {
                    if (!canOpenAssignment) {
                        return;
                    }

                    if (mOrderBean != null) {
                        Intent intent = OrderPadAssignmentActivity.getOrderDetailsIntent(OrderDetailsActivity.this, mOrderBean);
                        startActivity(intent);
                    }

                }
            });
        }
        if (llRepay != null) {
            // Starts the repay flow in the pay-submit presenter. Its order query result comes back
            // through getOrderQuerySuccess or getOrderQueryFail.
            llRepay.setOnClickListener(new OnNotDoubleClickListener() {
                @Override
                public void onNotDoubleClick(View v) {
                    if (mOrderBean != null) {
                        if (submitProcessPresenter != null) {
                            submitProcessPresenter.submitPay();
                        }
                    }
                }
            });
        }

    }

    /**
     * Ignores fast repeated taps, then opens a centred confirm dialog with no title. The listener
     * registered here starts deleteOrder.
     */
    private void showDeleteConfirm(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        NewCommonDialog commonDialog = new NewCommonDialog();
        commonDialog.isContentCenter(true);
        commonDialog.isNeedTitle(false);
        commonDialog.setonCancelClickedListener(this::deleteOrder);
        Bundle bundle = commonDialog.getArgumentsBundle("", "是否确认删除？", "取消", "确定");
        openDialog(commonDialog, bundle);
    }

    /**
     * Shows loading before the presenter call. delOrderSuccess and delOrderFail each stop it
     * again.
     */
    private void deleteOrder() {
        if (mPresenter != null) {
            showLoading("");
            ((OrderDetailsPresenter) mPresenter).deleteOrder(mOrderBean);
        }
    }

    @Override
    public int getMainViewLayoutId() {
        // Returns 0 with finish() when no order was passed, matching the early exit in onCreate.
        if (mOrderBean == null) {
            finish();
            return 0;
        }
        return R.layout.transaction_layout_purchase_record_success;
    }

    /**
     * 复制订单号到粘贴板
     */
    public final void copyToClipboard(String orderId) {
        ClipData clip = ClipData.newPlainText("text", orderId);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    /*
     * 订单查询
     */
    public void getOrderQuery(String orderNo) {
        if (mPresenter != null) {
            ((OrderDetailsPresenter) mPresenter).queryOrder(orderNo);
        }
    }

    /**
     * Result of getOrderQuery. It stops loading and lets the pay-submit presenter continue with
     * the confirmed order.
     */
    public void getOrderQuerySuccess(OrderConfirm orderConfirm) {
        stopLoading();
        if (submitProcessPresenter != null) {
            submitProcessPresenter.onOrderDetailSuccess(orderConfirm);
        }
    }

    /**
     * Shows a toast only when the message is non-empty, but always tells the pay-submit presenter
     * that the query failed.
     */
    public void getOrderQueryFail(String failMsg) {
        stopLoading();
        if (!TextUtils.isEmpty(failMsg)) {
            ToastHelper.show(failMsg);
        }
        if (submitProcessPresenter != null) {
            submitProcessPresenter.onOrderDetailFail();
        }
    }

    /**
     * Marks the order list for refresh and blocks the assignment screen, because the order is now
     * being refunded.
     */
    public void generateOrdRefundSuccess() {
        canOpenAssignment = false;
        GlobalUtil.needRefreshOrderList = true;//刷新order list
        if (mTvLook != null) {
            mTvLook.setText("退款中");
        }
    }

    public void generateOrdRefundFail(String failMsg) {
        //订单退款， 失败
        if (this.mContext != null) {
            ToastHelper.show(failMsg);
            canOpenAssignment = true;
        }
    }

    /**
     * 订单退款，pad 领走。显示告诉用户无法退款，只能让用户退出
     */
    public void onOrderRefundErrorPadDis() {
        // The dialog has only an OK button and cannot be cancelled, so the user's only way forward
        // is exitAfterRefundError. It is shown only while the activity is still alive.
        if (LifeCycleChecker.isActivitySurvival(this)) {
            NewCommonDialog commonDialog = new NewCommonDialog();
            commonDialog.isNeedTitle(false);
            commonDialog.isContentCenter(true);
            commonDialog.isNeedCancel(false);
            commonDialog.setCancelable(false);
            commonDialog.setOkClickeListener(this::exitAfterRefundError);
            Bundle bundle = commonDialog.getArgumentsBundle("",
                    getResources().getString(R.string.basic_pad_refund_fail_pad_dis), "确定", "");
            openDialog(commonDialog, bundle);

        }
    }

    /**
     * 退款失败后，关闭界面
     */
    private void exitAfterRefundError() {
        ActivationHelper.exit(this);
        finish();
    }

    /**
     * Returns the activity's own mOrderBean, not the parameter, under "orderData" with RESULT_OK,
     * so the caller can drop that order from its list.
     */
    public void delOrderSuccess(OrderBean orderBean) {
        stopLoading();
        ToastHelper.show("删除成功");
        Intent data = new Intent();
        data.putExtra("orderData", mOrderBean);
        setResult(RESULT_OK, data);
        finish();
    }

    public void delOrderFail(String errMsg) {
        stopLoading();
        ToastHelper.show(errMsg);
    }
}
