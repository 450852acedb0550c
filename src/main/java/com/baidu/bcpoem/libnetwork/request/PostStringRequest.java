/*
 * Sends a POST whose body is one string labelled application/json, using the service for the
 * builder's base URL with no custom client. execute follows the same path as the key-value
 * builder: a failure becomes its text with the throwable kept in reqThrowable, then ResponseUtil
 * wraps everything into an HttpResult delivered on the main thread.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringRequest extends RetroRequest {

    public static class Builder extends RetroRequest.RetroBuilder<Builder> {

        private RequestBody requestBody;

        public Builder stringBody(String body) {
            // The string is sent exactly as given; it is not checked to be valid JSON.
            requestBody = RequestBody.create(MediaType.parse("application/json"), body);
            return this;
        }

        /**
         * With String.class, ResponseUtil skips Gson and the raw body text becomes the response.
         */
        public Observable<HttpResult<String>> execute() {
            return execute(String.class);
        }

        public <T> Observable<HttpResult<T>> execute(final Type responseType) {
            return ServiceProvider.instance()
                    .getRetroService(baseUrl)
                    .postString(url, queryMap, headers, requestBody)
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            if (throwable == null) {
                                return "Unknown throwable onErrorReturn";
                            }
                            reqThrowable = throwable;
                            return throwable.toString();
                        }
                    })
                    .map(new Function<String, HttpResult<T>>() {
                        @Override
                        public HttpResult<T> apply(String respBody) throws Exception {
                            String reqUrl = baseUrl + url;
                            // No body map is passed, so the record keeps its empty bodyParams and
                            // the sent string is not recorded.
                            return ResponseUtil.wrapResponse(reqUrl, queryMap, headers, null, takeReqThrowable(), respBody, responseType);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

    }
}
