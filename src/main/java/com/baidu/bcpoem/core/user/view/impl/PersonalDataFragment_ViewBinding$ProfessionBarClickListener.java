/*
 * Listener for the profession bar that keeps the fragment and relays each debounced click to
 * onViewClicked to open the profession picker.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalDataFragment_ViewBinding$ProfessionBarClickListener extends DebouncingOnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataFragment_ViewBinding$ProfessionBarClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
