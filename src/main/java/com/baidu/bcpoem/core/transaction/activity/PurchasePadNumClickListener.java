/*
 * Relays a debounced click on the tv_purchase_pad_num view to PurchaseActivity.onClick, passing
 * the view so that shared handler knows which view fired.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PurchasePadNumClickListener extends DebouncingOnClickListener {
  public final PurchaseActivity activity;

  public PurchasePadNumClickListener(PurchaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
