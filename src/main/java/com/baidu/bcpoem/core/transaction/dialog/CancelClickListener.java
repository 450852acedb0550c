/*
 * Forwards clicks on the dialog's cancel view, after the base class filters rapid repeats, to
 * TimingDialog.onViewClicked, which dismisses the dialog for that id.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final TimingDialog dialog;

    public CancelClickListener(TimingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
