/*
 * Debounced click listener for the cancel view that passes each accepted click to the dialog's
 * onViewClicked, which selects the action by view id.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteCancelClickListener extends DebouncingOnClickListener {
  public final DelLoginMachineDialog target;

  public DeleteCancelClickListener(DelLoginMachineDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
