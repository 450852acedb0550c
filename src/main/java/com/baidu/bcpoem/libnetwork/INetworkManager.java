/*
 * Hands out one builder per request kind (get, getResponseBody, postFile, postFileBlock,
 * postKeyValue, postString, download) and holds the shared controls: default base URL, download
 * concurrency, listing and queue advance, stopping uploads, downloads or all network use, the
 * context, and cloneDefaultClient for an OkHttpClient.
 */
package com.baidu.bcpoem.libnetwork;

import android.content.Context;

import com.baidu.bcpoem.libnetwork.okhttp.download.DownloadInfo;
import com.baidu.bcpoem.libnetwork.request.BlockPostFileRequest;
import com.baidu.bcpoem.libnetwork.request.DownloadRequest;
import com.baidu.bcpoem.libnetwork.request.GetRequest;
import com.baidu.bcpoem.libnetwork.request.NormalPostFileRequest;
import com.baidu.bcpoem.libnetwork.request.PostKeyValueRequest;
import com.baidu.bcpoem.libnetwork.request.PostStringRequest;
import com.baidu.bcpoem.libnetwork.request.ResponseBodyGetRequest;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * 网络层对外接口
 */
public interface INetworkManager {
    boolean isLogging();

    GetRequest.Builder get();

    NormalPostFileRequest.Builder postFile();

    PostKeyValueRequest.Builder postKeyValue();

    PostStringRequest.Builder postString();

    void setDefaultBaseUrl(String baseUrl);

    BlockPostFileRequest.Builder postFileBlock();

    void stopAllUploads();

    DownloadRequest.Builder download();

    /**
     * Reports downloads as DownloadInfo, where a download is identified by its URL and local path.
     */
    List<DownloadInfo> getUnfinishedDownloads(String dir);

    void setMaxDownloadConcurrentCount(int count);

    void stopAllDownloads();

    void notifyNextDownload();

    Context getContext();

    void stopUsingNetwork();

    ResponseBodyGetRequest.Builder getResponseBody();

    OkHttpClient cloneDefaultClient();
}
