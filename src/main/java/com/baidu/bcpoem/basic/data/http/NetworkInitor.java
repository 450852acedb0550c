/*
 * Builds the app's OkHttp client and registers it with NetworkManager, and offers static setters
 * that change the global-parameter interceptor while requests are being sent. initNetwork creates
 * the parameter interceptor and stores it in the static paramsInterceptor. It chains that
 * interceptor ahead of the token-refresh interceptor and, when isDebug is set, a body logger. The
 * setters and clearHeaderToken only act on that stored instance, so they do nothing until
 * initNetwork has run. After that, their changes apply to every later request through the client.
 */
package com.baidu.bcpoem.basic.data.http;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.http.interceptor.BlockingInterceptor;
import com.baidu.bcpoem.basic.data.http.interceptor.GlobalApiParamInterceptor;
import com.baidu.bcpoem.basic.data.http.interceptor.RefreshTokenInterceptor;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.HttpBusinessConfig;
import com.baidu.bcpoem.basic.global.HttpConfig;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libnetwork.NetworkManager;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class NetworkInitor {
    /**
     * Replaced on each initNetwork call; this same object is the one installed in the client, so
     * edits to its maps reach requests made by that client.
     */
    private static GlobalApiParamInterceptor paramsInterceptor;

    private static void addSslSocketFactory(OkHttpClient.Builder builder) {
        // 使用系统默认的证书与主机名校验
    }

    /**
     * 清空全局header参数
     */
    public static void clearHeaderToken() {
        // Clears the live header map, so later requests carry no global headers, including any
        // added through setGetHeaderParamsInterceptor.
        if (null != paramsInterceptor && paramsInterceptor.getHeaderParamsMap() != null) {
            paramsInterceptor.getHeaderParamsMap().clear();
        }
    }

    private static Interceptor getBlockingInterceptor() {
        return new BlockingInterceptor();
    }

    /**
     * 日志拦截器
     *
     * @return HttpLoggingInterceptor
     */
    public static HttpLoggingInterceptor getLoggerInterceptor() {
        // Sends each OkHttp log line to Rlog under one fixed tag; BODY level logs headers and full
        // bodies of both requests and responses.
        HttpLoggingInterceptor loggerInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private static final String TAG = "OkHttp_Logger";

            @Override
            public void log(@NotNull String message) {
                Rlog.d(TAG, message);
            }
        });
        loggerInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggerInterceptor;
    }

    /**
     * 业务必要参数的拦截器
     *
     * @return GlobalApiParamInterceptor
     */
    private static GlobalApiParamInterceptor getParamsInterceptor() {
        // Fills uuid from the shared-preference key uuid_code when HttpConfig has none; if the
        // preference is absent, the empty default is used and is still sent as an empty uuid
        // parameter.
        if (TextUtils.isEmpty(HttpConfig.getInstance().uuid)) {
            HttpConfig.getInstance().uuid = (String) CCSPUtil.get(SingletonHolder.application, "uuid_code", "");
        }
        // Values are captured into the interceptor's maps now, so later changes to HttpConfig
        // fields are not seen unless pushed through the setters below. POST requests get the
        // larger set, which also has sysVersion, device, mac, times and cuid; every other method
        // gets the GET set. URLs equal to the statistics collect URL, or starting with
        // hostAddress, get neither set and no signature.
        return paramsInterceptor = new GlobalApiParamInterceptor.Builder()
                .addPostQueryParam("clientId", HttpBusinessConfig.CLIENT_ID)
                .addPostQueryParam("version", String.valueOf(AppBuildConfig.versionCode))
                .addPostQueryParam("v", AppBuildConfig.versionName)
                .addPostQueryParam("os", HttpBusinessConfig.CLIENT)
                .addPostQueryParam("client", HttpBusinessConfig.CLIENT)
                .addPostQueryParam("source", AppBuildConfig.applicationId)
                .addPostQueryParam("channelCode", AppBuildConfig.applicationId)
                .addPostQueryParam("sysVersion", HttpConfig.getInstance().sysVersion)
                .addPostQueryParam("platform", HttpBusinessConfig.platform)
                .addPostQueryParam("device", HttpConfig.getInstance().device)
                .addPostQueryParam("mac", HttpConfig.getInstance().mac)
                .addPostQueryParam("times", HttpConfig.getInstance().timers)
                .addPostQueryParam("cuid", HttpConfig.getInstance().cuid)
                .addPostQueryParam("uuid", HttpConfig.getInstance().uuid)
                .addPostQueryParam("activityVersion", HttpBusinessConfig.ACTICITY_VERSION)
                .addPostQueryParam("supportKvip", "true")//是否支持kvip通道
                .addPostQueryParam("supportMac", "true")  //是否支持mac库
                .addGetQueryParam("clientId", HttpBusinessConfig.CLIENT_ID)
                .addGetQueryParam("version", String.valueOf(AppBuildConfig.versionCode))
                .addGetQueryParam("platform", HttpBusinessConfig.platform)
                .addGetQueryParam("client", HttpBusinessConfig.CLIENT)
                .addGetQueryParam("source", AppBuildConfig.applicationId)
                .addGetQueryParam("channelCode", AppBuildConfig.applicationId)
                .addGetQueryParam("v", AppBuildConfig.versionName)
                .addGetQueryParam("os", HttpBusinessConfig.CLIENT)
                .addGetQueryParam("activityVersion", HttpBusinessConfig.ACTICITY_VERSION)
                .addGetQueryParam("uuid", HttpConfig.getInstance().uuid)
                .addGetQueryParam("supportKvip", "true")//是否支持kvip通道
                .addGetQueryParam("supportMac", "true")  //是否支持mac库
                .addIgnoreGlobalParamUrl(AppBuildConfig.statisticsHost + "//bd-collector/core/app/collect.html")
                .addIgnoreGlobalParamHost(AppBuildConfig.hostAddress)
                .build();
    }

    /**
     * 刷新token的拦截器
     *
     * @return RefreshTokenInterceptor
     */
    private static Interceptor getRefreshInterceptor() {
        return new RefreshTokenInterceptor.Builder()
                .addIgnoreRefreshHost(AppBuildConfig.sjHost)
                .build();
    }

    /**
     * 初始化网络请求库
     */
    public static void initNetwork(Context context, boolean isDebug) {
        // Application interceptors run in the order added: parameters and signature first, then
        // token refresh, then the debug logger, which therefore logs the already rewritten
        // request.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(getParamsInterceptor())
                .addInterceptor(getRefreshInterceptor());
        // Connect times out after 7 s, reads and writes after 10 s each; the pool keeps at most 5
        // idle connections, each for up to 1 minute.
        clientBuilder
                .connectTimeout(7 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.MINUTES))
                .retryOnConnectionFailure(true);

        if (isDebug) {
            clientBuilder.addInterceptor(getLoggerInterceptor());
        }
        addSslSocketFactory(clientBuilder);

        // Hands the finished client and hostAddress as default base URL to NetworkManager's
        // config; isDebug also switches its logging.
        new NetworkManager.Config().appContext(context).baseUrl(AppBuildConfig.hostAddress).logEnabled(isDebug)
                .okClient(clientBuilder.build()).build();
    }

    /**
     * 动态更新base url
     */
    public static void setBaseUrl(Context context, String baseUrl) {
        // Saves the URL under hostUrl before switching NetworkManager's default. ignoredHosts
        // still holds the hostAddress captured at init, so a new URL without that prefix starts
        // receiving global params and cliSign.
        CCSPUtil.put(context, "hostUrl", baseUrl);
        NetworkManager.getInstance().setDefaultBaseUrl(baseUrl);
    }

    /**
     * Adds or replaces one global header for later requests; a null value makes ConcurrentHashMap
     * throw NullPointerException, whereas the builder turns null into an empty string.
     */
    public static void setGetHeaderParamsInterceptor(String key, String value) {
        if (null != paramsInterceptor) {
            Rlog.d("NetworkInitor-->", paramsInterceptor.getHeaderParamsMap().size() + "-setGetHeaderParamsInterceptor--" + key);
            paramsInterceptor.getHeaderParamsMap().put(key, value);
        }
    }

    /**
     * Edits the query map used for every non-POST request.
     */
    public static void setGetParamsInterceptor(String key, String value) {
        if (null != paramsInterceptor) {
            paramsInterceptor.getQueryParamsMap().put(key, value);
        }
    }

    /**
     * Edits the query map used for POST requests only.
     */
    public static void setPostParamsInterceptor(String key, String value) {
        if (null != paramsInterceptor) {
            paramsInterceptor.getPostQueryParamsMap().put(key, value);
        }
    }
}
