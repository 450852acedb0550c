/*
 * Binds PayResultActivity's views from the inflated layout and wires clicks on the result button
 * and the close icon to onViewClicked through debouncing listeners; unbind reverses both.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PayResultActivity_ViewBinding implements Unbinder {
  public PayResultActivity target;

  public View viewResultBtn;

  public View viewIconClose;

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.iconMsgTip = Utils.findRequiredViewAsType(source, R.id.icon_msg_tip, "field 'iconMsgTip'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tvPayStatus, "field 'tvPayStatus'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceDesc = Utils.findRequiredViewAsType(source, R.id.tvPriceDesc, "field 'tvPriceDesc'", TextView.class);
    target.layoutPayNormalStatus = Utils.findRequiredViewAsType(source, R.id.layout_pay_normal_status, "field 'layoutPayNormalStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'mResultBtn' and method 'onViewClicked'");
    target.mResultBtn = Utils.castView(view, R.id.result_btn, "field 'mResultBtn'", Button.class);
    viewResultBtn = view;
    view.setOnClickListener(new ResultButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onViewClicked'");
    viewIconClose = view;
    view.setOnClickListener(new CloseButtonClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconMsgTip = null;
    target.tvPayStatus = null;
    target.tvPayWay = null;
    target.tvPrice = null;
    target.tvPriceDesc = null;
    target.layoutPayNormalStatus = null;
    target.mResultBtn = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    viewResultBtn.setOnClickListener(null);
    viewResultBtn = null;
    viewIconClose.setOnClickListener(null);
    viewIconClose = null;
  }
}
