/*
 * Forwards debounced taps on the delete-password icon to BindPhoneActivity.onViewClicked, which
 * hands them to the input presenter by view id.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DeletePwdClickListener extends DebouncingOnClickListener {
    public final BindPhoneActivity activity;

    public DeletePwdClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
