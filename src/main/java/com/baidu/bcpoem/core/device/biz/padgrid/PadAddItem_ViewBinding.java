/*
 * Connects the add tile's flAddPad. The constructor finds the view by id in the inflated source
 * and stores it in the target. unbind clears it, and calling unbind a second time throws.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadAddItem_ViewBinding implements Unbinder {
    public PadAddItem target;

    @UiThread
    public PadAddItem_ViewBinding(PadAddItem target, View source) {
        this.target = target;

        target.flAddPad = Utils.findRequiredViewAsType(source, R.id.fl_add_pad, "field 'flAddPad'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PadAddItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flAddPad = null;
    }
}
