/*
 * Binds a PadGridListFragment to its inflated layout. The constructor looks up ten child views of
 * the source view by resource id, casts each to its expected type and stores it in a field of the
 * target. unbind() later sets those same fields back to null. Utils.findRequiredViewAsType throws
 * if an id is absent or the view has the wrong type, so a layout missing any of these ids fails
 * when the binding is built. The binding holds the target until the first unbind() call.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadGridListFragment_ViewBinding implements Unbinder {
    public PadGridListFragment target;

    @UiThread
    public PadGridListFragment_ViewBinding(PadGridListFragment target, View source) {
        // The target is kept so that unbind() can clear exactly the fields assigned below.
        this.target = target;
        target.rvPadList = Utils.findRequiredViewAsType(source, R.id.rv_pad_list, "field 'rvPadList'", RecyclerView.class);
        target.padNoPad = Utils.findRequiredViewAsType(source, R.id.pad_no_pad, "field 'padNoPad'", FrameLayout.class);
        target.padFreePad = Utils.findRequiredViewAsType(source, R.id.pad_free_pad, "field 'padFreePad'", FrameLayout.class);
        target.ivBindFreePad = Utils.findRequiredViewAsType(source, R.id.iv_bind_free_pad, "field 'ivBindFreePad'", ImageView.class);
        target.tvFreePadTag = Utils.findRequiredViewAsType(source, R.id.tv_free_pad_tag, "field 'tvFreePadTag'", TextView.class);
        target.tvGetNewPad = Utils.findRequiredViewAsType(source, R.id.tv_get_new_pad, "field 'tvGetNewPad'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loading'", LinearLayout.class);
        target.llGroupNoPad = Utils.findRequiredViewAsType(source, R.id.ll_group_no_pad, "field 'llGroupNoPad'", LinearLayout.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", FrameLayout.class);
        target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        // Copying the target into a local and nulling this.target makes unbind single-use. The
        // first call clears all ten fields; any later call sees null and reaches the
        // IllegalStateException.
        PadGridListFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.rvPadList = null;
            target.padNoPad = null;
            target.padFreePad = null;
            target.ivBindFreePad = null;
            target.tvFreePadTag = null;
            target.tvGetNewPad = null;
            target.loading = null;
            target.llGroupNoPad = null;
            target.loadLayout = null;
            target.btnRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
