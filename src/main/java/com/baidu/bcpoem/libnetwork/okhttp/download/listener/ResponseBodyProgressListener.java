package com.baidu.bcpoem.libnetwork.okhttp.download.listener;

/**
 * Told by DownloadInterceptor of the bytes of a response body read so far.
 */
public interface ResponseBodyProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
