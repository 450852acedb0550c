package com.baidu.bcpoem.libnetwork.util;

import okhttp3.HttpUrl;

public class URLUtil {

    /**
     * "http://host:8080/a/b?c=1" gives "http://host:8080/"; null when the url is not http(s).
     */
    public static String getBaseUrl(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        return httpUrl.newBuilder("/").build().toString();
    }

    /**
     * "http://host:8080/a/b?c=1" gives "a/b?c=1"; a url that is no full url is returned as it is.
     */
    public static String getUrlWithoutBase(String url) {
        String baseUrl = getBaseUrl(url);
        if (baseUrl == null || !url.startsWith(baseUrl)) {
            return url;
        }
        return url.substring(baseUrl.length());
    }
}
