/*
 * Hands debounced clicks to ChangePadActivity.onViewClicked; the binding attaches it to the back
 * view, one of three views that share that handler.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final ChangePadActivity activity;

    public BackClickListener(ChangePadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
