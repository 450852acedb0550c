/*
 * Passes clicks on the vertical professional mode text to the dialog's onViewClicked, after the
 * inherited debouncing has let the click through.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FloatMenuVerticalDialog_ViewBinding$ProfessionalModeClickListener extends DebouncingOnClickListener {
      public final FloatMenuVerticalDialog dialog;

      public FloatMenuVerticalDialog_ViewBinding$ProfessionalModeClickListener(final FloatMenuVerticalDialog floatMenuVerticalDialog) {
        super();
        dialog = floatMenuVerticalDialog;
      }

      @Override
      public final void doClick(final View view) {
        // The dialog gets the clicked view so that its single shared handler can tell this option
        // apart from the others.
        dialog.onViewClicked(view);
      }

    }
