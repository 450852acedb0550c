/*
 * Binds the dialog's flContent to the fl_content view inside the given source view and clears that
 * field again on unbind.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class FloatMenuHorizontalDialog_ViewBinding implements Unbinder {
    public FloatMenuHorizontalDialog target;

    @UiThread
    public FloatMenuHorizontalDialog_ViewBinding(FloatMenuHorizontalDialog target, View source) {
        this.target = target;

        // Throws if fl_content is missing or is not a ViewGroup.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FloatMenuHorizontalDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContent = null;
    }
}
