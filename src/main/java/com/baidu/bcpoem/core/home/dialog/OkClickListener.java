/*
 * Forwards debounced clicks on the dialog's OK button to PadStatisticDialog.onViewClicked;
 * DebouncingOnClickListener decides when doClick runs.
 */
package com.baidu.bcpoem.core.home.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {

    public final PadStatisticDialog dialog;


    public OkClickListener(PadStatisticDialog padStatisticDialog) {
        dialog = padStatisticDialog;
    }

    @Override
    public final void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
