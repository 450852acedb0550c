/*
 * Click listener for the education bar, holding the fragment and passing each debounced click to
 * onViewClicked, which shows the education picker.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalDataFragment_ViewBinding$EducationBarClickListener extends DebouncingOnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataFragment_ViewBinding$EducationBarClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
