/*
 * Passes clicks on the vertical back layout to the dialog's onViewClicked, after the inherited
 * debouncing has let the click through.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FloatMenuVerticalDialog_ViewBinding$BackVerticalClickListener extends DebouncingOnClickListener {
      public final FloatMenuVerticalDialog dialog;

      public FloatMenuVerticalDialog_ViewBinding$BackVerticalClickListener(final FloatMenuVerticalDialog floatMenuVerticalDialog) {
        super();
        dialog = floatMenuVerticalDialog;
      }

      @Override
      public final void doClick(final View view) {
        // The dialog gets the clicked view so that its single shared handler can tell this button
        // apart from the others.
        dialog.onViewClicked(view);
      }

    }
