/*
 * Debounced click listener for EnterDialog's OK view; doClick passes the view to onViewClicked,
 * which runs the confirm branch.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClick extends DebouncingOnClickListener {
    public final EnterDialog target;

    public OkClick(EnterDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
