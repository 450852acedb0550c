/*
 * Connects the eight views of an OrderListAdapter.MyViewHolder to views looked up by id under the
 * row's root, and releases them in unbind. These are a clickable ConstraintLayout, five text
 * views, the right-hand menu layout and the SwipeMenuLayout. Each lookup goes through
 * Utils.findRequiredViewAsType, so a missing id or a view of another class stops construction with
 * an exception naming the field.
 */
package com.baidu.bcpoem.core.transaction.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.core.transaction.widget.NoSlidingRelativeLayout;
import com.baidu.bcpoem.base.widget.swipemenu.SwipeMenuLayout;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class OrderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public OrderListAdapter.MyViewHolder target;

  @UiThread
  public OrderListAdapter$MyViewHolder_ViewBinding(OrderListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.clCheckView = Utils.findRequiredViewAsType(source, R.id.cl_check_view, "field 'clCheckView'", ConstraintLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    // The price field is bound to the id tv_order_money_num, which does not match the field name,
    // so search by this id when changing the layout.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_money_num, "field 'tvOrderPrice'", TextView.class);
    target.rlRightView = Utils.findRequiredViewAsType(source, R.id.rl_right_view, "field 'rlRightView'", NoSlidingRelativeLayout.class);
    target.slParentView = Utils.findRequiredViewAsType(source, R.id.sl_parent_view, "field 'slParentView'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    OrderListAdapter.MyViewHolder target = this.target;
    // unbind is single-use: the first call nulls target, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.clCheckView = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvOrderType = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.rlRightView = null;
    target.slParentView = null;
  }
}
