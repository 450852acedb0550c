/*
 * Sends a GET through the RetroService for the builder's base url on the io scheduler and hands
 * back the streamed body.
 */
package com.baidu.bcpoem.libnetwork.request;

import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * GET whose raw ResponseBody is handed to the caller, unparsed.
 */
public class ResponseBodyGetRequest extends RetroRequest {

    public static class Builder extends RetroBuilder<Builder> {

        /**
         * Nothing is sent until subscribed; with no observeOn here, the body arrives on an io
         * thread.
         */
        public Observable<ResponseBody> execute() {
            return ServiceProvider.instance()
                    .getRetroService(baseUrl)
                    .getResponseBody(url, headers, queryMap)
                    .subscribeOn(Schedulers.io());
        }
    }
}
