package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;

import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * The refund label shows only for an order in refund; a tap repeats its state.
 */
public class RefundClickListener implements View.OnClickListener {
    private final OrderPadAssignmentActivity activity;
    private final OrderBean orderBean;

    public RefundClickListener(OrderPadAssignmentActivity activity, OrderBean orderBean) {
        this.activity = activity;
        this.orderBean = orderBean;
    }

    @Override
    public void onClick(View v) {
        if (!activity.mCanRefund) {
            ToastHelper.show(orderBean.getOrderStatusStr());
        }
    }
}
