/*
 * Forwards debounced taps on the phone-number page to BindPhoneActivity.onViewClicked, which
 * dispatches by the tapped view's id; unbind later detaches this listener.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PhoneNumberPagerClickListener extends DebouncingOnClickListener {
    public final BindPhoneActivity activity;

    public PhoneNumberPagerClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
