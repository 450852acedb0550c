/*
 * Sends one or more whole files in a single multipart form POST and wraps the server's answer in
 * an HttpResult. The Builder takes an UploadInfo, optional text parameters and a listener. At
 * execute time it builds form parts for the parameters and for each file, wrapping every file body
 * in a ProgressRequestBody that reports to the info's progress handler when one exists. Errors
 * become results inside the stream, and observeOnMain chooses whether results arrive on the main
 * thread or stay on the io scheduler.
 */
package com.baidu.bcpoem.libnetwork.request;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.NromalUpProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UpProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.upload.normal.UploadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.upload.requestbody.ProgressRequestBody;
import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.baidu.bcpoem.libnetwork.response.ResponseUtil;
import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件的post请求
 *
 *
 */

public class NormalPostFileRequest extends RetroRequest {

    /**
     * 建造者
     * <p>
     * 1. 接收请求的参数
     * 2. 调用execute()发起请求
     * <p>
     */
    public static class Builder extends RetroBuilder<Builder> {

        private UploadInfo uploadInfo;
        /**
         * Text fields sent as form parts; param and paramMap fill it with non-empty keys only.
         */
        private Map<String, String> paramMap = new HashMap<>();

        private List<MultipartBody.Part> buildParts() {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            Iterator<Map.Entry<String, String>> iterator = paramMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }


            // Sum of the on-disk sizes of all files, stored on the info as its total length before
            // any byte is sent.
            long total = 0;
            for (UploadFile file : uploadInfo.getFileList()) {
                File file1 = new File(file.getFilePath());

                total += file1.length();


                // The body is built from the File itself, so OkHttp reads the file while writing
                // instead of holding it all in memory.
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(file.getFilePath())), file1);
                RequestBody requestBody = null;
                // The handler exists only if a listener was attached, so without one the bytes are
                // counted but not reported.
                if (uploadInfo.getProgressHandler() != null) {
                    requestBody = new ProgressRequestBody(fileBody, file, new NromalUpProgressListener(uploadInfo.getProgressHandler()));
                } else {
                    requestBody = new ProgressRequestBody(fileBody, file, null);
                }

                // All files share the same form field name, each with its own file name taken from
                // the path.
                builder.addFormDataPart(uploadInfo.getInputName(), getFileName(file1.getAbsolutePath()), requestBody);
            }


            uploadInfo.setTotalLength(total);

            // The built body is used only to obtain the list of parts that postFile takes.
            return builder.build().parts();
        }

        /**
         * 获取文件名
         */
        private String getFileName(String pathandname) {
            if (TextUtils.isEmpty(pathandname)) {
                // Empty input gets a generated name ending in the current time in milliseconds.
                return ("unkonw_file_name_" + System.currentTimeMillis());
            }

            int start = pathandname.lastIndexOf("/");
            if (pathandname.contains("/")) {
                // Example: "/sdcard/pics/a.jpg" gives "a.jpg"; a path without "/" is returned
                // unchanged.
                return pathandname.substring(start + 1, pathandname.length());
            }
            return pathandname;
        }

        /**
         * 猜测文件的 mime
         *
         * @param filePath 文件路径
         */
        private String guessMimeType(String filePath) {
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            String contentTypeFor = null;
            try {
                // The path is URL-encoded first, so "/" becomes "%2F" while the extension stays
                // readable for the name-based lookup.
                contentTypeFor = fileNameMap.getContentTypeFor(URLEncoder.encode(filePath, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (contentTypeFor == null) {
                contentTypeFor = "application/octet-stream";
            }
            return contentTypeFor;
        }

        private void initPartMap() {
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
        }

        /**
         * 使用默认的okHttpClient 发起网络请求
         */
        public Observable<HttpResult<String>> execute() {
            return execute(String.class);
        }

        /**
         * 添加上传的文本 （以表单的形式）
         */
        public Builder param(String paramName, String paramVal) {
            if (TextUtils.isEmpty(paramName)) {
                return this;
            }

            initPartMap();

            paramMap.put(paramName, paramVal == null ? "" : paramVal);
            return this;
        }

        /**
         * 添加上传的文本 （以表单的形式）
         */
        public Builder paramMap(Map<String, String> params) {

            initPartMap();

            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }

                paramMap.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return this;
        }

        /**
         * Requires uploadInfo(...) first; the listener is stored on the info, which also creates
         * its progress handler.
         */
        public Builder progressListener(UpProgressListener listener) {
            uploadInfo.setProgressListener(listener);
            return this;
        }

        public Builder uploadInfo(UploadInfo uploadInfo) {

            this.uploadInfo = uploadInfo;

            return this;
        }

        public <T> Observable<HttpResult<T>> execute(final Type convertDataType) {

            // Without upload info nothing is sent and null is returned.
            if (uploadInfo == null) {
                return null;
            }
            // buildParts runs when execute is called, not when the Observable is subscribed, so
            // the file sizes and the total are taken at this moment.
            Observable<HttpResult<T>> subscribeOn = ServiceProvider.instance()
                    .getRetroService(baseUrl)
                    .postFile(url, buildParts())
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            // The error is kept in reqThrowable and its text becomes the body, so
                            // the map step still produces a result.
                            if (throwable == null) {
                                return "Unknown throwable onErrorReturn";
                            }

                            reqThrowable = throwable;
                            return throwable.toString();


                        }
                    })
                    .map(new Function<String, HttpResult<T>>() {
                        @Override
                        public HttpResult<T> apply(String s) throws Exception {

                            String path = baseUrl + url;

                            HttpResult<T> httpResult = null;
                            // Wraps the text, together with the request path, query map, headers
                            // and any stored error, into an HttpResult of the requested type.
                            httpResult = ResponseUtil.wrapResponse(path, queryMap, headers,
                                    null, takeReqThrowable(),
                                    s, convertDataType);
                            return httpResult;

                        }
                    }).subscribeOn(Schedulers.io());


            // observeOnMain comes from the base builder; when it is false, results stay on an io
            // thread.
            if (observeOnMain) {
                return subscribeOn.observeOn(AndroidSchedulers.mainThread());
            } else {
                return subscribeOn.observeOn(Schedulers.io());
            }
        }
    }
}
