package com.baidu.bcpoem.libnetwork.okhttp.download.filewriter.impl;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Writes the body of a Range response into the local file from the offset already on disk,
 * counting each written chunk into the info, so a stop leaves the info fit to resume.
 */
public class RangeFileWriter implements Function<ResponseBody, DownloadInfo> {

    private final DownloadInfo downloadInfo;

    public RangeFileWriter(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public DownloadInfo apply(ResponseBody body) throws Exception {
        long start = downloadInfo.getAlreadyLength();
        long length = body.contentLength();
        if (length >= 0) {
            downloadInfo.setTotalLength(start + length);
        }
        File file = new File(downloadInfo.getFileLocalPath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
            out.setLength(start);
            out.seek(start);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                downloadInfo.setAlreadyLength(downloadInfo.getAlreadyLength() + read);
            }
        }
        if (length < 0) {
            downloadInfo.setTotalLength(downloadInfo.getAlreadyLength());
        }
        return downloadInfo;
    }
}
