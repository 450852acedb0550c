/*
 * Hands debounced clicks to GroupManageActivity.onClick; it is bound to btn_refresh, whose branch
 * there reloads the group list.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RefreshClickListener extends DebouncingOnClickListener {
    public final GroupManageActivity activity;

    public RefreshClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
