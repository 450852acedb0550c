/*
 * Describes one request of a chunked file upload: it turns text parameters and the next block of
 * the file, read from the position already uploaded, into named request bodies. It can also roll
 * that position back by the size of the block it last read so the block is sent again. The Builder
 * collects the URL, parameters and a BlockUploadInfo, then hands a new request to an
 * UploadExecutor queued on the UploadManager singleton, which returns the Observable of upload
 * states.
 */
package com.baidu.bcpoem.libnetwork.request;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockFileReader;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadCallback;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.BlockUploadInfo;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask.UploadExecutor;
import com.baidu.bcpoem.libnetwork.okhttp.upload.block.multitask.UploadManager;
import com.baidu.bcpoem.libnetwork.okhttp.upload.requestbody.ProgressRequestBody;
import com.baidu.bcpoem.libnetwork.util.FileUtil;
import com.baidu.bcpoem.libnetwork.util.NLog;
import com.baidu.bcpoem.libnetwork.util.URLUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 用于分块上传文件的请求
 */

public class BlockPostFileRequest extends RetroRequest {

    private BlockUploadInfo uploadInfo;
    private Map<String, String> paramMap = new HashMap<>();
    /**
     * Created on first use and then kept, so later reads reuse the path and block size given on
     * that first call.
     */
    private BlockFileReader blockFileReader;

    private byte[] getBlockBytes(String filePath, long offset, int bytesToRead) {
        NLog.e("getBlockBytes", "position=" + offset + ", blockSize=" + bytesToRead);
        try {
            if (blockFileReader == null) {
                blockFileReader = new BlockFileReader(filePath, bytesToRead);
            }
            // The number of bytes actually returned, bytes.length, becomes the current block size
            // that dropLastBlock subtracts.
            byte[] bytes = blockFileReader.getBlock(offset);
            NLog.e("getBlockBytes", "read bytes: " + bytes.length);
            uploadInfo.setCurrentBlockSize(bytes.length);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the block size is reset to 0 before rethrowing, so a following
            // dropLastBlock leaves the position unchanged.
            uploadInfo.setCurrentBlockSize(0);
            throw new RuntimeException(e);
        }
    }

    private String getBlockString(String filePath, long offset, int bytesToRead) {
        byte[] bytes = getBlockBytes(filePath, offset, bytesToRead);
        return FileUtil.encodeByte(bytes);
    }

    public void setParamMap(Map<String, String> paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * Rolls the uploaded length back by the size of the last read block.
     */
    public void dropLastBlock() {
        // Example: alreadyLength 3145728 with a current block of 1048576 gives 2097152, written
        // both to the real-time counter and to the file.
        long realOffset = uploadInfo.getFile().getAlreadyLength() - uploadInfo.getCurrentBlockSize();
        uploadInfo.setRealTimeUploadedBytes(realOffset);
        uploadInfo.getFile().setAlreadyLength(realOffset);
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }

    public BlockUploadInfo getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(BlockUploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    /**
     * Builds the text params plus the current file block, as text when base64 is enabled.
     */
    public Map<String, RequestBody> buildParts() {
        Map<String, RequestBody> parts = new HashMap<>();

        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Each extra parameter becomes its own text/plain part keyed by its name.
            RequestBody partColor = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
            parts.put(entry.getKey(), partColor);
        }

        UploadFile f = uploadInfo.getFile();

        File file = new File(f.getFilePath());
        NLog.e("BlockRequest", "fileSize=" + file.length());
        // The total is refreshed from the file on disk on every call.
        f.setTotalLength(file.length());

        RequestBody fileBody;
        if (uploadInfo.isEnableBase64()) {
            // The block is requested at offset alreadyLength with length getBlockSize; nothing in
            // this method moves that offset forward.
            String blockString = getBlockString(f.getFilePath(), uploadInfo.getFile().getAlreadyLength(), uploadInfo.getBlockSize());
            // A null encoding result is sent as an empty text part.
            if (blockString == null) {
                blockString = "";
            }
            fileBody = RequestBody.create(MediaType.parse("text/plain"), blockString);
        } else {
            byte[] bytes = getBlockBytes(f.getFilePath(), uploadInfo.getFile().getAlreadyLength(), uploadInfo.getBlockSize());
            fileBody = RequestBody.create(MediaType.parse(FileUtil.guessMimeType(f.getFilePath())), bytes);
        }
        RequestBody requestBody = wrapRequestBody(fileBody, f);
        // The file part is keyed by the upload info's input name, next to the parameter parts.
        parts.put(uploadInfo.getInputName(), requestBody);

        return parts;
    }

    private RequestBody wrapRequestBody(RequestBody fileBody, UploadFile f) {
        RequestBody requestBody;
        // Both branches wrap the body, so bytes are always counted; only whether a listener
        // receives them differs.
        if (uploadInfo.getBlockUpProgressListener() != null) {
            requestBody = new ProgressRequestBody(
                    fileBody, f, uploadInfo.getBlockUpProgressListener()
            );
        } else {
            requestBody = new ProgressRequestBody(
                    fileBody, f, null
            );
        }
        return requestBody;
    }


    public static class Builder extends RetroBuilder<Builder> {

        private Map<String, String> paramMap = new HashMap<>();
        private BlockUploadInfo uploadInfo;

        public Builder callback(BlockUploadCallback uploadCallback) {
            // uploadInfo(...) must be called before callback(...), because the callback is stored
            // on that object.
            uploadInfo.setUploadCallback(uploadCallback);
            return this;
        }

        private void initPartMap() {
            if (paramMap == null) {
                paramMap = new HashMap<>();
            }
        }

        private String parseBaseUrl() {
            // Returns the explicit base URL when one is set, otherwise the base taken from the
            // full url.
            if (TextUtils.isEmpty(baseUrl)) {
                return URLUtil.getBaseUrl(url);
            } else {
                return baseUrl;
            }
        }

        private String parseUrl() {
            return URLUtil.getUrlWithoutBase(url);
        }

        public Observable<BlockUploadInfo> execute() {
            // Without upload info nothing is queued and the caller receives null instead of an
            // Observable.
            if (uploadInfo == null) {
                return null;
            }

            BlockPostFileRequest request = new BlockPostFileRequest();

            request.setUrl(url);
            request.setBaseUrl(baseUrl);
            request.setQueryMap(queryMap);
            request.setParamMap(paramMap);
            request.setUploadInfo(uploadInfo);

            UploadExecutor executor = new UploadExecutor(request);

            Observable<BlockUploadInfo> observable =
                    UploadManager.getInstance().enqueue(executor);

            return observable;
        }

        public Builder param(String paramName, String paramVal) {
            if (TextUtils.isEmpty(paramName)) {
                return this;
            }

            initPartMap();

            // Empty names are ignored and a null value is stored as an empty string.
            paramMap.put(paramName, paramVal == null ? "" : paramVal);
            return this;
        }

        public Builder paramMap(Map<String, String> params) {

            initPartMap();

            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Entries with empty keys are skipped; null values become empty strings.
                if (TextUtils.isEmpty(entry.getKey())) {
                    continue;
                }

                paramMap.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return this;
        }

        public Builder uploadInfo(BlockUploadInfo uploadInfo) {
            this.uploadInfo = uploadInfo;
            return this;
        }


    }

}
