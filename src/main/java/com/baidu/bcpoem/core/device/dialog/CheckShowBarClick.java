/*
 * Debounced click listener for EnterDialog's check bar row; doClick passes the view to
 * onViewClicked, which toggles the checkbox.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckShowBarClick extends DebouncingOnClickListener {
    public final EnterDialog target;

    public CheckShowBarClick(EnterDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
