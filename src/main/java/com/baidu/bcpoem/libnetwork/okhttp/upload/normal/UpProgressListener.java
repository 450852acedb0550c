package com.baidu.bcpoem.libnetwork.okhttp.upload.normal;

/**
 * Progress of a multipart upload, on the main thread.
 */
public interface UpProgressListener {
    void onStart(UploadInfo uploadInfo);

    void onProgress(UploadInfo uploadInfo);
}
