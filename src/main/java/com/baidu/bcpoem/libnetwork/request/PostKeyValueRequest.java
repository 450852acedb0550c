/*
 * Builds and runs a key-value POST whose body fields, query parameters and headers are collected
 * on a Builder, then sent through the service from ServiceProvider. execute turns any transport
 * error into an ordinary emission: onErrorReturn stores the throwable in the builder's
 * reqThrowable and emits its text, then map takes that throwable back out and wraps it with the
 * URL, the maps and the body into an HttpResult. The request runs on the io scheduler, its result
 * arrives on the Android main thread, and nothing is sent until the Observable is subscribed.
 */
package com.baidu.bcpoem.libnetwork.request;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.response.HttpResult;
import com.baidu.bcpoem.libnetwork.response.ResponseUtil;
import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.OkHttpClient;

public class PostKeyValueRequest extends RetroRequest {

    public static class Builder extends RetroRequest.RetroBuilder<Builder> {

        /**
         * Body fields: empty keys are skipped and null values are stored as "", so param("a",
         * null) sends a as an empty field.
         */
        private Map<String, String> paramMap = new HashMap<>(0);
        /**
         * Passed with the base URL to getRetroService; stays null unless okClient is called.
         */
        private OkHttpClient okHttpClient;

        public Builder okClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        private void initBodyMap() {
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
        }

        public Builder param(String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            initBodyMap();
            paramMap.put(key, value == null ? "" : value);
            return this;
        }

        public Builder paramMap(Map<String, String> params) {
            initBodyMap();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            String key;
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                paramMap.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return this;
        }

        public Observable<HttpResult<String>> execute() {
            return execute(String.class);
        }

        public <T> Observable<HttpResult<T>> execute(final Type responseType) {
            return ServiceProvider.instance()
                    .getRetroService(baseUrl, okHttpClient)
                    .postKeyValue(url, queryMap, headers, paramMap)
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            if (throwable == null) {
                                return "Unknown throwable onErrorReturn";
                            }
                            // The throwable is kept on the builder because only a String travels
                            // past this point; map reads it back with takeReqThrowable.
                            reqThrowable = throwable;
                            return throwable.toString();
                        }
                    })
                    .map(new Function<String, HttpResult<T>>() {
                        @Override
                        public HttpResult<T> apply(String respBody) throws Exception {
                            String reqUrl = baseUrl + url;
                            // The record gets the builder's live paramMap rather than a copy, so
                            // later param calls on this builder also show up in this result's
                            // record.
                            return ResponseUtil.wrapResponse(reqUrl, queryMap, headers, getParamMap(Builder.this), takeReqThrowable(), respBody, responseType);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        public static Map getParamMap(Builder builder) {
            return builder.paramMap;
        }
    }
}
