/*
 * Pairs an executor with the emitter of the subscription that queued it. `UploadManager` can then
 * start the executor with that emitter and find the task again by executor when it finishes or is
 * stopped.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask;

import io.reactivex.ObservableEmitter;

public class UploadTask {
    private ObservableEmitter<UploadExecutor> emitter;
    private UploadExecutor executor;

    public UploadTask(UploadExecutor executor, ObservableEmitter<UploadExecutor> emitter) {
        this.executor = executor;
        this.emitter = emitter;
    }

    public ObservableEmitter<UploadExecutor> getEmitter() {
        return emitter;
    }

    public UploadExecutor getExecutor() {
        return executor;
    }

    public void setEmitter(ObservableEmitter<UploadExecutor> emitter) {
        this.emitter = emitter;
    }

    public void setExecutor(UploadExecutor executor) {
        this.executor = executor;
    }
}
