/*
 * Loading indicator for the upload file screen: passes the layout, text and animation views to
 * LoadingUtils with no second view and empty text, and does nothing on success.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.uiutil.LoadingUtils;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;

public final class UploadLoadingHelper extends LoadingUtils {

    public UploadLoadingHelper(View loadingBgLayout, TextView loadingTV, AVLoadingIndicatorView loadingGIF) {
        super(loadingBgLayout, null, loadingTV, loadingGIF, "");
    }

    @Override
    public final void onSuccess() {

    }

}
