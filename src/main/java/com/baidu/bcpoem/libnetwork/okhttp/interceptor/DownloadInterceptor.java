/*
 * Wraps each response body in one that counts bytes as the caller reads them and reports the
 * running total, the content length and whether the end was reached to a
 * ResponseBodyProgressListener. The response is returned at once, and counting happens only while
 * the body is consumed.
 */
package com.baidu.bcpoem.libnetwork.okhttp.interceptor;

import com.baidu.bcpoem.libnetwork.okhttp.download.listener.ResponseBodyProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Network interceptor that counts the bytes of the response body as they are read.
 */
public class DownloadInterceptor implements Interceptor {

    private final ResponseBodyProgressListener listener;

    public DownloadInterceptor(ResponseBodyProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Status and headers are kept; only the body is swapped, so reading stays with whoever
        // consumes the response.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ResponseBodyProgressListener listener;
        /**
         * Built on the first source() call and reused, so the byte count carries across calls
         * instead of restarting at 0.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ResponseBodyProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // A read of -1 marks the end and adds nothing. Example: reads of 8192,
                        // 8192, 3000 and -1 report 8192, 16384, 19384, then 19384 with done true.
                        bytesRead += read != -1 ? read : 0;
                        if (listener != null) {
                            // contentLength is passed as the body gives it, which is -1 when the
                            // length is not known.
                            listener.update(bytesRead, body.contentLength(), read == -1);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
