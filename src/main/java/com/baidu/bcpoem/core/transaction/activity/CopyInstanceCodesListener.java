/*
 * Holds the activity and an already-joined code string. Each tap passes the string to the
 * activity's copyToClipboard, then shows the "已复制" toast.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;

import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

/**
 * Copies the order's pad codes, comma-joined, to the clipboard.
 */
public class CopyInstanceCodesListener implements View.OnClickListener {
    private final OrderPadAssignmentActivity activity;
    private final String instanceCodes;

    public CopyInstanceCodesListener(OrderPadAssignmentActivity activity, String instanceCodes) {
        this.activity = activity;
        this.instanceCodes = instanceCodes;
    }

    @Override
    public void onClick(View v) {
        activity.copyToClipboard(instanceCodes);
        ToastHelper.show("已复制");
    }
}
