/*
 * Click listener for the apply button of AddActivationPadFragment. DebouncingOnClickListener drops
 * rapid repeat clicks and calls doClick, which passes the view to the fragment's onViewClicked.
 */
package com.baidu.bcpoem.core.transaction.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddPadApplyClickListener extends DebouncingOnClickListener
{
    public final AddActivationPadFragment fragment;

    public AddPadApplyClickListener(AddActivationPadFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.onViewClicked(view);
    }
}
