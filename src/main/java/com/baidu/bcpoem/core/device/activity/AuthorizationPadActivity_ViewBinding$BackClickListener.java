/*
 * Forwards clicks on the back view, after the debouncing base class drops rapid repeat clicks, to
 * the activity's shared onViewClicked handler with the clicked view.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AuthorizationPadActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
    public final AuthorizationPadActivity target;
    public AuthorizationPadActivity_ViewBinding$BackClickListener(AuthorizationPadActivity activity) {
        this.target = activity;
    }

    @Override
    public final void doClick(View view) {
        target.onViewClicked(view);
    }
}
