package com.baidu.bcpoem.core.device.view.impl;

import android.os.Handler;
import android.os.Message;

import m.NotNull;

/**
 * Handles no messages itself. The fragment uses it only to post runnables.
 */
public final class UiHandler extends Handler {

    @Override
    public final void handleMessage(@NotNull Message msg) {
        super.handleMessage(msg);

    }
}
