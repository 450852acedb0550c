/*
 * Forwards a click on the new-info layout to the activity's shared onViewClicked with that view,
 * once ButterKnife's debouncing base class lets the click through.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PadNewInfoActivity_ViewBinding$NewInfoClickListener extends DebouncingOnClickListener {
    public final PadNewInfoActivity target;

    public PadNewInfoActivity_ViewBinding$NewInfoClickListener(PadNewInfoActivity padNewInfoActivity) {
        this.target = padNewInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
