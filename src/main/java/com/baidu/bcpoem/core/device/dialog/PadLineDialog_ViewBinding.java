/*
 * Connects the pad line dialog's list field and its dismiss area to the layout. The constructor
 * assigns rvList and routes debounced clicks on the list background to onViewClicked. unbind
 * clears the field and the listener, and throws if it runs a second time.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * pad线路列表
 *
 */

public class PadLineDialog_ViewBinding implements Unbinder {
    public PadLineDialog target;

    public View padLineListView;

    @UiThread
    public PadLineDialog_ViewBinding(final PadLineDialog target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Only a method is bound to this id, so no field receives the view; it is kept here only
        // so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_pad_line_list, "method 'onViewClicked'");
        padLineListView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PadLineDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        padLineListView.setOnClickListener(null);
        padLineListView = null;
    }
}
