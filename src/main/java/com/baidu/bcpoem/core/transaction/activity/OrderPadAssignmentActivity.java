/*
 * Shows the cloud phones assigned to one order, lets the user copy their instance codes, and
 * reflects the order's refund state. The order arrives in the launching intent under ORDER_BEAN,
 * as built by getOrderDetailsIntent; without it the screen closes at once. The presenter reports
 * refund outcomes through generateOrdRefundSuccess, generateOrdRefundFail and
 * onOrderRefundErrorPadDis, which update mCanRefund and the refund label. A successful refund also
 * sets the global flag that makes the order list reload on its next resume.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.activity.BaseMvpActivity;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.dialog.NewCommonDialog;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.ArrayList;
import java.util.List;

import helper.ActivationHelper;
import presenter.OrderPadAssignmentPresenter;

public class OrderPadAssignmentActivity extends BaseMvpActivity {

    public static final String ORDER_BEAN     = "ORDER_BEAN";
    @BindView(R2.id.rv_list)
    public RecyclerView        mRvList;
    @BindView(R2.id.tv_copy)
    public TextView            mTvCopy;
    @BindView(R2.id.tv_refund)
    public TextView            mTvRefund;

    /**
     * Starts true. It is cleared for orders already refunding or refunded, and after a refund
     * request succeeds. Only generateOrdRefundFail sets it back to true.
     */
    public boolean             mCanRefund         = true;

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_activity_new_layout;
    }

    @Override
    public int getMainViewLayoutId() {
        return R.layout.transaction_activity_order_pad_assignment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar(R.id.title, "云手机");
        OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra(ORDER_BEAN);
        if (orderBean == null) {
            finish();
            return;
        }
        // The refund label is visible only for the REFUND and REFUND_FINISH statuses. For any
        // other status it stays hidden, although its click listener is still attached.
        mTvRefund.setVisibility(View.GONE);
        if (TextUtils.equals(orderBean.getOrderStatus(), "REFUND")) {
            mCanRefund = false;
            mTvRefund.setVisibility(View.VISIBLE);
            mTvRefund.setText("退款中");
        } else if (TextUtils.equals(orderBean.getOrderStatus(), "REFUND_FINISH")) {
            mCanRefund = false;
            mTvRefund.setVisibility(View.VISIBLE);
            mTvRefund.setText("已退款");
        }
        mTvRefund.setOnClickListener(new RefundClickListener(this, orderBean));
        mRvList.setLayoutManager(new LinearLayoutManager(OrderPadAssignmentActivity.this, LinearLayoutManager.VERTICAL, false));
        List<OrderBean.InstanceInfoBean> itemVoList = orderBean.getItemVoList();
        // A missing item list becomes an empty one, so the adapter and the join below need no null
        // checks.
        if (itemVoList == null) {
            itemVoList = new ArrayList<>();
        }
        InstanceInfoAdapter adapter = new InstanceInfoAdapter(itemVoList);
        mRvList.setAdapter(adapter);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the non-empty instance codes with commas and drops the trailing comma; e.g. codes
        // A1, empty, B2 give "A1,B2". With no codes the string stays empty and the copy button is
        // hidden.
        for (OrderBean.InstanceInfoBean vo : itemVoList) {
            if (TextUtils.isEmpty(vo.getInstanceCode())) {
                continue;
            }
            stringBuilder.append(vo.getInstanceCode());
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        final String instanceCodes = stringBuilder.toString();
        mTvCopy.setVisibility(TextUtils.isEmpty(instanceCodes) ? View.GONE : View.VISIBLE);
        mTvCopy.setOnClickListener(new CopyInstanceCodesListener(this,instanceCodes));
    }

    /**
     * Puts the codes on the system clipboard as plain text labelled "text", replacing the current
     * clip.
     */
    public void copyToClipboard(String instanceCodes) {
        ClipData clip = ClipData.newPlainText("text", instanceCodes);
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clip);
    }

    @Override
    public AbsPresenter initPresenter() {
        return new OrderPadAssignmentPresenter();
    }

    public void generateOrdRefundSuccess() {
        mCanRefund = false;
        // Makes OrderListActivity reload page 1 on its next onResume, because this order's status
        // has changed.
        GlobalUtil.needRefreshOrderList = true;
        if (mTvRefund != null) {
            mTvRefund.setText("退款中");
        }
    }

    public void generateOrdRefundFail(String msg) {
        // Refund is re-enabled only while the context exists; otherwise both the toast and the
        // state change are skipped.
        if (mContext != null) {
            ToastHelper.show(msg);
            mCanRefund = true;
        }
    }

    public void onOrderRefundErrorPadDis() {
        // Returns early once the activity is no longer alive, so no dialog is opened on it.
        if (!LifeCycleChecker.isActivitySurvival(this)) {
            return;
        }
        NewCommonDialog newCommonDialog = new NewCommonDialog();
        newCommonDialog.isNeedTitle(false);
        newCommonDialog.isContentCenter(true);
        newCommonDialog.isNeedCancel(false);
        // The dialog has only an OK button and cannot be dismissed by back or an outside touch, so
        // the user can leave only through closeAfterRefund.
        newCommonDialog.setCancelable(false);
        newCommonDialog.setOkClickeListener(() -> closeAfterRefund());
        openDialog(newCommonDialog, newCommonDialog.getArgumentsBundle("", getResources().getString(R.string.basic_pad_refund_fail_pad_dis), "确定", ""));
    }

    /**
     * Goes to the home screen, closes any activity registered as OrderDetailsActivity, then
     * finishes this one.
     */
    private void closeAfterRefund() {
        ActivationHelper.goToHome(this);
        ActivityStackMgr.getInstance().finishActivityByName("OrderDetailsActivity");
        finish();
    }

    /**
     * Builds the intent that onCreate expects, with the order stored as a Serializable under
     * ORDER_BEAN.
     */
    public static Intent getOrderDetailsIntent(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, OrderPadAssignmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDER_BEAN, orderBean);
        intent.putExtras(bundle);
        return intent;
    }
}
