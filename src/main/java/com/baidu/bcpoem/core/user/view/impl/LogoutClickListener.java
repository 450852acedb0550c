/*
 * Forwards a tap on the logout row to PersonalInfoFragment.onViewClicked, which chooses its action
 * from the view id; the ButterKnife base class drops rapid repeat taps first.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LogoutClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment fragment;

    public LogoutClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
