/*
 * Forwards debounced taps on the not-received row to BindPhoneActivity.onViewClicked, which
 * dispatches by the tapped view's id; unbind later detaches this listener.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HaveNotReceiveClickListener extends DebouncingOnClickListener {
    public final BindPhoneActivity activity;

    public HaveNotReceiveClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
