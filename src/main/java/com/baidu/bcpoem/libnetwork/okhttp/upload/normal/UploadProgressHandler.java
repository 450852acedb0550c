package com.baidu.bcpoem.libnetwork.okhttp.upload.normal;

import android.os.Handler;
import android.os.Looper;

import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;

/**
 * Sums the bytes written of all the files of an UploadInfo and posts the progress to the main
 * thread, one report at a time.
 */
public class UploadProgressHandler {

    private final UploadInfo uploadInfo;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MainUpProgressRunnable progressRunnable = new MainUpProgressRunnable();

    public UploadProgressHandler(UploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    public void onFileProgress(UploadFile uploadFile, long bytesWritten) {
        uploadFile.setAlreadyLength(bytesWritten);
        long already = 0;
        for (UploadFile file : uploadInfo.getFileList()) {
            already += file.getAlreadyLength();
        }
        uploadInfo.setAlreadyLength(already);
        if (!progressRunnable.isRunning()) {
            progressRunnable.setInfo(uploadInfo, already);
            handler.post(progressRunnable);
        }
    }
}
