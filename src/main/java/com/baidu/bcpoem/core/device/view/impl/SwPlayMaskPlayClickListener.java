/*
 * Routes debounced clicks on R.id.mask_play, the view stored as mMaskPlay, to
 * SwPlayFragment.onViewClicked, which gets the clicked view as its only input.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayMaskPlayClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayMaskPlayClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
