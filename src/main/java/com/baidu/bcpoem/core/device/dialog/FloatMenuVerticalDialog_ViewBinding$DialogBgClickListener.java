/*
 * Passes clicks on the dialog's background view to the dialog's onViewClicked, after the inherited
 * debouncing has let the click through.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FloatMenuVerticalDialog_ViewBinding$DialogBgClickListener extends DebouncingOnClickListener {
      public final FloatMenuVerticalDialog dialog;

      public FloatMenuVerticalDialog_ViewBinding$DialogBgClickListener(final FloatMenuVerticalDialog floatMenuVerticalDialog) {
        super();
        dialog = floatMenuVerticalDialog;
      }

      @Override
      public final void doClick(final View view) {
        // The shared dialog handler gets the view itself and uses it to pick the action for the
        // background.
        dialog.onViewClicked(view);
      }

    }
