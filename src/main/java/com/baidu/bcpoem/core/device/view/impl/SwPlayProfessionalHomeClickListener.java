/*
 * Forwards debounced clicks on R.id.professional_home, stored as mProfessionalHome, to
 * SwPlayFragment.onViewClicked, the handler shared by all these listeners.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayProfessionalHomeClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayProfessionalHomeClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
