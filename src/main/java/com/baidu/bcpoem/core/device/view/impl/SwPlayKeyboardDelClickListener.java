/*
 * Forwards debounced taps on R.id.iv_keyboard_del to SwPlayFragment.onViewClicked; that shared
 * handler receives the view itself, since all these listeners call it.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayKeyboardDelClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayKeyboardDelClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
