/*
 * Sets the dialog's flContent field from the fl_content view of the given root view, and clears
 * the field again on unbind; a second unbind throws IllegalStateException.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class FloatMenuHorizontalIOSDialog_ViewBinding implements Unbinder {
    public FloatMenuHorizontalIOSDialog target;

    @UiThread
    public FloatMenuHorizontalIOSDialog_ViewBinding(FloatMenuHorizontalIOSDialog target, View source) {
        this.target = target;

        // Throws if fl_content is missing or is not a ViewGroup.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatMenuHorizontalIOSDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
    }
}
