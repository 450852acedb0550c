/*
 * Builds the app's OkHttp client with 10-second timeouts, no retry on connection failure,
 * full-body logging, common query parameters, and TLS trust limited to one bundled certificate.
 * getClient asks getSSLSocketFactoryCertificate for a socket factory. That method loads the
 * certificate into an in-memory key store, wraps the resulting trust manager via
 * getWrappedTrustManagers and returns the manager through a one-slot array. If any of those steps
 * throws, the client keeps OkHttp's default trust.
 */
package com.baidu.bcpoem.basic.data.http;

import android.content.Context;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.http.interceptor.BasicParamsInterceptor;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.packagesdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpCreator {
    /**
     * Used for all three timeouts in milliseconds, so 10000 ms gives 10 seconds each.
     */
    private final static long CONNECTION_TIME_OUT = 10000L;

    public static OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(CONNECTION_TIME_OUT, TimeUnit.MILLISECONDS);
        // A refused or dropped connection reaches the caller as an error instead of being
        // attempted again.
        builder.retryOnConnectionFailure(false);
        SSLSocketFactory sslSocketFactory = null;
        // Out-parameter: the helper fills slot 0 with the trust manager that matches its socket
        // factory, because OkHttp's sslSocketFactory needs both together.
        X509TrustManager[] trustManager = new X509TrustManager[1];
        try {

            // A null key store type selects the platform default. A missing provider, a bad
            // resource or a null application context all end in the catch below.
            sslSocketFactory = getSSLSocketFactoryCertificate(SingletonHolder.application, null, R.raw.basic_server, trustManager);

        } catch (Exception e) {
            Rlog.d("okhttp", "Failed to build the certificate socket factory: " + e.getMessage());
        }

        // Skipped on failure, which leaves the default certificate checks in place.
        if (sslSocketFactory != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager[0]);
        }


        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Rlog.d("okhttp", "OkHttp====Message:" + message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added first, so it logs each request before the parameter interceptor below alters it.
        builder.addInterceptor(loggingInterceptor);
        //增加通用参数
        builder.addInterceptor(new BasicParamsInterceptor.Builder()
                .addQueryParam("client", "android")
                .addQueryParam("version", AppBuildConfig.versionName)
                .addQueryParam("source", AppBuildConfig.merchantId)
                .build());
        return builder.build();
    }


    private static SSLSocketFactory getSSLSocketFactoryCertificate(Context context, String keyStoreType, int keystoreResId, X509TrustManager[] trustManager) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException, NoSuchProviderException {

        // Needs the Bouncy Castle provider to be registered, or NoSuchProviderException reaches
        // getClient.
        CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
        InputStream keyStoreInputStream = context.getResources().openRawResource(keystoreResId);
        // The certificate is read here, so the key store below is loaded empty and the stream only
        // needs closing.
        Certificate certificate = cf.generateCertificate(keyStoreInputStream);

        if (keyStoreType == null || keyStoreType.length() == 0) {
            keyStoreType = KeyStore.getDefaultType();
        }
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        try {
            keyStore.load(null, null);
        } finally {
            if (keyStoreInputStream != null) {
                keyStoreInputStream.close();
            }
        }
        // With this as the only entry, the trust manager accepts only server chains that lead to
        // this certificate.
        keyStore.setCertificateEntry("ca", certificate);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        TrustManager[] trustManagerArray = getWrappedTrustManagers(trustManagers);
        trustManager[0] = (X509TrustManager) trustManagerArray[0];
        // Create an SSLContext that uses our TrustManager
        SSLContext sslcontext = SSLContext.getInstance("TLS");
        // Only the wrapped manager is installed. Null key managers mean no client certificate is
        // offered.
        sslcontext.init(null, trustManagerArray, null);
        SSLSocketFactory socketFactory = sslcontext.getSocketFactory();

        return socketFactory;
    }

    /**
     * Wrap the first trust manager, which must be X509, in our own trust manager
     * that logs failed certificate checks
     *
     * @param trustManagers the base trust managers
     * @return an array holding the single wrapped trust manager
     */
    private static TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // A first manager that is not X509 throws ClassCastException here, and getClient's catch
        // absorbs it.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    // Each check delegates, prints any failure message and rethrows, so a rejected
                    // chain stays rejected.
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
                        try {
                            originalTrustManager.checkClientTrusted(chain, authType);
                        } catch (java.security.cert.CertificateException ce) {
                            SystemPrintUtil.out(ce.getMessage());
                            throw ce;
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws java.security.cert.CertificateException {
                        try {
                            originalTrustManager.checkServerTrusted(chain, authType);
                        } catch (java.security.cert.CertificateException ce) {
                            SystemPrintUtil.out(ce.getMessage());
                            throw ce;
                        }
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }
                }
        };
    }
}
