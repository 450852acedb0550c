/*
 * Calls the activity's onViewClicked with the tapped view whenever the debouncing base class lets
 * a click on the light permission row through; the activity reference stays until unbind clears
 * the listener.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ManagePadPermissionActivity_ViewBinding$LightClickListener extends DebouncingOnClickListener {
    public final ManagePadPermissionActivity target;

    public ManagePadPermissionActivity_ViewBinding$LightClickListener(ManagePadPermissionActivity managePadPermissionActivity) {
        this.target = managePadPermissionActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
