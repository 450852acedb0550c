/*
 * Reusable dialog button listener that only dismisses the dialog whose button was clicked; the
 * clipboard dialog uses it for its cancel button.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;

import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;

/**
 * 关闭窗口
 */
public final class DismissOnClickListener implements DialogBasic.DialogButtonClickListener {
    @Override
    public final void click(final BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
