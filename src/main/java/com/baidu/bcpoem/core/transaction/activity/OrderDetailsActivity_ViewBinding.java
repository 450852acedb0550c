package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import m.i_2;
import m.l1_2;

/**
 * Fills the activity's view fields from the inflated layout by id and clears them again on unbind.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  public OrderDetailsActivity target;

  @l1_2
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.mTvPurchaseResult = Utils.d(source, R.id.tv_purchase_result, "field 'mTvPurchaseResult'", TextView.class);
    target.mTvOrderNo = Utils.d(source, R.id.tvOrderNo, "field 'mTvOrderNo'", TextView.class);
    target.mIvCopyOrderNo = Utils.d(source, R.id.iv_copy_order_no, "field 'mIvCopyOrderNo'", ImageView.class);
    target.mTvDevTime = Utils.d(source, R.id.tvDevTime, "field 'mTvDevTime'", TextView.class);
    target.mTvPurchaseType = Utils.d(source, R.id.tvPurchaseType, "field 'mTvPurchaseType'", TextView.class);
    target.mTvSetMenu = Utils.d(source, R.id.tvSetMenu, "field 'mTvSetMenu'", TextView.class);
    target.mTvActualPaid = Utils.d(source, R.id.tvActualPaid, "field 'mTvActualPaid'", TextView.class);
    target.mTvCount = Utils.d(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvName = Utils.d(source, R.id.tv_names, "field 'mTvName'", TextView.class);
    target.mTvLook = Utils.d(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTvPayWay = Utils.d(source, R.id.tvPayWay, "field 'mTvPayWay'", TextView.class);
    target.tvFunction = Utils.d(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.llRepay = Utils.d(source, R.id.ll_repay, "field 'llRepay'", LinearLayout.class);
    // These two fields use a different helper from the others and are the only bound fields
    // without the r0_2 annotation.
    target.ivStatusImg = Utils.f(source, R.id.iv_status_img, "field 'ivStatusImg'", ImageView.class);
    target.llCloudPhone = Utils.f(source, R.id.ll_cloud_phone, "field 'llCloudPhone'", LinearLayout.class);
  }

  @Override
  @i_2
  public final void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.mTvPurchaseResult = null;
    target.mTvOrderNo = null;
    target.mIvCopyOrderNo = null;
    target.mTvDevTime = null;
    target.mTvPurchaseType = null;
    target.mTvSetMenu = null;
    target.mTvActualPaid = null;
    target.mTvCount = null;
    target.mTvName = null;
    target.mTvLook = null;
    target.mTvPayWay = null;
    target.tvFunction = null;
    target.llRepay = null;
    target.ivStatusImg = null;
    target.llCloudPhone = null;
  }
}
