/*
 * Bound to R.id.ll_keyboard_professional, also stored as mLLKeyboardProfessional; debounced clicks
 * there go straight to SwPlayFragment.onViewClicked with that view as the argument.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayKeyboardProfessionalClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayKeyboardProfessionalClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
