/*
 * Handler that adds no message handling of its own; the fragment only posts Runnables to it.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public final class UiHandler extends Handler {

    @Override
    public final void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

    }
}
