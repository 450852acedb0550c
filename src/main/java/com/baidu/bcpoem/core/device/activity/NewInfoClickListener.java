/*
 * Hands debounced clicks to ChangePadActivity.onViewClicked; the binding attaches it to
 * ll_new_info, one of three views sharing that handler.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewInfoClickListener extends DebouncingOnClickListener {
    public final ChangePadActivity activity;

    public NewInfoClickListener(ChangePadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
