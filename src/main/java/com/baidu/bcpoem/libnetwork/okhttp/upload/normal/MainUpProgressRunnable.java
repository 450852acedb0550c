/*
 * Passes one upload progress step to the listener held by an UploadInfo; it is meant to be
 * refilled through setInfo and then run. isRunning is true only while run executes, and the first
 * run with a nonzero byte count also reports onStart.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.normal;

public class MainUpProgressRunnable implements Runnable {

    private UploadInfo uploadInfo;
    private long bytesWritten;
    private long readThisUpload;

    private boolean isRunning = false;

    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void run() {
        isRunning = true;
        if (uploadInfo != null && uploadInfo.getProgressListener() != null) {

            // setInfo never clears readThisUpload, so onStart fires once per runnable; if
            // bytesWritten is 0 it stays 0 and the next run calls onStart again.
            if (readThisUpload == 0) {
                //开始上传
                readThisUpload = bytesWritten;
                uploadInfo.getProgressListener().onStart(uploadInfo);
            }


            //接口传送
            uploadInfo.getProgressListener().onProgress(uploadInfo);

            isRunning = false;

        } else {
            isRunning = false;
        }
    }

    public void setInfo(UploadInfo uploadInfo, long bytesWritten) {
        this.uploadInfo = uploadInfo;
        this.bytesWritten = bytesWritten;
        isRunning = false;
    }

}
