/*
 * Forwards debounced clicks on R.id.tv_switch_line to SwPlayFragment.onViewClicked; the fragment
 * has no field for this view, only the binding does.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlaySwitchLineClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlaySwitchLineClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
