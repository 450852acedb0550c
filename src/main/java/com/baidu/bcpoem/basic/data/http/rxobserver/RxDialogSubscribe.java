/*
 * Adds an optional dialog to the JSON observer and calls its requestComplete once the stream
 * completes; a null dialog is accepted and skipped.
 */
package com.baidu.bcpoem.basic.data.http.rxobserver;

import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;

import androidx.annotation.Nullable;

public abstract class RxDialogSubscribe extends BaseJSONObserver {

    private BaseDialog requestDialog;

    public RxDialogSubscribe(@Nullable BaseDialog requestDialog) {
        super();
        this.requestDialog = requestDialog;

    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (requestDialog != null) {
            requestDialog.requestComplete();
        }
    }

}
