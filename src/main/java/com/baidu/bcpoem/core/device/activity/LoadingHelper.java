/*
 * Adapts LoadingUtils to the group screen. The constructor passes the five views straight through
 * with null as the last argument, and onSuccess is overridden to do nothing.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.uiutil.LoadingUtils;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;

public final class LoadingHelper extends LoadingUtils {
    public LoadingHelper(View loadLayout, View contentLayout, TextView textHint, AVLoadingIndicatorView loadGifView, TextView btnRefresh) {
        super(loadLayout, contentLayout, textHint, loadGifView, btnRefresh, null);
    }

    @Override
    public final void onSuccess() {
    }
}
