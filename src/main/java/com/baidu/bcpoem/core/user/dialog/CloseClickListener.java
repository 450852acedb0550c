/*
 * Sends a click on the dialog's close view, after DebouncingOnClickListener's debouncing, to
 * MessageDialog.onViewClicked along with the clicked view.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  private final MessageDialog dialog;

  public CloseClickListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
