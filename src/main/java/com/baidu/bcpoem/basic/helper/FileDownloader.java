/*
 * Bridges NetworkManager's download pipeline to a DownloadListener. startDownload stores the
 * listener and calls okdownload only when external storage is mounted. okdownload builds a
 * DownloadInfo, forwards start and progress events, and subscribes for the final result. The
 * returned Disposable is kept so that cancelDownload and isDownloadCancelled act on the latest
 * download.
 */
package com.baidu.bcpoem.basic.helper;

import android.os.Environment;

import com.baidu.bcpoem.basic.listener.DownloadListener;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.download.listener.DownProgressListener;

import io.reactivex.disposables.Disposable;

/**
 * 文件下载封装
 */
public class FileDownloader {

    private static final String TAG = FileDownloader.class.getSimpleName();

    /**
     * One listener per instance; each startDownload replaces it, and the callbacks read the field
     * at the moment they fire.
     */
    private DownloadListener downloadListener;
    private Disposable disposable;

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // Does nothing before any download has started or once the subscription is already
        // disposed.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    /**
     * 文件下载任务是否已取消
     */
    public boolean isDownloadCancelled() {
        // False before the first download starts, because there is no disposable yet.
        return disposable != null && disposable.isDisposed();
    }

    /**
     * 文件下载
     *
     * @param fileUrl            下载的文件地址
     * @param downloadListener   下载回调
     */
    public void startDownload(String fileUrl, String saveFileName, DownloadListener downloadListener) {
        this.downloadListener = downloadListener;

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Rlog.e(TAG, "Unable to update app version for sdcard not mounted!");
            // No listener method is called here, so a caller waiting for onDownloadDone gets no
            // callback.
            return;
        } else {
            okdownload(fileUrl, saveFileName);
        }
    }

    private void okdownload(final String fileUrl, final String fileLocalPath) {

        DownloadInfo downloadInfo = new  DownloadInfo.Builder()
                .fileUrl(fileUrl)
                .fileLocalPath(fileLocalPath)
                .build();
        disposable = NetworkManager.getInstance()
                .download()
                .info(downloadInfo)
                .progressListener(new  DownProgressListener() {

                    @Override
                    public void onProgress(DownloadInfo downInfo) {
                        if (null != downloadListener) {
                            downloadListener.onDownloadProgress(downInfo.getAlreadyLength(), downInfo.getTotalLength());
                        }
                    }

                    @Override
                    public void onStart(DownloadInfo downInfo) {
                        super.onStart(downInfo);
                        if (null != downloadListener) {
                            downloadListener.onDownloadStart(downInfo.getTotalLength());
                        }
                    }
                })
                .execute()
                .subscribe(downInfo -> {
                    if (null != downloadListener) {
                        downloadListener.onDownloadDone(true, null);
                    }
                }, error -> {
                    Rlog.d("VerDownload", error.getClass().getSimpleName() +
                            "_" + error.getMessage());
                    if (null != downloadListener) {
                        downloadListener.onDownloadDone(false, error);
                    }
                });

    }
}
