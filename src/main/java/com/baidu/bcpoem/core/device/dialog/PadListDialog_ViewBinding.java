/*
 * Binds three views of a PadListDialog's layout so that a click on any of them reaches the
 * dialog's single onViewClicked handler, and releases those bindings again in unbind. The
 * constructor looks up each view by id in the source view, keeps it in a field and attaches a
 * debounced listener. unbind is meant to run once, after which the view fields and target are
 * null.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadListDialog_ViewBinding implements Unbinder {

    /**
     * The dialog that receives the clicks; unbind sets it to null and later uses that to reject a
     * second call.
     */
    public PadListDialog target;

    public View padlistBgView;

    public View quickSwitchView;

    public View groupNameView;

    @UiThread
    public PadListDialog_ViewBinding(final PadListDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view, using the description
        // string in its error message.
        view = Utils.findRequiredView(source, R.id.padlist_bg_view, "method 'onViewClicked'");
        padlistBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_device_quick_switch, "method 'onViewClicked'");
        quickSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_name, "method 'onViewClicked'");
        groupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Clearing target first means a repeated unbind fails here before it touches the already
        // nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class's reference to the dialog held through
        // target.
        padlistBgView.setOnClickListener(null);
        padlistBgView = null;
        quickSwitchView.setOnClickListener(null);
        quickSwitchView = null;
        groupNameView.setOnClickListener(null);
        groupNameView = null;
    }
}
