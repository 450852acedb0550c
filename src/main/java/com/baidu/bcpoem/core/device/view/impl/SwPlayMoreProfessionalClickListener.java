/*
 * Calls SwPlayFragment.onViewClicked for each click on R.id.ll_more_professional that the base
 * class debounce lets through, passing that view on unchanged.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SwPlayMoreProfessionalClickListener extends DebouncingOnClickListener {
  public final SwPlayFragment target;

  public SwPlayMoreProfessionalClickListener(SwPlayFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
