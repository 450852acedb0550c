/*
 * Adapts the activity to OrderItemListener. onOrderClick looks up the activity's presenter and, if
 * there is one, shows loading and asks it to delete the order.
 */
package com.baidu.bcpoem.core.transaction.activity;

import com.baidu.bcpoem.core.transaction.adapter.OrderListAdapter;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;

import contract.OrderListContract;

/**
 * An order row's swiped-out menu deletes the order.
 */
public class OrderListItemListener implements OrderListAdapter.OrderItemListener {
    public final OrderListActivity activity;

    public OrderListItemListener(OrderListActivity activity) {
        this.activity = activity;
    }

    public void onOrderClick(OrderBean orderBean) {
        // With no presenter, the tap does nothing: there is no loading view and no request.
        if (OrderListActivity.getPresenterForItemAction(activity) != null) {
            activity.showLoading("");
            ((OrderListContract) OrderListActivity.getPresenterForItemAction(activity)).deleteOrder(orderBean);
        }
    }
}
