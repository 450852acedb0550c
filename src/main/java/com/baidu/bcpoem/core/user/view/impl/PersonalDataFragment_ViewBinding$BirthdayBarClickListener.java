/*
 * Click listener for the birthday bar: it keeps the fragment and forwards each debounced click to
 * onViewClicked, which opens the birthday picker.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalDataFragment_ViewBinding$BirthdayBarClickListener extends DebouncingOnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataFragment_ViewBinding$BirthdayBarClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
