/*
 * Builds, shows and returns an AlertDialog whose single positive button runs the given action, if
 * there is one, and closes the dialog. cancelable decides whether back can close the dialog
 * without running the action.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A message with one button, whose action runs when pressed. */
public class OneButtonAlertDialog {
    public static AlertDialog showDialog(Activity activity, String title, String msg, boolean cancelable,
                                         String button, Runnable action) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(button, (d, which) -> {
                    if (action != null) action.run();
                })
                .create();
        dialog.show();
        return dialog;
    }
}
