package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the submit view to the activity's onClick.
 */
public final class SubmitClickListener extends DebouncingOnClickListener {
  public final BatchOpSelectPadsActivity target;

  public SubmitClickListener(BatchOpSelectPadsActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
