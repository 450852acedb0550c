/*
 * Shows an AlertDialog with a positive and a negative button, each running its own optional action
 * before the dialog closes. Returns the dialog wrapped so the caller can dismiss it later. Closing
 * it with back, when cancelable, runs neither action.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A question with an OK and a cancel button, each running its action. */
public class TwoButtonAlertDialog {
    /**
     * Kept so that dismiss, or the caller directly, can close the dialog that showDialog showed.
     */
    public final AlertDialog dialog;

    private TwoButtonAlertDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static TwoButtonAlertDialog showDialog(Activity activity, boolean cancelable, String title, String msg,
                                                  String okText, String cancelText, Runnable ok, Runnable cancel) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    // A null action leaves the button doing nothing but closing the dialog.
                    if (ok != null) ok.run();
                })
                .setNegativeButton(cancelText, (d, which) -> {
                    if (cancel != null) cancel.run();
                })
                .create();
        dialog.show();
        return new TwoButtonAlertDialog(dialog);
    }

    public static TwoButtonAlertDialog showDialog(Activity activity, String title, String msg, String okText,
                                                  String cancelText, Runnable ok) {
        // Short form: the dialog is cancelable and its cancel button only closes it.
        return showDialog(activity, true, title, msg, okText, cancelText, ok, null);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
