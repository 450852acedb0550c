/*
 * Debounced click listener for the result button; it passes each accepted click to the activity's
 * onViewClicked, which handles both ids.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ResultButtonClickListener extends DebouncingOnClickListener {
  private final PayResultActivity activity;

  ResultButtonClickListener(PayResultActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
