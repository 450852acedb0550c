/*
 * Wires a ChangePadActivity to its layout. The constructor looks up each required view under
 * source, casts it to the field's type and stores it on the activity. It also attaches debounced
 * click listeners to the select, back and new-info views. Those three views are kept in fields so
 * unbind can detach their listeners later. unbind reads and clears target first, so it may run
 * only once and a second call throws.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChangePadActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public ChangePadActivity target;

    /**
     * Views that hold a listener, kept only so unbind can remove those listeners.
     */
    public View selectView;
    public View backView;
    public View newInfoView;

    @UiThread
    public ChangePadActivity_ViewBinding(final ChangePadActivity target, View source) {
        this.target = target;

        View view;
        target.tvSelectedCount = Utils.findRequiredViewAsType(source, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
        target.tvDeviceNames = Utils.findRequiredViewAsType(source, R.id.tv_device_names, "field 'tvDeviceNames'", TextView.class);
        // tv_select needs both a field and a click handler, so it is looked up once and cast
        // separately instead of going through findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
        selectView = view;
        view.setOnClickListener(new SelectClickListener(target));
        target.llSelectPad = Utils.findRequiredViewAsType(source, R.id.ll_select_pad, "field 'llSelectPad'", LinearLayout.class);
        target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        target.tvTopText1 = Utils.findRequiredViewAsType(source, R.id.top_text_1, "field 'tvTopText1'", TextView.class);
        target.tvTopText2 = Utils.findRequiredViewAsType(source, R.id.top_text_2, "field 'tvTopText2'", TextView.class);
        target.tvTopText3 = Utils.findRequiredViewAsType(source, R.id.top_text_3, "field 'tvTopText3'", TextView.class);
        target.clOSArea = Utils.findRequiredViewAsType(source, R.id.cl_os_area, "field 'clOSArea'", ConstraintLayout.class);
        target.tvCurrentOs = Utils.findRequiredViewAsType(source, R.id.tv_current_os, "field 'tvCurrentOs'", TextView.class);
        target.rvOS = Utils.findRequiredViewAsType(source, R.id.rv_os, "field 'rvOS'", RecyclerView.class);
        target.groupRom = Utils.findRequiredViewAsType(source, R.id.group_rom, "field 'groupRom'", Group.class);
        // No type conversion is asked for here, so vLine stays a plain View.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.cbUnRenewArea = Utils.findRequiredViewAsType(source, R.id.cb_un_renew_area, "field 'cbUnRenewArea'", AppCompatCheckBox.class);
        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
        target.tvCurrentArea = Utils.findRequiredViewAsType(source, R.id.tv_current_area, "field 'tvCurrentArea'", TextView.class);
        target.groupArea = Utils.findRequiredViewAsType(source, R.id.group_area, "field 'groupArea'", Group.class);
        // back and ll_new_info get only a listener; the activity keeps no field for either of
        // them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BackClickListener(target));
        view = Utils.findRequiredView(source, R.id.ll_new_info, "method 'onViewClicked'");
        newInfoView = view;
        view.setOnClickListener(new NewInfoClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        ChangePadActivity target = this.target;
        // Reading and clearing target before anything else makes a repeated unbind fail fast,
        // instead of nulling fields on an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds any view from this layout.
        target.tvSelectedCount = null;
        target.tvDeviceNames = null;
        target.tvSelect = null;
        target.llSelectPad = null;
        target.rlNotice = null;
        target.tvTopText1 = null;
        target.tvTopText2 = null;
        target.tvTopText3 = null;
        target.clOSArea = null;
        target.tvCurrentOs = null;
        target.rvOS = null;
        target.groupRom = null;
        target.vLine = null;
        target.cbUnRenewArea = null;
        target.rvArea = null;
        target.tvCurrentArea = null;
        target.groupArea = null;

        // Detaching each listener drops its reference back to the activity; the constructor set
        // all three view fields, so none is null here on the first unbind.
        selectView.setOnClickListener(null);
        selectView = null;
        backView.setOnClickListener(null);
        backView = null;
        newInfoView.setOnClickListener(null);
        newInfoView = null;
    }
}
