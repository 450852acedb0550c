/*
 * Hands debounced clicks to ChangePadActivity.onViewClicked; it is bound to tv_select, one of
 * three views sharing that handler.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectClickListener extends DebouncingOnClickListener {
    public final ChangePadActivity activity;

    public SelectClickListener(ChangePadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
