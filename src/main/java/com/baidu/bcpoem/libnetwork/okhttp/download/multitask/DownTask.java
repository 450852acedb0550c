/*
 * Holder that pairs one download's DownloadInfo with the emitter that reports its result to the
 * subscriber, plus the Disposable of the work started for it. DownloadManager uses these three
 * together to find a task by its info, notify its subscriber and cancel it.
 */
package com.baidu.bcpoem.libnetwork.okhttp.download.multitask;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

public class DownTask {
    private DownloadInfo downloadInfo;
    private ObservableEmitter<DownloadInfo> emitter;
    /**
     * Stays null until DownloadManager schedules the task and stores the handle that download
     * returns.
     */
    private Disposable disposable;

    public DownTask(DownloadInfo downloadInfo, ObservableEmitter<DownloadInfo> emitter) {
        this.downloadInfo = downloadInfo;
        this.emitter = emitter;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public ObservableEmitter<DownloadInfo> getEmitter() {
        return emitter;
    }

    public void setEmitter(ObservableEmitter<DownloadInfo> emitter) {
        this.emitter = emitter;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }
}
