/*
 * Base settings shared by the dialog configs: size, cancelability, gravity and background, each
 * with a setter that returns this for chaining. It implements Serializable, and so do its
 * subclasses.
 */
package com.baidu.bcpoem.base.uibase.dialog.config;

import android.view.Gravity;

import java.io.Serializable;

public class DialogConfig implements Serializable {

    public int     dialogWidth;
    public int     dialogHeight;
    public boolean cancelable;
    /**
     * Starts at Gravity.CENTER_HORIZONTAL; every other field starts at 0 or false until set.
     */
    public int     dialogGravity = Gravity.CENTER_HORIZONTAL;
    public int dialogBackground;

    public DialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogConfig setDialogBackground(int dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    public DialogConfig setDialogGravity(int dialogGravity) {
        this.dialogGravity = dialogGravity;
        return this;
    }

    public DialogConfig setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public DialogConfig setDialogSize(int width, int height) {
        this.dialogWidth = width;
        this.dialogHeight = height;
        return this;
    }

    public DialogConfig setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }
}
