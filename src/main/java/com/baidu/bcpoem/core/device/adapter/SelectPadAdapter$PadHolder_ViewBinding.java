/*
 * Attaches the six pad-row views of a SelectPadAdapter.PadHolder to its fields, and detaches them
 * later. The constructor finds each view by resource id under the row's source view, checks its
 * type and stores it on the target holder. unbind() clears those fields and forgets the target, so
 * each binding can be unbound only once.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectPadAdapter$PadHolder_ViewBinding implements Unbinder {
    public SelectPadAdapter.PadHolder target;

    @UiThread
    public SelectPadAdapter$PadHolder_ViewBinding(SelectPadAdapter.PadHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class fails here. The
        // quoted field name only labels that error.
        target.tvPadName = Utils.findRequiredViewAsType(source, R.id.tv_pad_name, "field 'tvPadName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", SimpleDraweeView.class);
        target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
        target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SelectPadAdapter.PadHolder target = this.target;
        // Clearing this.target first makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPadName = null;
        target.tvTime = null;
        target.cbSelect = null;
        target.ivVip = null;
        target.flSelect = null;
        target.ivDivider = null;
    }
}
