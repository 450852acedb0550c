/*
 * Forwards debounced taps on the confirm button to BindPhoneActivity.onViewClicked, which sends
 * them to the submit presenter by view id.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmClickListener extends DebouncingOnClickListener {
    public final BindPhoneActivity activity;

    public ConfirmClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
