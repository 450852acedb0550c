/*
 * Forwards a click on the IMEI row to the activity's shared onViewClicked, passing the clicked
 * view, after ButterKnife's debouncing base class has dropped rapid repeat clicks.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PadNewInfoActivity_ViewBinding$ImeiButtonClickListener extends DebouncingOnClickListener {
    public final PadNewInfoActivity target;

    public PadNewInfoActivity_ViewBinding$ImeiButtonClickListener(PadNewInfoActivity padNewInfoActivity) {
        this.target = padNewInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
