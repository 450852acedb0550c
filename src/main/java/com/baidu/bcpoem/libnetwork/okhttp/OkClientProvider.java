/*
 * Builds and holds the OkHttpClient instances used by the library. The shared default client in
 * sClient is either installed through initClient, which adds a persistent cookie jar and allows 5
 * requests per host, or created on first use with redirects turned off and a retry and follow-up
 * interceptor added. Upload clients start from a copy of the default client and get 90-second read
 * and write timeouts. Download clients are built from scratch with a network interceptor that
 * takes a progress listener.
 */
package com.baidu.bcpoem.libnetwork.okhttp;

import com.baidu.bcpoem.libnetwork.NetworkManager;
import com.baidu.bcpoem.libnetwork.okhttp.cookie.PersistentCookieJar;
import com.baidu.bcpoem.libnetwork.okhttp.cookie.cache.SetCookieCache;
import com.baidu.bcpoem.libnetwork.okhttp.cookie.persistence.SharedPrefsCookiePersistor;
import com.baidu.bcpoem.libnetwork.okhttp.download.listener.ResponseBodyProgressListener;
import com.baidu.bcpoem.libnetwork.okhttp.interceptor.DownloadInterceptor;
import com.baidu.bcpoem.libnetwork.okhttp.interceptor.RfRetryAndFollowUpInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 提供OkHttpclient
 */
public class OkClientProvider {
    /**
     * All timeouts are in milliseconds: 10 seconds to connect and 90 seconds each for read and
     * write.
     */
    private static final int DOWNLOAD_CONNECTION_TIMEOUT = 10 * 1000;
    private static final int DOWNLOAD_WRITE_TIMEOUT = 90 * 1000;
    private static final int DOWNLOAD_READ_TIMEOUT = 90 * 1000;
    private static final int UPLOAD_CONNECTION_TIMEOUT = 10 * 1000;
    private static final int UPLOAD_WRITE_TIMEOUT = 90 * 1000;
    private static final int UPLOAD_READ_TIMEOUT = 90 * 1000;

    private static OkHttpClient sClient;

    public static OkHttpClient cloneDefaultClient(){
        // newBuilder().build() gives a separate client with the same settings; in OkHttp it shares
        // the connection pool and dispatcher of the default client.
        return defaultClient().newBuilder().build();
    }

    public static OkHttpClient defaultClient() {
        // If initClient has not run, the first call builds the default client from
        // getClientBuilder and keeps it.
        if(sClient == null){
            sClient = getClientBuilder().build();
        }
        return sClient;
    }


    /**
     * 创建断点下载的OkHttpClient
     * @param listener ResponseBody 下载进度监听的监听器，通过该监听器回调下载进度
     */
    public static OkHttpClient downloadClient(ResponseBodyProgressListener listener) {
        // The client is built from a fresh builder, not from the default client, so it has none of
        // the default's cookie jar, interceptors or dispatcher limit.
        DownloadInterceptor interceptor = new DownloadInterceptor(listener);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DOWNLOAD_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(DOWNLOAD_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DOWNLOAD_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.addNetworkInterceptor(interceptor);
        return builder.build();
    }

    public static OkHttpClient.Builder getClientBuilder() {
        OkHttpClient.Builder builder;
        // With no default client yet, OkHttp's own redirect following is switched off and
        // RfRetryAndFollowUpInterceptor is added; once sClient exists, its settings are copied
        // instead.
        if (sClient == null) {
            builder = new OkHttpClient.Builder();
            builder.followRedirects(false).followSslRedirects(false);
            builder.addInterceptor(new RfRetryAndFollowUpInterceptor());
        } else {
            builder = sClient.newBuilder();
        }
        return builder;
    }

    /**
     * 通过外部设置，定制化一些需求自定义
     */
    public static void initClient(OkHttpClient client){
        // Creating the cookie persistor needs the NetworkManager context, so this throws if the
        // context is not set yet.
        PersistentCookieJar cookieJar = new PersistentCookieJar(
                new SetCookieCache(),
                new SharedPrefsCookiePersistor(NetworkManager.getInstance().getContext()));
        sClient = client.newBuilder().cookieJar(cookieJar).build();
        // Sets the per-host request limit to 5 on the dispatcher, which clients later derived from
        // sClient through newBuilder share.
        sClient.dispatcher().setMaxRequestsPerHost(5);
    }

    /**
     * 创建上传的OkHttpClient
     */
    public static OkHttpClient uploadClient() {
        final OkHttpClient.Builder builder = cloneDefaultClient().newBuilder();
        builder.connectTimeout(UPLOAD_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(UPLOAD_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(UPLOAD_WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        // OkHttp retries a request again after a connection failure.
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
}
