/*
 * Passes debounced clicks on R.id.professional_back, bound to field mProfessionalBack, on to
 * SwPlayFragment.onViewClicked together with the clicked view.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayProfessionalBackClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayProfessionalBackClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
