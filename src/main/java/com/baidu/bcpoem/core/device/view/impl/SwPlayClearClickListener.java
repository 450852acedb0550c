/*
 * Relays debounced clicks on the R.id.iv_clear view to SwPlayFragment.onViewClicked, passing the
 * clicked View so the fragment can tell sources apart.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayClearClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayClearClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
