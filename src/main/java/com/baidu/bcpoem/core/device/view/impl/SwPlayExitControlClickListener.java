/*
 * Handles clicks on R.id.ll_exit_control, which has no fragment field, by passing the view to
 * SwPlayFragment.onViewClicked once the base class debounces it.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayExitControlClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayExitControlClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
