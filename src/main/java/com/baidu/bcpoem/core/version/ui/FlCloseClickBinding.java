/*
 * Forwards a debounced click on the close frame to VersionDownloadDialog.onViewClicked and passes
 * the view, whose id picks the close branch.
 */
package com.baidu.bcpoem.core.version.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FlCloseClickBinding extends DebouncingOnClickListener {
    public final VersionDownloadDialog dialog;

    public FlCloseClickBinding(VersionDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
