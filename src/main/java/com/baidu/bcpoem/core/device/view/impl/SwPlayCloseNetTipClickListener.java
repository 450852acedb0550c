/*
 * Attached to R.id.iv_close_net_tip by the view binding; each debounced click is handed unchanged
 * to SwPlayFragment.onViewClicked along with that view.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayCloseNetTipClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayCloseNetTipClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
