/*
 * Wraps another OkHttp request body so that every chunk written to the network is counted and
 * reported to a RequestBodyProgressListener with the file, bytes sent so far, total length and a
 * done flag. Length and content type come straight from the wrapped body.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.requestbody;

import com.baidu.bcpoem.libnetwork.okhttp.upload.RequestBodyProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final UploadFile uploadFile;
    private final RequestBodyProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, UploadFile uploadFile,
        RequestBodyProgressListener progressListener) {
        this.requestBody = requestBody;
        this.uploadFile = uploadFile;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // Writes pass through the counting sink; the flush pushes the last buffered bytes through
        // it so the final update is reported.
        BufferedSink bufferedSink = Okio.buffer(sink(sink));

        requestBody.writeTo(bufferedSink);

        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(@NotNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Fetched lazily on the first write. Example: a 1000-byte body sent as 512 then
                // 488 bytes reports (512, 1000, false) then (1000, 1000, true).
                if (0 == contentLength) {
                    contentLength = contentLength();
                }

                bytesWritten += byteCount;

                if (progressListener != null) {
                    progressListener.update(uploadFile, bytesWritten, contentLength,
                        bytesWritten == contentLength);
                }
            }
        };
    }
}
