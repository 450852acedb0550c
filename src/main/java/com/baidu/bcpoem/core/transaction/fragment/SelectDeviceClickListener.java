/*
 * Click listener for the device selector of ActivationPadContinueFragment.
 * DebouncingOnClickListener drops rapid repeat clicks and calls doClick, which passes the clicked
 * view to the fragment's onViewClicked.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectDeviceClickListener extends DebouncingOnClickListener
{
    public final ActivationPadContinueFragment fragment;

    public SelectDeviceClickListener(ActivationPadContinueFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onViewClicked(view);
    }
}
