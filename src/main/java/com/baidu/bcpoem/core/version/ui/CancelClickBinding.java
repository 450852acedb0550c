/*
 * Forwards a debounced click on the cancel view to DownloadDialog.onViewClicked, which runs its
 * own fast-repeat check before dismissing.
 */
package com.baidu.bcpoem.core.version.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickBinding extends DebouncingOnClickListener {
    public final DownloadDialog dialog;

    public CancelClickBinding(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        dialog.onViewClicked();
    }
}
