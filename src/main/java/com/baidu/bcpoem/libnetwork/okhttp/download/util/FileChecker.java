package com.baidu.bcpoem.libnetwork.okhttp.download.util;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import java.io.File;

public class FileChecker {

    /**
     * True when the whole file is on disk: its known total length has been written.
     */
    public static boolean checkIfLocalFileSuccess(DownloadInfo downloadInfo) {
        long total = downloadInfo.getTotalLength();
        File file = new File(downloadInfo.getFileLocalPath());
        return total > 0 && downloadInfo.getAlreadyLength() == total && file.length() == total;
    }
}
