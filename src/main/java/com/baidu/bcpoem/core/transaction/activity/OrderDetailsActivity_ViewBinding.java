/*
 * Fills the activity's bound view fields from a root view by resource id and clears them again on
 * unbind. The constructor uses ButterKnife's optional lookup for thirteen fields, so a view
 * missing from the layout leaves that field null. It uses the required lookup for ivStatusImg and
 * llCloudPhone, so their absence throws during binding.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Holds the activity until unbind. A null target marks the bindings as already cleared.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  public OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.mTvPurchaseResult = Utils.findOptionalViewAsType(source, R.id.tv_purchase_result, "field 'mTvPurchaseResult'", TextView.class);
    target.mTvOrderNo = Utils.findOptionalViewAsType(source, R.id.tvOrderNo, "field 'mTvOrderNo'", TextView.class);
    target.mIvCopyOrderNo = Utils.findOptionalViewAsType(source, R.id.iv_copy_order_no, "field 'mIvCopyOrderNo'", ImageView.class);
    target.mTvDevTime = Utils.findOptionalViewAsType(source, R.id.tvDevTime, "field 'mTvDevTime'", TextView.class);
    target.mTvPurchaseType = Utils.findOptionalViewAsType(source, R.id.tvPurchaseType, "field 'mTvPurchaseType'", TextView.class);
    target.mTvSetMenu = Utils.findOptionalViewAsType(source, R.id.tvSetMenu, "field 'mTvSetMenu'", TextView.class);
    target.mTvActualPaid = Utils.findOptionalViewAsType(source, R.id.tvActualPaid, "field 'mTvActualPaid'", TextView.class);
    target.mTvCount = Utils.findOptionalViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_names, "field 'mTvName'", TextView.class);
    target.mTvLook = Utils.findOptionalViewAsType(source, R.id.tv_look, "field 'mTvLook'", TextView.class);
    target.mTvPayWay = Utils.findOptionalViewAsType(source, R.id.tvPayWay, "field 'mTvPayWay'", TextView.class);
    target.tvFunction = Utils.findOptionalViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.llRepay = Utils.findOptionalViewAsType(source, R.id.ll_repay, "field 'llRepay'", LinearLayout.class);
    // These two fields use a different helper from the others and are the only bound fields
    // without the Nullable annotation.
    target.ivStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_status_img, "field 'ivStatusImg'", ImageView.class);
    target.llCloudPhone = Utils.findRequiredViewAsType(source, R.id.ll_cloud_phone, "field 'llCloudPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field bound in the constructor back to null, so the activity no longer holds
    // views after unbinding.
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
