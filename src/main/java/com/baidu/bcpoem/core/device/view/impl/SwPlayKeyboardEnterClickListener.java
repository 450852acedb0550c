/*
 * Passes each debounced click on R.id.iv_keyboard_enter to SwPlayFragment.onViewClicked, the one
 * handler all these listeners share, along with the clicked view.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayKeyboardEnterClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayKeyboardEnterClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
