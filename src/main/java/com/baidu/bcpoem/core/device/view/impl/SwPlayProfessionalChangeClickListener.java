/*
 * Hands debounced clicks on R.id.professional_change, which the binding stores in field
 * mLayoutRecentTask, to SwPlayFragment.onViewClicked with the clicked view as the argument.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayProfessionalChangeClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayProfessionalChangeClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
