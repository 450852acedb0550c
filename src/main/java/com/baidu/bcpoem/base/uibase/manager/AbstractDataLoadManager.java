package com.baidu.bcpoem.base.uibase.manager;

/**
 * A page made of several requests: once each has reported, the page is complete, or failed when
 * any of them failed.
 */
public abstract class AbstractDataLoadManager {

    private final int requestCount;
    private int completeCount;
    private boolean anyFailed;

    public AbstractDataLoadManager(int requestCount) {
        this.requestCount = requestCount;
    }

    public synchronized void notifySingleRequestComplete(boolean success) {
        completeCount++;
        anyFailed |= !success;
        if (completeCount < requestCount) {
            return;
        }
        boolean failed = anyFailed;
        completeCount = 0;
        anyFailed = false;
        if (failed) {
            onLoadPageFailed();
        } else {
            onLoadPageComplete();
        }
    }

    public abstract void onLoadPageComplete();

    public abstract void onLoadPageFailed();

    public abstract void onReloadPage();
}
