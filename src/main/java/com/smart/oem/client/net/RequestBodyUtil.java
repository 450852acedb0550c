/*
 * Serialises a parameter map to JSON with Gson, using a new Gson for each call, and wraps it as a
 * UTF-8 JSON body for the POST calls.
 */
package com.smart.oem.client.net;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil {
    public static RequestBody getJsonRequestBodyByMap(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
