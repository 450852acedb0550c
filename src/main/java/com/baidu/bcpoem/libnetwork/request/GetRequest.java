/*
 * Performs a GET through the shared Retrofit service and turns the raw response text into an
 * HttpResult of the requested type. Network errors are caught inside the stream and converted into
 * a wrapped result, so subscribers receive results instead of error events. Work runs on the io
 * scheduler, and results arrive on the Android main thread.
 */
package com.baidu.bcpoem.libnetwork.request;

import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.baidu.bcpoem.libnetwork.response.ResponseUtil;
import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

/**
 * 常见请求
 */

public class GetRequest extends RetroRequest {


    /**
     * 建造者
     * <p>
     * 1. 接收请求的参数
     * 2. 调用execute()发起请求
     * <p>
     */
    public static class Builder extends RetroBuilder<Builder> {
        /**
         * Passed as is to getRetroService, including null when okClient was never called.
         */
        private OkHttpClient okHttpClient;

        /**
         * 使用默认的okHttpClient 发起网络请求
         */
        public Observable<HttpResult<String>> execute() {
            return execute(String.class);
        }

        /**
         * 使用自定义的okHttpClient 发起网络请求
         */
        public Builder okClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public <T> Observable<HttpResult<T>> execute(final Type convertDataType) {
            return ServiceProvider.instance()
                    .getRetroService(baseUrl, okHttpClient)
                    .get(url, headers, queryMap)
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            // The error is stored in reqThrowable and its text becomes the body,
                            // so the map step still runs and wraps it.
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


                            // Plain concatenation: baseUrl "a/" and url "b" give "a/b", handed to
                            // wrapResponse as the request path.
                            String path = baseUrl + url;

                            HttpResult<T> httpResult = null;

                            //返回数据包装
                            httpResult = ResponseUtil.wrapResponse(path,
                                    queryMap, headers,
                                    null, takeReqThrowable(),
                                    s,
                                    convertDataType);


                            return httpResult;

                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());


        }

    }


}
