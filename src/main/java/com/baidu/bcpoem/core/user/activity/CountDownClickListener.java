/*
 * Forwards debounced taps on the countdown text to BindPhoneActivity.onViewClicked, which sends
 * them to the code presenter by view id.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CountDownClickListener extends DebouncingOnClickListener {
    public final BindPhoneActivity activity;

    public CountDownClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
