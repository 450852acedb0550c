/*
 * Binds DevRenewActivity's thirteen view fields and wires five clickable views to its onClick.
 * Each clickable view is found with findRequiredView, cast into its field where it has one, and
 * stored in view through view4 so unbind can detach its listener. Each listener is a Butterknife
 * DebouncingOnClickListener that forwards the view to activity.onClick, which branches on the id.
 * unbind nulls the fields, clears the activity reference so a second call throws, and removes the
 * five listeners.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DevRenewActivity_ViewBinding implements Unbinder {
    public DevRenewActivity activity;
    /**
     * The fields are offset from the local names. view holds tv_group, view1 holds iv_all_select,
     * view2 holds tv_submit, view3 holds tv_all_select and view4 holds btn_refresh.
     */
    public View view;
    public View view1;
    public View view2;
    public View view3;
    public View view4;

    @UiThread
    public DevRenewActivity_ViewBinding(DevRenewActivity activity, View view) {
        this.activity = activity;
        // The raw View is kept for the listener and unbind, while castView fills the typed field,
        // throwing if the type does not match.
        View view1 = Utils.findRequiredView(view, R.id.tv_group, "field 'tvGroup' and method 'onClick'");
        activity.tvGroup = Utils.castView(view1,R.id.tv_group, "field 'tvGroup'", TextView.class);
        this.view = view1;
        // Butterknife's debouncing listener drops extra clicks that arrive before the first one
        // has been handled.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.iv_all_select, "field 'ivAllSelect' and method 'onClick'");
        activity.ivAllSelect = Utils.castView(view2, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
        this.view1 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // These views are not clickable, so they are looked up and cast in one step with no stored
        // View.
        activity.tvSelectNum = Utils.findRequiredViewAsType(view, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        activity.rcvPadList = Utils.findRequiredViewAsType(view, R.id.rcv_pad_list, "field 'rcvPadList'", RecyclerView.class);
        activity.ctlContent = Utils.findRequiredViewAsType(view, R.id.ctl_content, "field 'ctlContent'", ConstraintLayout.class);
        activity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        activity.loadLayout = Utils.findRequiredViewAsType(view, R.id.load_layout, "field 'loadLayout'", FrameLayout.class);
        activity.tvPadEmptyOpt = Utils.findRequiredViewAsType(view, R.id.tv_pad_empty_opt, "field 'tvPadEmptyOpt'", TextView.class);
        activity.rlPadEmpty = Utils.findRequiredViewAsType(view, R.id.rl_pad_empty, "field 'rlPadEmpty'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        activity.tvSubmit = Utils.castView(view3, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view2 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.elvList = Utils.findRequiredViewAsType(view, R.id.expandable_list_view, "field 'elvList'", ExpandableListView.class);
        View view4 = Utils.findRequiredView(view,R.id.tv_all_select, "field 'tvAllSelect' and method 'onClick'");
        activity.tvAllSelect = Utils.castView(view4, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        this.view3 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tabRecyclerView = Utils.findRequiredViewAsType(view, R.id.rcv_tab_list, "field 'tabRecyclerView'", RecyclerView.class);
        // btn_refresh has no field; its description names only the onClick method.
        View view5 = Utils.findRequiredView(view, R.id.btn_refresh, "method 'onClick'");
        this.view4 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public final void unbind() {
        DevRenewActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any repeated unbind fail at the check above.
        this.activity = null;
        activity.tvGroup = null;
        activity.ivAllSelect = null;
        activity.tvSelectNum = null;
        activity.rcvPadList = null;
        activity.ctlContent = null;
        activity.llLoading = null;
        activity.loadLayout = null;
        activity.tvPadEmptyOpt = null;
        activity.rlPadEmpty = null;
        activity.tvSubmit = null;
        activity.elvList = null;
        activity.tvAllSelect = null;
        activity.tabRecyclerView = null;
        // Removing the listeners drops the references to the activity that they captured.
        this.view.setOnClickListener(null);
        this.view = null;
        this.view1.setOnClickListener(null);
        this.view1 = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
        this.view4.setOnClickListener(null);
        this.view4 = null;
    }
}
