/*
 * Singleton front end for downloads into a fixed directory. startDownload takes the save name from
 * the caller or from the URL, then deletes an existing file or creates missing directories. It
 * then hands the URL to a lazily created FileDownloader. The callback keeps the latest byte count.
 * When the download ends, it reports the start and end times, size, outcome, error text and path
 * to the single registered OnDownloadDoneListener.
 */
package com.baidu.bcpoem.basic.helper;

import android.os.Environment;

import com.baidu.bcpoem.basic.listener.DownloadListener;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.io.File;

/**
 * 文件下载封装
 */
public class FileDownloadHelper {

    private static final String TAG = FileDownloadHelper.class.getSimpleName();
    /**
     * Built once when the class loads, from the external storage root, SDCardUtil.rootPath and a
     * Download folder. It ends in a separator, so a file name can be appended directly.
     */
    public static final String DOWNLOAD_FILE_DIR = Environment.getExternalStorageDirectory() + SDCardUtil.rootPath + "Download" + File.separator;
    /**
     * Created on the first startDownload and reused by every later call.
     */
    private FileDownloader fileDownloader = null;
    private static volatile FileDownloadHelper instance = null;
    /**
     * Only one listener is kept, and a later setter call replaces it. It is read when a download
     * ends, so it may be set after startDownload.
     */
    private OnDownloadDoneListener onDownloadDoneListener = null;
    /**
     * Shared by all calls. A second startDownload before the first finishes replaces these; each
     * download's callback reports its own copies.
     */
    private long downloadStartTime = 0;
    private long[] downloadSize;

    public void setOnDownloadDoneListener(OnDownloadDoneListener mOnDownloadDoneListener) {
        onDownloadDoneListener = mOnDownloadDoneListener;
    }


    private FileDownloadHelper() {
    }

    public static FileDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (FileDownloadHelper.class) {
                if (instance == null) {
                    instance = new FileDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 下载回调监听器
     */
    public interface OnDownloadDoneListener {
        /**
         * 当下载结束时会调用此方法，不管成功或者失败
         *
         * @param startTime    下载开始时间（毫秒）
         * @param endTime      下载结束时间（毫秒）
         * @param size         已下载的大小（byte）
         * @param isSuccess    是否下载成功
         * @param errorMessage 下载失败的提示
         * @param path         下载文件的路径
         */
        void onDownloadDone(long startTime, long endTime, long size,
                            boolean isSuccess, String errorMessage, String path);
    }


    /**
     * 文件下载
     *
     * @param mDownloadUrl 要下载的 网络地址
     * @param mSaveName    如果是空，保存原文件名
     */
    public void startDownload(String mDownloadUrl, String mSaveName) {
        if (fileDownloader == null) {
            fileDownloader = new FileDownloader();
        }
        String fileName;


        Rlog.d(TAG, "startDownload: " + mDownloadUrl);
        // Uses the last URL segment. String.split drops trailing empty strings, so "a/b/" gives
        // "b"; any query string or fragment is left out of the name.
        if (mSaveName == null) {
            String[] temp = mDownloadUrl.split("[?#]", 2)[0].split("/");
            fileName = temp[temp.length - 1];
            // For example, a URL ending in /files/app.apk?v=2 is saved as DOWNLOAD_FILE_DIR plus
            // app.apk.
            fileName = DOWNLOAD_FILE_DIR + fileName;
        } else {
            // Only null selects the URL name. An empty mSaveName makes the path the download
            // directory itself, which the isDirectory check rejects once that directory exists.
            fileName = DOWNLOAD_FILE_DIR + mSaveName;
        }


        //如果文件存在，先删除
        try {
            File file = new File(fileName);
            // Returning here means no listener callback is made for this request.
            if (file.isDirectory()) {
                Rlog.d(TAG, "save path is directory, cancel download");
                return;
            }

            if (file.exists()) {
                Rlog.d(TAG, "check file: file is already exists, delete it");
                file.delete();
            } else {
                // Errors anywhere in this block are printed, and the download still starts.
                if (null != file.getParentFile())
                    file.getParentFile().mkdirs();
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }


        String realName = fileName;
        downloadStartTime = System.currentTimeMillis();
        long startTime = downloadStartTime;
        // A one-element array lets the anonymous callback update the count while the captured
        // reference stays final. It stays 0 if no progress event arrives.
        downloadSize = new long[1];
        long[] size = downloadSize;
        fileDownloader.startDownload(mDownloadUrl, fileName, new DownloadListener() {
            @Override
            public void onDownloadProgress(long currentLength, long totalLength) {

                Rlog.d(TAG, "file onDownloadProgress current length = " + currentLength);
                size[0] = currentLength;
            }

            @Override
            public void onDownloadDone(boolean isSuccess, Throwable e) {

                long downloadEndTime = System.currentTimeMillis();
                if (onDownloadDoneListener != null) {
                    // The error text is empty whenever no throwable is passed, which includes
                    // every success.
                    onDownloadDoneListener.onDownloadDone(startTime, downloadEndTime, size[0],
                            isSuccess, e != null ? e.getLocalizedMessage() : "", realName);
                }
                if (isSuccess) {
                    Rlog.d(TAG, "file download success...");
                } else {
                    if (e != null) {
                        Rlog.d(TAG, "file download failed..." + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onDownloadStart(long totalLength) {
                Rlog.d(TAG, "file download start length = " + totalLength);
            }
        });

    }

}
