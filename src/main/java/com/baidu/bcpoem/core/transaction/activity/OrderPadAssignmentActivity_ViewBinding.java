/*
 * Binds OrderPadAssignmentActivity's three view fields to views in its layout and clears them
 * again. unbind may run only once.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class OrderPadAssignmentActivity_ViewBinding implements Unbinder {
  public OrderPadAssignmentActivity target;

  @UiThread
  public OrderPadAssignmentActivity_ViewBinding(OrderPadAssignmentActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws at once, naming the field, so rv_list, tv_copy and
    // tv_refund must exist in the inflated layout.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mTvRefund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPadAssignmentActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvCopy = null;
    target.mTvRefund = null;
  }
}
