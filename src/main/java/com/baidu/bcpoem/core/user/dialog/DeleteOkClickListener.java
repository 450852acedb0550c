/*
 * Debounced click listener for the OK view that forwards each accepted click to the dialog's
 * onViewClicked for id-based handling.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeleteOkClickListener extends DebouncingOnClickListener {
  public final DelLoginMachineDialog target;

  public DeleteOkClickListener(DelLoginMachineDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
