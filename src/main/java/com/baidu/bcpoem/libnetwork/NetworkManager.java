/*
 * Acts as the single entry point of the network layer. A lazily created singleton hands out a new
 * request builder for GET requests, key-value, string and file posts, block uploads and downloads,
 * and forwards upload and download control to the upload and download managers. Config.build sets
 * up its state in a fixed order: the application context, the logging flag, the default base URL,
 * the OkHttpClient and the download concurrency limit. The context must be applied before anything
 * calls getContext, and that includes initOkClient, which reads the context to build its cookie
 * store.
 */
package com.baidu.bcpoem.libnetwork;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.bcpoem.libnetwork.okhttp.OkClientProvider;
import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.download.db.dao.DownloadDaoImpl;
import com.baidu.bcpoem.libnetwork.okhttp.download.multitask.DownloadManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask.UploadManager;
import com.baidu.bcpoem.libnetwork.request.BlockPostFileRequest;
import com.baidu.bcpoem.libnetwork.request.DownloadRequest;
import com.baidu.bcpoem.libnetwork.request.GetRequest;
import com.baidu.bcpoem.libnetwork.request.NormalPostFileRequest;
import com.baidu.bcpoem.libnetwork.request.PostKeyValueRequest;
import com.baidu.bcpoem.libnetwork.request.PostStringRequest;
import com.baidu.bcpoem.libnetwork.request.ResponseBodyGetRequest;
import com.baidu.bcpoem.libnetwork.retrofit.service.ServiceProvider;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 网络层入口管理类
 */
public class NetworkManager implements INetworkManager {
    /**
     * The lint suppression covers holding a Context in a static field; initContext stores only the
     * application context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile NetworkManager sInstance;

    private Context context;

    // 日志开关
    private boolean isLogging = false;


    @Override
    public boolean isLogging() {
        return isLogging;
    }

    private NetworkManager() {

    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads that both passed the
     * first check from creating two instances.
     */
    public static NetworkManager getInstance() {
        if (null == sInstance) {
            synchronized (NetworkManager.class) {
                if (null == sInstance)
                    sInstance = new NetworkManager();
            }
        }
        return sInstance;
    }

    /**
     * OkClientProvider.initClient reads getContext for its cookie persistor, so the context must
     * already be set or this call throws.
     */
    public void initOkClient(OkHttpClient client) {
        OkClientProvider.initClient(client);
    }

    /**
     * Each builder method returns a new builder, so no request state is shared between calls.
     */
    @Override
    public GetRequest.Builder get() {
        return new GetRequest.Builder();
    }

    @Override
    public NormalPostFileRequest.Builder postFile() {
        return new NormalPostFileRequest.Builder();
    }

    @Override
    public PostKeyValueRequest.Builder postKeyValue() {
        return new PostKeyValueRequest.Builder();
    }

    @Override
    public PostStringRequest.Builder postString() {
        return new PostStringRequest.Builder();
    }

    @Override
    public void setDefaultBaseUrl(String baseUrl) {
        ServiceProvider.instance().setDefaultBaseUrl(baseUrl);
    }

    /**
     * This setter is private, so code outside the class changes the flag only through
     * applyLogging.
     */
    private void setLogging(boolean log) {
        isLogging = log;
    }

    @Override
    public BlockPostFileRequest.Builder postFileBlock() {
        return new BlockPostFileRequest.Builder();
    }

    @Override
    public void stopAllUploads() {
        UploadManager.getInstance().stopAll();
    }

//====================DOWNLOAD BEGIN====================

    @Override
    public DownloadRequest.Builder download() {
        return new DownloadRequest.Builder();
    }

    @Override
    public List<DownloadInfo> getUnfinishedDownloads(final String dir) {
        // Reads the stored download records for the given directory from the download database; it
        // throws if the context was never initialized.
        return DownloadDaoImpl.getInstance(getContext()).queryAll(dir);
    }

    @Override
    public void setMaxDownloadConcurrentCount(int count) {
        // The limit is set through a static setter on DownloadManager, not on its instance.
        DownloadManager.setsConcurrentCount(count);
    }

    @Override
    public void stopAllDownloads() {
        DownloadManager.getInstance().stopAll();
    }

    @Override
    public void notifyNextDownload() {
        DownloadManager.getInstance().notifyNextDownload();
    }

    private void initContext(Context context) {
        // Keeps the application context rather than the given one, so the singleton does not hold
        // a shorter-lived Context; a null argument throws NullPointerException here, which happens
        // when Config.build runs without appContext.
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getContext() {
        // Fails fast with a RuntimeException instead of returning null when Config.build has not
        // run.
        if (null == context) {
            throw new RuntimeException("NetworkManager: context not initialized!!!");
        }
        return context;
    }

    /**
     * Reads the context field directly rather than through getContext, so this path skips the
     * not-initialized check.
     */
    @Override
    public void stopUsingNetwork() {
        //确保关闭数据库
        DownloadDaoImpl.getInstance(context).closeDatabase();
    }

    //====================DOWNLOAD END====================


    //------------------------------
    //----     Toolkit Methods    --
    //------------------------------
    @Override
    public ResponseBodyGetRequest.Builder getResponseBody() {
        return new ResponseBodyGetRequest.Builder();
    }

    @Override
    public OkHttpClient cloneDefaultClient() {
        return OkClientProvider.cloneDefaultClient();
    }

    /**
     * Collects settings and applies them to the singleton only when build runs; by default logging
     * is off and the download concurrency limit is 2.
     */
    public static class Config {
        private Context context;
        private String baseUrl;
        private boolean isLogging = false;
        private OkHttpClient client;
        private int maxDownloadConcurrentCount = 2;

        public Config appContext(Context context) {
            this.context = context;
            return this;
        }

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Config logEnabled(boolean enabled) {
            this.isLogging = enabled;
            return this;
        }

        public Config okClient(OkHttpClient client){
            this.client = client;
            return this;
        }

        public Config maxDownloadConcurrentCount(int maxDownloadConcurrentCount) {
            this.maxDownloadConcurrentCount = maxDownloadConcurrentCount;
            return this;
        }

        /**
         * 构建配置项
         * 1.初始化Context
         * 2.初始化日志开关
         * 3.初始化BaseUrl
         * 4.初始化OkHttpClient
         * 5.初始化下载任务最大并发数
         */
        public void build() {
            // The context goes first because step 4, initOkClient, reads it through getContext.
            // The base URL and client are passed on even if never set, and a null client fails in
            // initOkClient when it calls newBuilder.
            applyContext(NetworkManager.getInstance(), context);
            applyLogging(NetworkManager.getInstance(), isLogging);
            NetworkManager.getInstance().setDefaultBaseUrl(baseUrl);
            NetworkManager.getInstance().initOkClient(client);
            NetworkManager.getInstance().setMaxDownloadConcurrentCount(maxDownloadConcurrentCount);
        }
    }

    /**
     * Static bridge that lets callers reach the private initContext; applyLogging below does the
     * same for setLogging.
     */
    public static void applyContext(
            NetworkManager networkManager ,Context context){
        networkManager.initContext(context);
    }

    public static void applyLogging(
            NetworkManager networkManager ,boolean isLogging){
        networkManager.setLogging(isLogging);
    }
}
