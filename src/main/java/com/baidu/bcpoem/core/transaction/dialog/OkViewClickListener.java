/*
 * Forwards clicks on the ok view, after the base class filters rapid repeats, to
 * TimingDialog.onViewClicked, which then notifies any registered OkClickListener.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkViewClickListener extends DebouncingOnClickListener {
    public final TimingDialog dialog;

    public OkViewClickListener(TimingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
