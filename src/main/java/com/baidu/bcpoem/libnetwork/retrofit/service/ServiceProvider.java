/*
 * A single eager instance wraps one RetrofitProvider, so every caller shares its Retrofits and
 * default base url. Each method asks the provider for a Retrofit, by base url, client, upload or
 * download, and creates a RetroService from it.
 */
package com.baidu.bcpoem.libnetwork.retrofit.service;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.retrofit.RetrofitProvider;

import okhttp3.OkHttpClient;

/**
 * Hands out RetroService instances from the Retrofits of RetrofitProvider.
 */
public class ServiceProvider {

    /**
     * Created when the class loads, so instance() needs no lock.
     */
    private static final ServiceProvider sInstance = new ServiceProvider();

    private final RetrofitProvider retrofitProvider = new RetrofitProvider();

    private ServiceProvider() {
    }

    public static ServiceProvider instance() {
        return sInstance;
    }

    public RetroService getRetroService(String baseUrl) {
        // create makes a new service proxy each call; the Retrofit is what the provider reuses.
        return retrofitProvider.getRetrofit(baseUrl).create(RetroService.class);
    }

    /**
     * A null client means the cached Retrofit on the default client.
     */
    public RetroService getRetroService(String baseUrl, OkHttpClient client) {
        // A null client falls back to the one-argument lookup.
        if (client == null) {
            return getRetroService(baseUrl);
        }
        return retrofitProvider.getRetrofit(baseUrl, client).create(RetroService.class);
    }

    public RetroService uploadService(String baseUrl) {
        return retrofitProvider.uploadRetrofit(baseUrl).create(RetroService.class);
    }

    public RetroService downloadService(DownloadInfo downloadInfo) {
        return retrofitProvider.downloadRetrofit(downloadInfo).create(RetroService.class);
    }

    public String getDefaultBaseUrl() {
        return retrofitProvider.getDefaultBaseUrl();
    }

    public void setDefaultBaseUrl(String baseUrl) {
        // Since the provider is shared, a new default base url holds for every later caller.
        retrofitProvider.setDefaultBaseUrl(baseUrl);
    }
}
