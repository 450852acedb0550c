/*
 * Forwards debounced clicks on the location bar to the fragment's onViewClicked, which shows the
 * location picker once one has been built.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalDataFragment_ViewBinding$LocationBarClickListener extends DebouncingOnClickListener {
    public final PersonalDataFragment fragment;

    public PersonalDataFragment_ViewBinding$LocationBarClickListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
