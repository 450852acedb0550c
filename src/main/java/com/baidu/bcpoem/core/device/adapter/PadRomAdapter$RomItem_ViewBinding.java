/*
 * Connects a RomItem to its row view. The constructor finds the cb_name checkbox inside the given
 * view and stores it in cbName. unbind() then drops both the item reference and that field. A
 * binding can be cleared once: a second unbind() finds target already null and throws.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadRomAdapter$RomItem_ViewBinding implements Unbinder {
    public PadRomAdapter.RomItem target;

    @UiThread
    public PadRomAdapter$RomItem_ViewBinding(PadRomAdapter.RomItem romItem, View view) {
        this.target = romItem;
        // findRequiredViewAsType fails at bind time if the view lacks cb_name, so a row layout
        // without that id breaks binding.
        romItem.cbName = Utils.findRequiredViewAsType(view, R.id.cb_name, "field 'cbName'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PadRomAdapter.RomItem romItem = this.target;
        if (romItem != null) {
            this.target = null;
            romItem.cbName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
