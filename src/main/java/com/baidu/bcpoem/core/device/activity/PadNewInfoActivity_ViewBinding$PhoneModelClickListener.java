/*
 * Forwards a click on the phone-model text to the activity's shared onViewClicked, passing the
 * clicked view, after ButterKnife's debouncing base class has dropped rapid repeats.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PadNewInfoActivity_ViewBinding$PhoneModelClickListener extends DebouncingOnClickListener {
    public final PadNewInfoActivity target;

    public PadNewInfoActivity_ViewBinding$PhoneModelClickListener(PadNewInfoActivity padNewInfoActivity) {
        this.target = padNewInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
