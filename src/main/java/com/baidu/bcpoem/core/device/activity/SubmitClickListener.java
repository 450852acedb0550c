package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the submit view to the onClick of the activity it was made for
 * (BatchOpSelectPadsActivity or GroupManageActivity).
 */
public final class SubmitClickListener extends DebouncingOnClickListener {
  public final View.OnClickListener target;

  public SubmitClickListener(View.OnClickListener target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
