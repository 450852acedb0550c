package com.baidu.bcpoem.base.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Tells a second tap on the same view that follows the first too closely.
 */
public class ClickChecker {
    private static final ClickChecker INSTANCE = new ClickChecker();
    private static final long INTERVAL = 500;
    private int lastViewId;
    private long lastClickTime;

    public static ClickChecker instance() {
        return INSTANCE;
    }

    public synchronized boolean tooFast(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean tooFast = view.getId() == lastViewId && lastClickTime != 0 && now - lastClickTime < INTERVAL;
        lastViewId = view.getId();
        lastClickTime = now;
        return tooFast;
    }
}
