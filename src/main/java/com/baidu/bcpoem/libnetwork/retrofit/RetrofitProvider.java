/*
 * Creates Retrofit instances that convert bodies with StringConverterFactory and return RxJava2
 * types, each bound to a base URL and an OkHttp client. Only getRetrofit(String) reuses instances,
 * from a cache keyed by base URL; the custom-client, upload and off-default download paths build a
 * new instance on every call. An empty base URL falls back to defaultBaseUrl, so setDefaultBaseUrl
 * has to run before any call depends on it.
 */
package com.baidu.bcpoem.libnetwork.retrofit;

import android.text.TextUtils;
import android.util.LruCache;

import com.baidu.bcpoem.libnetwork.okhttp.OkClientProvider;
import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.retrofit.converter.StringConverterFactory;
import com.baidu.bcpoem.libnetwork.util.NLog;
import com.baidu.bcpoem.libnetwork.util.URLUtil;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitProvider {

    private String defaultBaseUrl;
    /**
     * baseUrl -> retrofit
     */
    private LruCache<String, Retrofit> retrofitCache;

    public RetrofitProvider() {
        // Android LruCache counts each entry as 1 by default, so at most three base URLs stay
        // cached and a fourth evicts the least recently used.
        retrofitCache = new LruCache(3);
    }

    private static Retrofit customBaseUrlRetrofit(String baseUrl) {
        return customBaseUrlRetrofit(baseUrl, null);
    }

    private static Retrofit customBaseUrlRetrofit(String baseUrl, OkHttpClient okClient) {
        return new Retrofit.Builder()
                .client(okClient == null ? OkClientProvider.defaultClient() : okClient)
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public Retrofit downloadRetrofit(DownloadInfo downloadInfo) {
        String compositeBaseUrl = URLUtil.getBaseUrl(downloadInfo.getFileUrl());
        // A file on another host gets a new instance whose download client carries the progress
        // listener; a file on the default host reuses the cached default instance, which uses the
        // default client.
        if (!TextUtils.isEmpty(compositeBaseUrl) && !compositeBaseUrl.equals(defaultBaseUrl)) {
            return new Retrofit.Builder()
                    .client(OkClientProvider.downloadClient(downloadInfo.getProgressListenerWrapper()))
                    .addConverterFactory(StringConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(compositeBaseUrl).build();
        } else {
            return getRetrofit(defaultBaseUrl);
        }
    }

    public String getDefaultBaseUrl() {
        return defaultBaseUrl;
    }

    public Retrofit getRetrofit() {
        return getRetrofit(null);
    }

    public Retrofit getRetrofit(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = defaultBaseUrl;
        }
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit != null) {
            return retrofit;
        }
        retrofit = customBaseUrlRetrofit(baseUrl);
        retrofitCache.put(baseUrl, retrofit);
        return retrofit;
    }

    public Retrofit getRetrofit(String baseUrl, OkHttpClient okClient) {
        NLog.e("RetrofitProvider", "custom client, baseUrl =" + baseUrl);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = defaultBaseUrl;
        }
        // This client-specific instance is not cached, so repeated calls rebuild it each time.
        return customBaseUrlRetrofit(baseUrl, okClient);
    }

    public void setDefaultBaseUrl(String defaultBaseUrl) {
        this.defaultBaseUrl = defaultBaseUrl;
    }

    public Retrofit uploadRetrofit(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = defaultBaseUrl;
        }
        return customBaseUrlRetrofit(baseUrl, OkClientProvider.uploadClient());
    }
}
