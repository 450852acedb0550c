/*
 * Holds the shared state of a request (base URL, path, query map, headers and the main-thread
 * flag) both on a plain bean and on an abstract fluent builder. RetroBuilder is what the request
 * builders extend: its setters return the subclass type B so calls chain, and it carries
 * reqThrowable from a failed run to the wrapping step. Query entries are cleaned the same way as
 * key-value body fields.
 */
package com.baidu.bcpoem.libnetwork.request;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RetroRequest {

    protected String baseUrl;
    protected String url;
    protected Class<?> responseType;
    protected Map<String, String> queryMap = new HashMap<>();
    protected Map<String, String> headers = new HashMap<>();
    protected boolean observeOnMain = true;

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public Class<?> getResponseType() {
        return responseType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isObserveOnMain() {
        return observeOnMain;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setObserveOnMain(boolean observeOnMain) {
        this.observeOnMain = observeOnMain;
    }

    public void setQueryMap(Map<String, String> params) {
        this.queryMap = params;
    }

    public void setResponseType(Class<?> responseType) {
        this.responseType = responseType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * B is the concrete builder; each setter casts this to B, which holds as long as a subclass
     * passes its own type, as both request builders do.
     */
    public static abstract class RetroBuilder<B extends RetroBuilder> {

        protected Map<String, String> queryMap = new HashMap<>();
        protected Map<String, String> headers = new HashMap<>();
        protected boolean observeOnMain = true;
        protected String baseUrl;
        protected String url;
        /**
         * Set by the error handler in execute and cleared by takeReqThrowable; one field serves
         * every run of the same builder.
         */
        protected Throwable reqThrowable;

        /**
         * Returns the throwable of the last run and clears it, so that it marks no later response.
         */
        protected Throwable takeReqThrowable() {
            Throwable throwable = reqThrowable;
            reqThrowable = null;
            return throwable;
        }

        public B baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return (B) this;
        }

        /**
         * Unlike query, header keeps empty keys and null values as given.
         */
        public B header(String key, String value) {
            headers.put(key, value);
            return (B) this;
        }

        public void initQueryMap() {
            if (queryMap == null) {
                queryMap = new HashMap<>();
            }
        }

        public B observeOnMain(boolean enable) {
            observeOnMain = enable;
            return (B) this;
        }

        /**
         * Empty keys are ignored and null values become "", so query("page", null) adds page with
         * an empty value.
         */
        public B query(String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return (B) this;
            }
            initQueryMap();
            queryMap.put(key, value == null ? "" : value);
            return (B) this;
        }

        public B queryMap(Map<String, String> params) {
            initQueryMap();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            String key;
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                queryMap.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return (B) this;
        }

        public B url(String url) {
            this.url = url;
            // The default base URL is read once, here, and only when none is set yet; a later
            // baseUrl call still replaces it.
            if (baseUrl == null) {
                baseUrl = ServiceProvider.instance().getDefaultBaseUrl();
            }
            return (B) this;
        }
    }
}
