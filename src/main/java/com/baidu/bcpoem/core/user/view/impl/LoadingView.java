package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.uiutil.LoadingUtils;
import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;

/**
 * The loading overlay of a screen whose content stays visible under it.
 */
public class LoadingView extends LoadingUtils {
    public LoadingView(View loadLayout, TextView textHintView, AVLoadingIndicatorView avi) {
        super(loadLayout, null, textHintView, avi, (TextView) null);
    }

    @Override
    public void onSuccess() {
    }
}
