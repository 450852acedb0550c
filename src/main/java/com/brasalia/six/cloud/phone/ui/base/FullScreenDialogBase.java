/*
 * Dialog fragment base whose onStart sets a full-screen style and passes any existing dialog to
 * IosTipClickableSpan.applyFullScreen.
 */
package com.brasalia.six.cloud.phone.ui.base;

import android.app.Dialog;

import com.brasalia.six.cloud.phone.R;

import widget.IosTipClickableSpan;

public abstract class FullScreenDialogBase extends DialogFragmentBase {

    @Override
    public void onStart() {
        super.onStart();
        setStyle(0, R.style.fullScreenDialog);
        Dialog dialog = getDialog();
        // The window call is skipped when no dialog exists yet.
        if (dialog != null) {
            // stretch the dialog window over the whole screen
            IosTipClickableSpan.applyFullScreen(dialog);
        }
    }
}
