/*
 * Click listener for the up/down row of AddActivationPadFragment. DebouncingOnClickListener drops
 * rapid repeat clicks and calls doClick, which passes the view to the fragment's onViewClicked.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddPadUpDownClickListener extends DebouncingOnClickListener
{
    public final AddActivationPadFragment fragment;

    public AddPadUpDownClickListener(AddActivationPadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onViewClicked(view);
    }
}
