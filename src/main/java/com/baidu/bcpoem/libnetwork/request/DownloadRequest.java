/*
 * Starts a file download. The Builder takes a DownloadInfo and an optional progress listener, then
 * enqueues the info on the DownloadManager singleton, which returns the Observable of download
 * states.
 */
package com.baidu.bcpoem.libnetwork.request;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.download.listener.DownProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.download.multitask.DownloadManager;

import io.reactivex.Observable;

/**
 * 用于下载文件的请求
 *
 */

public class DownloadRequest extends GetRequest {


    /**
     * 建造者
     * <p>
     * 1. 接收请求的参数
     * 2. 调用execute()发起请求
     * <p>
     */
    public static class Builder extends RetroBuilder<Builder> {

        private DownloadInfo downloadInfo;
        private DownProgressListener progressListener;

        public Observable<DownloadInfo> execute() {
            // info(...) must be called before execute; a listener already set on the info wins
            // over the one given to this builder.
            if (progressListener != null && downloadInfo.getProgressListener() == null) {
                downloadInfo.setProgressListener(progressListener);
            }
            return DownloadManager.getInstance().enqueue(downloadInfo);
        }

        public Builder info(DownloadInfo downloadInfo) {

            this.downloadInfo = downloadInfo;

            return this;
        }

        public Builder progressListener(DownProgressListener listener) {

            this.progressListener = listener;

            return this;
        }

    }

}
