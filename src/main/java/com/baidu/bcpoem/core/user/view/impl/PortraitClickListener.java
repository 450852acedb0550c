/*
 * Forwards a tap on the avatar to PersonalInfoFragment.onViewClicked, which checks storage
 * permission before the picker opens; the ButterKnife base class drops rapid repeat taps first.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PortraitClickListener extends DebouncingOnClickListener {
    public final PersonalInfoFragment fragment;

    public PortraitClickListener(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
