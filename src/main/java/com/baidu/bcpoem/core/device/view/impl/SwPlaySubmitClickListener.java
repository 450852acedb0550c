/*
 * Relays debounced clicks on R.id.btn_submit, the TextView stored as btnSubmit, to
 * SwPlayFragment.onViewClicked, passing the clicked view along unchanged.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlaySubmitClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlaySubmitClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
