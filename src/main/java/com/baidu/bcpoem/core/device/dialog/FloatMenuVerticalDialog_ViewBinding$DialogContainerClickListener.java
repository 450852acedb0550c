/*
 * Passes clicks on the dialog container to the dialog's onViewClicked, after the inherited
 * debouncing has let the click through.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FloatMenuVerticalDialog_ViewBinding$DialogContainerClickListener extends DebouncingOnClickListener {
      public final FloatMenuVerticalDialog dialog;

      public FloatMenuVerticalDialog_ViewBinding$DialogContainerClickListener(final FloatMenuVerticalDialog floatMenuVerticalDialog) {
        super();
        dialog = floatMenuVerticalDialog;
      }

      @Override
      public final void doClick(final View view) {
        // The dialog gets the clicked view so that its single shared handler can tell the
        // container apart from the other views.
        dialog.onViewClicked(view);
      }

    }
