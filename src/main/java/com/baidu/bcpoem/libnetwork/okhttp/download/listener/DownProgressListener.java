package com.baidu.bcpoem.libnetwork.okhttp.download.listener;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

/**
 * What a download's caller is told, on the main thread; override what is needed.
 */
public abstract class DownProgressListener {

    public void onWaiting(DownloadInfo downloadInfo) {
    }

    public void onStart(DownloadInfo downloadInfo) {
    }

    public void onProgress(DownloadInfo downloadInfo) {
    }

    public void onDispose(DownloadInfo downloadInfo) {
    }
}
