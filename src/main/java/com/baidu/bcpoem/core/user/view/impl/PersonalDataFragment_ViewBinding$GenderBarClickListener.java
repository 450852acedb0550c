/*
 * Listener attached to the gender bar; each click that passes debouncing is handed to the
 * fragment's onViewClicked, which opens the gender picker.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalDataFragment_ViewBinding$GenderBarClickListener extends DebouncingOnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataFragment_ViewBinding$GenderBarClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
