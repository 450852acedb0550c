/*
 * Forwards a click on the exit menu entry to the dialog's shared onViewClicked handler, after the
 * ButterKnife base class filters out rapid repeat clicks.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FloatMenuVerticalIOSDialog_ViewBinding$ExitClickListener extends DebouncingOnClickListener {
  public final FloatMenuVerticalIOSDialog dialog;

  public FloatMenuVerticalIOSDialog_ViewBinding$ExitClickListener(FloatMenuVerticalIOSDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
