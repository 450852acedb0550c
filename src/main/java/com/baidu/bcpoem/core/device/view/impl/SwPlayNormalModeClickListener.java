/*
 * Forwards clicks on R.id.mode_normal_llt, stored in the fragment as mDodeNormal, to
 * SwPlayFragment.onViewClicked once the base class lets them through.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayNormalModeClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayNormalModeClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
