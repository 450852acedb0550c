/*
 * Records what a request sent (its full URL, query parameters, headers and body fields) to be
 * returned inside an HttpResult. Each map starts empty, so a getter yields an empty map rather
 * than null unless a setter was given null; setters keep the given map itself.
 */
package com.baidu.bcpoem.libnetwork.response;

import java.util.HashMap;
import java.util.Map;

public class RequestRecord {

    private Map<String, String> qeuryParams = new HashMap<>(0);
    private Map<String, String> headers = new HashMap<>(0);
    private Map<String, String> bodyParams = new HashMap<>(0);
    private String url;

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getQeuryParams() {
        return qeuryParams;
    }

    public String getUrl() {
        return url;
    }


    public void setBodyParams(Map<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setQeuryParams(Map<String, String> qeuryParams) {
        this.qeuryParams = qeuryParams;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
