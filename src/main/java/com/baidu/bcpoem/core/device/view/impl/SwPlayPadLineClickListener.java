/*
 * Listens on R.id.fl_pad_line, a view kept only by the binding, and hands each debounced click to
 * SwPlayFragment.onViewClicked with that view.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayPadLineClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayPadLineClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
