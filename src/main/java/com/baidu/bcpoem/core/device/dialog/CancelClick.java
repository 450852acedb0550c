/*
 * Debounced click listener for EnterDialog's cancel view; doClick passes the view to
 * onViewClicked, which dispatches on its id.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClick extends DebouncingOnClickListener {
    public final EnterDialog target;

    public CancelClick(EnterDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
