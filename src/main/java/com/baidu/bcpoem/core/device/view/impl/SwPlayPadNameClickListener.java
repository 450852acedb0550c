/*
 * Delivers debounced clicks on R.id.llt_padName to SwPlayFragment.onViewClicked; the binding
 * removes this listener in unbind, after which it receives no more clicks.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayPadNameClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayPadNameClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
