/*
 * Runnable that hands a DownloadInfo's progress to its listener, calling onStart before the first
 * onProgress. Two atomic flags let the code that posts it check whether it is already queued or
 * already executing; that code sets the queued flag, and run clears it on entry.
 */
package com.baidu.bcpoem.libnetwork.okhttp.download.listener.progstrategy.impl;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainDownProgressRunnable implements Runnable{

    private DownloadInfo downloadInfo;
    private boolean isDownLoadStarted = false;
    private AtomicBoolean isRunning = new AtomicBoolean(false);
    private AtomicBoolean isInMsgQueue = new AtomicBoolean(false);


    public void setInfo(DownloadInfo downloadInfo){
        this.downloadInfo = downloadInfo;
        isRunning.set(false);
    }

    @Override
    public void run() {
        isRunning.set(true);
        isInMsgQueue.set(false);
        if(downloadInfo != null && downloadInfo.getProgressListener()!=null){
           updateProgress();
        }
        isRunning.set(false);
    }

    public boolean isInMsgQueue(){
        return this.isInMsgQueue.get();
    }

    public void setInMsgQueue(){
        this.isInMsgQueue.set(true);
    }

    public boolean isRunning(){
        return this.isRunning.get();
    }

    private void updateProgress(){
        // isDownLoadStarted is not reset by setInfo, so onStart fires only on this instance's
        // first run, even if it is later given another DownloadInfo.
        if(!isDownLoadStarted) {
            isDownLoadStarted = true;
            downloadInfo.getProgressListener().onStart(downloadInfo);
        }
        downloadInfo.getProgressListener().onProgress(downloadInfo);
    }
}
