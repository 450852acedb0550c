/*
 * Binds the single checkbox of a ChoiceRomAdapter.RomItem and releases it on unbind(). The lookup
 * throws if cb_name is missing or is not an AppCompatCheckBox. A second unbind() throws because
 * target has been cleared.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChoiceRomAdapter$RomItem_ViewBinding implements Unbinder {
    public ChoiceRomAdapter.RomItem target;

    @UiThread
    public ChoiceRomAdapter$RomItem_ViewBinding(ChoiceRomAdapter.RomItem target, View source) {
        this.target = target;

        target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceRomAdapter.RomItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbName = null;
    }
}
