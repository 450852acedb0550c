/*
 * Runs on the main thread to deliver progress. It calls onStart when readThisUpload is still zero
 * and onProgress on every run. isRunning lets BlockUpProgressListener skip posting while a
 * delivery is executing.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.block;

/**
 * 主线程回调分块上传进度任务
 */
public class MainBlockUpProgressRunnable implements Runnable {
    private BlockUploadInfo uploadInfo;
    private long bytesWritten;
    /**
     * Once set to a non-zero value it is never cleared, so onStart fires only once per runnable,
     * unless the first bytesWritten was 0.
     */
    private long readThisUpload;

    private boolean isRunning = false;

    public boolean isRunning(){
        return  isRunning;
    }

    @Override
    public void run() {
        isRunning = true;
        if(uploadInfo == null || uploadInfo.getUploadCallback() == null){
            isRunning = false;
            return;
        }
        if (readThisUpload == 0) {
            readThisUpload = bytesWritten;
            uploadInfo.getUploadCallback().onStart(uploadInfo);
        }

        uploadInfo.getUploadCallback().onProgress(uploadInfo);
        isRunning = false;
    }

    /**
     * Clears isRunning so a new post is allowed.
     */
    public void setInfo(BlockUploadInfo uploadInfo, long bytesWritten) {
        this.uploadInfo = uploadInfo;
        this.bytesWritten = bytesWritten;
        isRunning = false;
    }
}
