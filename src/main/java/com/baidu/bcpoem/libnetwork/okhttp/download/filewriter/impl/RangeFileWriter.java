package com.baidu.bcpoem.libnetwork.okhttp.download.filewriter.impl;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Writes the body of a Range response into the local file from the offset already on disk,
 * counting each written chunk into the info, so a stop leaves the info fit to resume. An answer
 * that is not partial (a server that ignores the Range sends the whole file) is written from the
 * start.
 */
public class RangeFileWriter implements Function<Response<ResponseBody>, DownloadInfo> {

    private final DownloadInfo downloadInfo;

    public RangeFileWriter(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public DownloadInfo apply(Response<ResponseBody> response) throws Exception {
        if (!response.isSuccessful()) throw new HttpException(response);
        if (response.code() != 206) downloadInfo.setAlreadyLength(0);
        ResponseBody body = response.body();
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
