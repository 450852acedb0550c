/*
 * Binds the five views of a ChlidGridViewApkAdapter.ItemHolder and releases them again. The
 * constructor finds each view by id under the row view and assigns it to the holder's fields.
 * unbind() clears them and may run only once.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChlidGridViewApkAdapter$ItemHolder_ViewBinding implements Unbinder {
    public ChlidGridViewApkAdapter.ItemHolder target;

    @UiThread
    public ChlidGridViewApkAdapter$ItemHolder_ViewBinding(ChlidGridViewApkAdapter.ItemHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // lacking any of these ids fails as soon as the holder is created.
        target.icon = Utils.findRequiredViewAsType(source, R.id.upload_child_icon, "field 'icon'", SimpleDraweeView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.upload_apk_name, "field 'name'", TextView.class);
        target.size = Utils.findRequiredViewAsType(source, R.id.upload_apk_size, "field 'size'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkbox'", CheckBox.class);
        target.itemView = Utils.findRequiredViewAsType(source, R.id.upload_child_layout, "field 'itemView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChlidGridViewApkAdapter.ItemHolder target = this.target;
        // target is cleared before the fields, so a repeated unbind() throws rather than repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.size = null;
        target.checkbox = null;
        target.itemView = null;
    }
}
