/*
 * Binds DevRebootDialog's five view fields by looking up each id in the inflated layout; unbind
 * clears them again.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class DevRebootDialog_ViewBinding implements Unbinder {
    public DevRebootDialog target;

    @UiThread
    public DevRebootDialog_ViewBinding(DevRebootDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has the wrong
        // type, so the layout must contain all five views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.iconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", ImageView.class);
        target.btnReboot = Utils.findRequiredViewAsType(source, R.id.btn_re_boot, "field 'btnReboot'", TextView.class);
        target.btnCustomService = Utils.findRequiredViewAsType(source, R.id.btn_custom_service, "field 'btnCustomService'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        DevRebootDialog target = this.target;
        // A second unbind throws because the first one nulls target. Nulling the fields lets the
        // dialog drop its view references once its view is gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.iconClose = null;
        target.btnReboot = null;
        target.btnCustomService = null;
    }
}
