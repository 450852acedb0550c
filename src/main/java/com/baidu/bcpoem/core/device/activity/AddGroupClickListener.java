/*
 * Forwards clicks that the debouncing base class lets through to GroupManageActivity.onClick,
 * which then branches on the view's id.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddGroupClickListener extends DebouncingOnClickListener {
    public final GroupManageActivity activity;

    public AddGroupClickListener(GroupManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
