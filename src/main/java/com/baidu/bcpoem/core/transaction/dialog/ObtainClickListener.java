/*
 * Forwards clicks on the obtain button, after the base class filters rapid repeats, to
 * TimingDialog.onViewClicked, which then notifies any registered FunctionClickListener.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ObtainClickListener extends DebouncingOnClickListener {
    public final TimingDialog dialog;

    public ObtainClickListener(TimingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
