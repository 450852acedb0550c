/*
 * Sends the request, and sends it once more if the first try throws an IOException; a second
 * failure propagates. Then, while the response carries a Location that resolves, follows the
 * redirect, stopping after five follow-ups and returning the last response.
 */
package com.baidu.bcpoem.libnetwork.okhttp.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For the client whose own redirects are off: retries a request that failed to connect once, and
 * follows up to MAX_FOLLOW_UPS redirects, a GET for 301-303 and the same request for 307/308.
 */
public class RfRetryAndFollowUpInterceptor implements Interceptor {

    private static final int MAX_FOLLOW_UPS = 5;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            response = chain.proceed(request);
        }
        for (int followUps = 0; followUps < MAX_FOLLOW_UPS; followUps++) {
            String location = response.header("Location");
            HttpUrl url = location == null ? null : response.request().url().resolve(location);
            int code = response.code();
            // Only 301, 302, 303, 307 and 308 go on; for example 304 or 305 is returned as it is,
            // as is a Location that does not resolve to an http(s) url.
            if (url == null || code < 301 || code > 308 || (code > 303 && code < 307)) {
                return response;
            }
            Request.Builder builder = response.request().newBuilder().url(url);
            // On a change of host the Authorization and Cookie headers are dropped, so they go
            // only to the host they were meant for.
            if (!url.host().equalsIgnoreCase(response.request().url().host())) {
                builder.removeHeader("Authorization");
                builder.removeHeader("Cookie");
            }
            if (code <= 303) {
                // The body is dropped with the switch to GET; 307 and 308 keep the method and
                // body.
                builder.method("GET", null);
            }
            // Closed before the next proceed so its connection is freed.
            response.close();
            response = chain.proceed(builder.build());
        }
        return response;
    }
}
