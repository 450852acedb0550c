package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Submit clicks are forwarded to onClick after the base class debounces repeated taps.
 */
public final class SubmitClickListener extends DebouncingOnClickListener {
    public final GroupManageActivity activity;

    public SubmitClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
