/*
 * Assembles an HttpResult from a finished request: it fills a RequestRecord from the given URL and
 * maps, attaches any throwable, and picks the response value by type. Null maps leave the record's
 * empty defaults in place. One Gson instance is shared by all calls.
 */
package com.baidu.bcpoem.libnetwork.response;

import java.lang.reflect.Type;
import java.util.Map;

import com.google.gson.Gson;

public class ResponseUtil {

    private static Gson gson = new Gson();

    public static <T> HttpResult<T> wrapResponse(String reqUrl, Map<String, String> queryParams,
                                                 Map<String, String> headers, Map<String, String> bodyParams,
                                                 Throwable reqThrowable, String responseBody, Type responseType) {
        RequestRecord requestRecord = new RequestRecord();
        requestRecord.setUrl(reqUrl);
        if (queryParams != null) {
            requestRecord.setQeuryParams(queryParams);
        }
        if (headers != null) {
            requestRecord.setHeaders(headers);
        }
        if (bodyParams != null) {
            requestRecord.setBodyParams(bodyParams);
        }
        HttpResult<T> httpResult = new HttpResult<>();
        httpResult.setRequestRecord(requestRecord);
        if (reqThrowable != null) {
            httpResult.setThrowable(reqThrowable);
        }
        // String responses and failed requests keep the raw body; others are parsed as JSON
        if (responseType == String.class || reqThrowable != null) {
            // After a failure the body is the throwable's text, so it is stored unparsed even when
            // responseType is a data class; check getThrowable before reading getResponse as T.
            httpResult.setResponse((T) responseBody);
        } else {
            httpResult.setResponse(gson.fromJson(responseBody, responseType));
        }
        return httpResult;
    }
}
