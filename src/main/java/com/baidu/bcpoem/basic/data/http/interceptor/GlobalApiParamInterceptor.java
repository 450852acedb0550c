/*
 * Rewrites each outgoing request to carry app-wide headers, query parameters and a signature.
 * intercept first copies the configured headers. It then gathers original form fields, original
 * query parameters and the global query parameters into a pooled sorted map, and appends cliSign
 * computed from that map. URLs marked as ignored, by exact match or host prefix, still get headers
 * but neither global parameters nor the signature. The parameter maps are concurrent and handed
 * out live, so other code may edit them between requests.
 */
package com.baidu.bcpoem.basic.data.http.interceptor;

import android.text.TextUtils;

import com.baidu.bcpoem.basic.data.http.helper.TreeMapPool;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class GlobalApiParamInterceptor implements Interceptor {
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final String SPECIAL_URL1 = "fingerpaydl/gateway.html";
    private static final String SPECIAL_URL2 = "fingerpay/gateway.html";
    private static final String SPECIAL_URL3 = "fingerpay/flow/gateway.html";
    private static final String SPECIAL_URL4 = "fingerpay/gatewayV2.html";
    private static final String SPECIAL_URL5 = "hsz/pay/post/gateway";
    /**
     * Keys here replace same-named headers on each request; headerLinesList entries are appended
     * as raw "Name: value" lines without replacing anything.
     */
    private Map<String, String> headerParamsMap = new ConcurrentHashMap<>();
    //添加headers一行参数
    private List<String> headerLinesList = new ArrayList<>();
    private Map<String, String> getQueryParamsMap = new ConcurrentHashMap<>();
    private Map<String, String> postQueryParamsMap = new ConcurrentHashMap<>();
    private Map<String, String> bodyParamsMap = new ConcurrentHashMap<>();
    /**
     * ignoredUrls must equal the full request URL string, query included; ignoredHosts match as
     * URL prefixes.
     */
    private Set<String> ignoredUrls = new HashSet<>();
    private Set<String> ignoredHosts = new HashSet<>();

    private GlobalApiParamInterceptor() {
    }

    public Map<String, String> getHeaderParamsMap() {
        if(headerParamsMap==null) headerParamsMap=new ConcurrentHashMap<>();
        return headerParamsMap;
    }

    public Map<String, String> getPostQueryParamsMap() {
        return postQueryParamsMap;
    }

    public Map<String, String> getQueryParamsMap() {
        return getQueryParamsMap;
    }

    /**
     * Fills the new interceptor's collections directly, and build returns that same instance, so
     * an add made after build still changes it.
     */
    public static class Builder {
        private GlobalApiParamInterceptor interceptor;

        public Builder() {
            interceptor = new GlobalApiParamInterceptor();
        }

        /**
         * Each add method ignores a null or empty key or line, and key/value adds store a null
         * value as an empty string.
         */
        public Builder addFormBodyParam(String key, String value) {
            if (TextUtils.isEmpty(key)) return this;
            interceptor.bodyParamsMap.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addGetQueryParam(String key, String value) {
            if (TextUtils.isEmpty(key)) return this;
            interceptor.getQueryParamsMap.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addHeader(String key, String value) {
            if (TextUtils.isEmpty(key)) return this;
            interceptor.headerParamsMap.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addHeaderLine(String line) {
            if (TextUtils.isEmpty(line)) return this;
            interceptor.headerLinesList.add(line);
            return this;
        }

        public Builder addIgnoreGlobalParamHost(String host) {
            if (TextUtils.isEmpty(host)) return this;
            interceptor.ignoredHosts.add(host);
            return this;
        }

        public Builder addIgnoreGlobalParamUrl(String url) {
            if (TextUtils.isEmpty(url)) return this;
            interceptor.ignoredUrls.add(url);
            return this;
        }

        public Builder addPostQueryParam(String key, String value) {
            if (TextUtils.isEmpty(key)) return this;
            interceptor.postQueryParamsMap.put(key, value == null ? "" : value);
            return this;
        }

        public GlobalApiParamInterceptor build() {
            return interceptor;
        }
    }

    /**
     * Joins entries in key order as &k=v, drops the leading &, appends SIGN_KEY, and keeps
     * characters 8 to 23 of the MD5 string. For example, {b=2, a=1} hashes a=1&b=2 followed by the
     * key. An empty map yields an empty signature.
     */
    private String getSignature(TreeMap<String, String> treeMap) {
        String sign = "";
        for (Map.Entry entry : treeMap.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }

            // A query parameter written without = has a null value; putting an existing key
            // replaces the value inside the current entry without a structural change, so
            // iteration continues and the entry then reads an empty string.
            if (null == entry.getValue()) {
                treeMap.put((String) entry.getKey(), "");
            }
            sign = sign.concat("&").concat((String) entry.getKey()).concat("=").concat((String) entry.getValue());
        }
        if (sign.length() > 0) {
            // 去掉开头的&，拼接密钥后取MD5的中间16位
            sign = sign.substring(1, sign.length());
            sign = sign.concat(SIGN_KEY);
            sign = StringHelper.stringToMD5(sign).substring(8, 24);
        }
        return sign.trim();
    }

    private void injectBody(Request request, Request.Builder newRequestBuilder, TreeMap<String, String> treeMap) {
        // Only POST bodies with subtype x-www-form-urlencoded are rebuilt; JSON, multipart and
        // body-less requests pass unchanged and add nothing to the signature map.
        if (!"POST".equals(request.method())) return;
        if (request.body() == null) return;
        MediaType mediaType = request.body().contentType();
        if (mediaType == null) return;
        String subtype = mediaType.subtype();
        if (subtype == null) return;

        if (subtype.equals("x-www-form-urlencoded")) {
            injectFormBody(request, newRequestBuilder, treeMap);
        }
    }

    private void injectFormBody(Request request, Request.Builder newRequestBuilder, TreeMap<String, String> treeMap) {
        FormBody originalFormBody = (FormBody) request.body();
        if (originalFormBody == null) {
            if (bodyParamsMap.size() == 0) return;
        }
        FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
        // Original fields are copied in order into the new body and the signature map. Global body
        // params follow for non-ignored URLs, so a same-named global field is posted as a second
        // field but overwrites the signed value.
        if (originalFormBody != null) {
            int originalFormBodySize = originalFormBody.size();
            for (int i = 0; i < originalFormBodySize; i++) {
                treeMap.put(originalFormBody.name(i), originalFormBody.value(i));
                newFormBodyBuilder.add(originalFormBody.name(i), originalFormBody.value(i));
            }
        }
        //忽略ignoredUrls和ignoredHosts中的Url，添加公共请求参数
        String url = request.url().toString();
        if (!ignoredUrls.contains(url) && !isContainIgnoreHost(url)) {
            for (Map.Entry<String, String> param : bodyParamsMap.entrySet()) {
                treeMap.put(param.getKey(), param.getValue());
                newFormBodyBuilder.add(param.getKey(), param.getValue());
            }
        }

        newRequestBuilder.post(newFormBodyBuilder.build());

    }

    private void injectHeaders(Request originalRequest, Request.Builder newRequestBuilder) {
        Headers.Builder headersBuilder = originalRequest.headers().newBuilder();
        //常规参数
        for (Map.Entry<String, String> param : headerParamsMap.entrySet()) {
            // removeAll then add makes each global header override any same-named header set by
            // the caller.
            headersBuilder.removeAll(param.getKey());
            headersBuilder.add(param.getKey(), param.getValue());
        }
        //添加headers一行参数
        for (String item : headerLinesList) {
            headersBuilder.add(item);
        }
        newRequestBuilder.headers(headersBuilder.build());
        // Added after headers(...) so the replacement does not wipe it; it is appended next to any
        // Connection header already present.
        newRequestBuilder.addHeader("Connection","close");
    }

    private HttpUrl.Builder injectUrl(Request originalRequest, TreeMap<String, String> treeMap) {
        //原有的query参数加入排序
        for (int i = 0; i < originalRequest.url().querySize(); i++) {
            treeMap.put(originalRequest.url().queryParameterName(i), originalRequest.url().queryParameterValue(i));
        }
        //忽略ignoredUrls和ignoredHosts中的Url，添加公共请求参数
        String url = originalRequest.url().toString();
        boolean isSpecialUrl = false;
        // Matching is by substring, so any URL containing one of these paths anywhere counts as
        // special.
        if (url.contains(SPECIAL_URL1) || url.contains(SPECIAL_URL2) || url.contains(SPECIAL_URL3) ||
                url.contains(SPECIAL_URL4) || url.contains(SPECIAL_URL5)) {
            isSpecialUrl = true;
        }
        // POST uses postQueryParamsMap; GET, PUT, DELETE and every other method use
        // getQueryParamsMap.
        Map<String, String> finalQueryParamsMap = "POST".equals(originalRequest.method()) ? postQueryParamsMap : getQueryParamsMap;
        HttpUrl.Builder newUrlBuilder = originalRequest.url().newBuilder();
        if (!ignoredUrls.contains(url) && !isContainIgnoreHost(url)) {
            for (Map.Entry<String, String> param : finalQueryParamsMap.entrySet()) {
                // On the special paths, an os parameter whose value is android_pro is left out of
                // both URL and signature; any other os value is still added.
                if (isSpecialUrl && "os".equals(param.getKey()) && "android_pro".equals(param.getValue())) {
                    continue;
                }
                newUrlBuilder.addQueryParameter(param.getKey(), param.getValue());
                treeMap.put(param.getKey(), param.getValue());
            }
        }
        return newUrlBuilder;
    }

    private boolean isContainIgnoreHost(String url) {
        for (String ignoredHost : ignoredHosts) {
            // A plain prefix test, so one host entry covers every path beneath it.
            if (url.startsWith(ignoredHost)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder newRequestBuilder = originalRequest.newBuilder();
        //添加header头
        injectHeaders(originalRequest, newRequestBuilder);
        // Form fields from injectBody enter the map before injectUrl adds query parameters, so for
        // a shared key the query value is the one that gets signed.
        TreeMap<String, String> treeMap = TreeMapPool.instance().retrieveTreeMap();
        //将参数添加到body里
        injectBody(originalRequest, newRequestBuilder, treeMap);
        //将参数添加到url里
        HttpUrl.Builder newUrlBuilder = injectUrl(originalRequest, treeMap);
        String url = originalRequest.url().toString();
        // Same ignore test as in the injectors, so an ignored URL gets no cliSign even though its
        // own parameters were collected into the map.
        if (!ignoredUrls.contains(url) && !isContainIgnoreHost(url)) {
            //添加签名
            newUrlBuilder.addQueryParameter("cliSign", getSignature(treeMap));
        }
        newRequestBuilder.url(newUrlBuilder.build());
        // The signature is already computed, so the map goes back to the pool before proceeding
        // and must not be touched after this call.
        TreeMapPool.instance().revertTreeMap(treeMap);
        return chain.proceed(newRequestBuilder.build());
    }
}
