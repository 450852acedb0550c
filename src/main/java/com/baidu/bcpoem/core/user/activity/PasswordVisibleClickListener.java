/*
 * Forwards debounced taps on the password-visibility icon to BindPhoneActivity.onViewClicked,
 * which hands them to the input presenter by view id.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PasswordVisibleClickListener extends DebouncingOnClickListener {
    public final BindPhoneActivity activity;

    public PasswordVisibleClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
