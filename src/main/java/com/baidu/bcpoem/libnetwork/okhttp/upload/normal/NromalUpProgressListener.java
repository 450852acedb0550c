/*
 * Forwards each file's written-byte count to the UploadProgressHandler, which sums all the files
 * and reports the total; contentLength and done are not used here.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.normal;

import com.baidu.bcpoem.libnetwork.okhttp.upload.RequestBodyProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;

/**
 * Hands each file's written bytes of a multipart upload to its UploadProgressHandler.
 */
public class NromalUpProgressListener implements RequestBodyProgressListener {

    private final UploadProgressHandler progressHandler;

    public NromalUpProgressListener(UploadProgressHandler progressHandler) {
        this.progressHandler = progressHandler;
    }

    @Override
    public void update(UploadFile uploadFile, long bytesWritten, long contentLength, boolean done) {
        // bytesWritten is the file's running total, not a delta, so it is stored rather than
        // added.
        progressHandler.onFileProgress(uploadFile, bytesWritten);
    }
}
