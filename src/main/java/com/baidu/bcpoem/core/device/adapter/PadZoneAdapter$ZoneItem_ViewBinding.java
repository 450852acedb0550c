/*
 * Connects a ZoneItem to its row view. The constructor finds the cb_name checkbox in the given
 * view and stores it in cbName. unbind() clears the item reference and that field. A binding can
 * be cleared once: calling unbind() again throws because target is already null.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadZoneAdapter$ZoneItem_ViewBinding implements Unbinder {
    public PadZoneAdapter.ZoneItem target;

    @UiThread
    public PadZoneAdapter$ZoneItem_ViewBinding(PadZoneAdapter.ZoneItem zoneItem, View view) {
        this.target = zoneItem;
        // findRequiredViewAsType fails when the view has no cb_name, so the zone row layout must
        // contain that id.
        zoneItem.cbName = Utils.findRequiredViewAsType(view, R.id.cb_name, "field 'cbName'", AppCompatCheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PadZoneAdapter.ZoneItem zoneItem = this.target;
        if (zoneItem != null) {
            this.target = null;
            zoneItem.cbName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
