/*
 * Feeds a load-more RecyclerView with OrderBean purchase records, one swipeable row per order.
 * onBindViewHolder fills in name, time, status, a price from AmountUtils.changeF2Y, a
 * renewal-or-new tag and status-dependent colors. It then wires two actions: tapping the row body
 * opens OrderDetailsActivity, and tapping the right-hand menu passes the order to the listener and
 * closes the menu. Both actions reach the screen only through listener, which the code treats as
 * an OrderListItemListener, so listener must be set for either tap to do anything.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.bcpoem.base.uibase.adapter.BaseRecyclerLoadMoreAdapter;
import com.baidu.bcpoem.basic.helper.pay.AmountUtils;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.core.transaction.activity.OrderDetailsActivity;
import com.baidu.bcpoem.core.transaction.activity.OrderListItemListener;
import com.baidu.bcpoem.core.transaction.bean.OrderBean;
import com.baidu.bcpoem.core.transaction.widget.NoSlidingRelativeLayout;
import com.baidu.bcpoem.core.transaction.widget.SwipeMenuContainerRcyView;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.base.widget.swipemenu.SwipeMenuLayout;
import com.baidu.packagesdk.R;

/**
 * @desc 订单列表适配器
 */
public final class OrderListAdapter extends BaseRecyclerLoadMoreAdapter<OrderBean> {

    /**
     * Public and assigned from outside; while it is null, both the row tap and the menu tap do
     * nothing.
     */
    public OrderItemListener listener;

    public interface OrderItemListener {

    }

    public OrderListAdapter(Context context) {
        super(context, null);
        getFooter().setLoadMoreReady("上拉获取更多购买记录");
    }

    /**
     * 右侧菜单点击事件
     */
    private void onRightMenuClick(OrderBean itemOrder, MyViewHolder myViewHolder, View view) {
        // The listener is only used as an OrderListItemListener. Any other OrderItemListener
        // implementation fails the cast here.
        if (listener != null) {
            ((OrderListItemListener) listener).onOrderClick(itemOrder);
            // The menu closes only after the order has been handed to the listener, and only when
            // a listener exists.
            myViewHolder.slParentView.smoothCloseRightMenu();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean bindEmpty) {
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        OrderBean orderBean = getData().get(position);
        // A null bean returns early, so the recycled row keeps whatever it was last bound to.
        if (orderBean == null) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // 名称
        myViewHolder.tvOrderName.setText(
                orderBean.getGoodsName());
        // 时间
        myViewHolder.tvOrderTime.setText(TimeUtil.longToDateTime(orderBean.getCreateTime()));
        // 状态
        myViewHolder.tvOrderStatus.setText(orderBean.getOrderStatusStr());
        // 价格
        String orderPrice;
        try {
            // Any exception from the conversion falls back to the text 0.00 and prints the
            // message, so a bad amount never aborts binding the row.
            orderPrice = AmountUtils.changeF2Y(orderBean.getOrderPrice());
        } catch (Exception e) {
            orderPrice = "0.00";
            SystemPrintUtil.out(e.getMessage());
        }
        myViewHolder.tvOrderPrice.setText(orderPrice);
        // 标志
        switch (orderBean.getOrderBizType()) {
            case "RENEWAL":
                myViewHolder.tvOrderType.setText("续费");
                break;
            default:
                myViewHolder.tvOrderType.setText("新增");
        }
        // 背景色
        if (TextUtils.equals(orderBean.getOrderStatus(), "FINISH")) {
            myViewHolder.tvOrderType.setBackground(context.getResources().getDrawable(R.drawable.transaction_bg_oval_order_state_blue));
            myViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.transaction_text_color_purchase_describe));
            myViewHolder.clCheckView.setBackground(context.getResources().getDrawable(R.drawable.transaction_bg_order_item_blue));
        } else {
            myViewHolder.tvOrderType.setBackground(context.getResources().getDrawable(R.drawable.transaction_bg_oval_order_state_gray));
            myViewHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.transaction_text_color_purchase_describe_red));
            myViewHolder.clCheckView.setBackground(context.getResources().getDrawable(R.drawable.transaction_bg_order_item_gray));
        }
        // 订单详情点击
        myViewHolder.clCheckView.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                if (listener != null) {
                    OrderListItemListener handler = (OrderListItemListener) listener;
                    SwipeMenuContainerRcyView mRecyclerView = handler.activity.mRecyclerView;
                    // 菜单展开时不进入详情
                    if (mRecyclerView == null || !mRecyclerView.closeOpenMenus()) {
                        StatisticsHelper.statisticsStatInfo("click_order_List_item", null);
                        Intent orderDetailsIntent = OrderDetailsActivity.getOrderDetailsIntent(handler.activity, orderBean);
                        // Started for a result with request code 1, so the outcome returns to
                        // handler.activity.
                        handler.activity.startActivityForResult(orderDetailsIntent, 1);
                    }
                }
            }
        });
        // 关闭已展开的右侧菜单
        if (myViewHolder.slParentView.isRightMenuOpen()) {
            // A recycled row can arrive with its menu still open from an earlier order, so the
            // menu is closed while rebinding.
            myViewHolder.slParentView.smoothCloseMenu(1);
        }
        // 右侧菜单回调
        myViewHolder.rlRightView.setOnLayoutClickLinear(view -> {
                    // The lambda captures this row's orderBean, so each rebind replaces the
                    // callback with one for the current order.
                    onRightMenuClick(orderBean, myViewHolder, view);
                }
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasFooter) {
        // Every view type inflates the same order row layout.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.transaction_item_order_list_new_process, parent, false));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_check_view) public ConstraintLayout clCheckView;

        @BindView(R.id.tv_order_time) public TextView tvOrderTime;
        @BindView(R.id.tv_order_status) public TextView tvOrderStatus;
        @BindView(R.id.tv_order_type) public TextView tvOrderType;
        @BindView(R.id.tv_order_name) public TextView tvOrderName;
        @BindView(R.id.tv_order_money_num) public TextView tvOrderPrice;

        //右侧菜单部分
        @BindView(R.id.rl_right_view) public NoSlidingRelativeLayout rlRightView;
        @BindView(R.id.sl_parent_view) public SwipeMenuLayout slParentView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
