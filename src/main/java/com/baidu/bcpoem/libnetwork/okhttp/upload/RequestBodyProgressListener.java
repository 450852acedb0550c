package com.baidu.bcpoem.libnetwork.okhttp.upload;

/**
 * Told by ProgressRequestBody of the bytes of one file's body written so far.
 */
public interface RequestBodyProgressListener {
    void update(UploadFile uploadFile, long bytesWritten, long contentLength, boolean done);
}
