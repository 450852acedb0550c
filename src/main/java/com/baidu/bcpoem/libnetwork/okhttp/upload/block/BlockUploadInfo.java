/*
 * Describes one chunked upload: the target URL, the form field name, the file with its committed
 * offset, the block size, the base64 flag, whether block progress is wanted, the Rx Disposable of
 * the running request and the user callback. Builder checks the URL and that the file exists
 * before producing an instance. Setting a callback also creates a new BlockUpProgressListener
 * bound to this object, and that listener writes realTimeUploadedBytes back here. Equality and
 * hashing use the URL, file path and MD5.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.block;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class BlockUploadInfo {


    /**
     * The setter is private, so the URL is set only through assignUploadUrl, and build rejects an
     * empty one.
     */
    private String uploadUrl;
    private String inputName;
    /**
     * 需要上传的文件
     */
    private UploadFile file;

    /**
     * 分块上传块大小
     */
    private int blockSize;

    /**
     * 当前块大小
     */
    private long currentBlockSize;

    /**
     * 实时上传字节数
     */
    private long realTimeUploadedBytes;

    /**
     * 分块上传回调
     */
    private BlockUploadCallback uploadCallback;

    /**
     * 是否开启分块过程中的进度回调
     */
    private boolean isNeedBlockProgress;

    /**
     * observable disposable
     */
    private Disposable disposable;

    /**
     * Stays null when no callback is given, since only setUploadCallback creates it.
     */
    private BlockUpProgressListener blockUpProgressListener;

    /**
     * 是否启用base64编码
     */
    private boolean isEnableBase64 = false;

    public BlockUploadInfo() {
    }

    public int getBlockSize() {
        return blockSize;
    }

    public BlockUpProgressListener getBlockUpProgressListener() {
        return blockUpProgressListener;
    }

    public long getCurrentBlockSize() {
        return currentBlockSize;
    }

    public Disposable getDisposable() {
        return disposable;
    }

    public UploadFile getFile() {
        return file;
    }

    public String getInputName() {
        return inputName;
    }

    public long getRealTimeUploadedBytes() {
        return realTimeUploadedBytes;
    }

    public BlockUploadCallback getUploadCallback() {
        return uploadCallback;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public boolean isEnableBase64() {
        return isEnableBase64;
    }

    public boolean isNeedBlockProgress() {
        return isNeedBlockProgress;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    private void setBlockUpProgressListener(BlockUpProgressListener blockUpProgressListener) {
        this.blockUpProgressListener = blockUpProgressListener;
    }

    public void setCurrentBlockSize(long currentBlockSize) {
        this.currentBlockSize = currentBlockSize;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void setEnableBase64(boolean enableBase64) {
        isEnableBase64 = enableBase64;
    }

    public void setFile(UploadFile file) {
        this.file = file;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public void setNeedBlockProgress(boolean needBlockProgress) {
        isNeedBlockProgress = needBlockProgress;
    }

    public void setRealTimeUploadedBytes(long realTimeUploadedBytes) {
        this.realTimeUploadedBytes = realTimeUploadedBytes;
    }

    /**
     * Each call replaces the listener with a new one, discarding the old one's done flag and
     * first-report state.
     */
    public void setUploadCallback(BlockUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
        setBlockUpProgressListener(new BlockUpProgressListener(this));
    }

    private void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public static void assignUploadUrl(BlockUploadInfo info, String uploadUrl) {
        info.setUploadUrl(uploadUrl);
    }


    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlockUploadInfo
            && ((BlockUploadInfo) obj).getUploadUrl().equals(getUploadUrl())
            && ((BlockUploadInfo) obj).getFile().getFilePath().equals(getFile().getFilePath())
            && ((BlockUploadInfo) obj).getFile().getMd5().equals(getFile().getMd5());
    }

    @Override
    public int hashCode() {
        // Dividing each of the three hashes by 3 keeps their sum within int range.
        return uploadUrl.hashCode() / 3 + getFile().getFilePath().hashCode() / 3 + getFile().getMd5().hashCode() / 3;
    }

    public static class Builder {

        private String uploadUrl;
        private String inputName;
        private String filePath;
        private int blockSize;
        private BlockUploadCallback progressListener;
        private boolean isEnableBlockProgress;
        private boolean isEnableBase64;
        private long realTimeUploadedBytes;


        public Builder blockSize(int blockSize) {
            this.blockSize = blockSize;
            return this;
        }

        /**
         * Calling file() is not required; without it the UploadFile carries a null path.
         */
        public BlockUploadInfo build() {
            if (TextUtils.isEmpty(uploadUrl)) {
                throw new IllegalArgumentException("uploadUrl must not be null");
            }
            BlockUploadInfo blockUploadInfo = new BlockUploadInfo();
            BlockUploadInfo.assignUploadUrl(blockUploadInfo, uploadUrl);
            blockUploadInfo.setInputName(inputName);
            UploadFile uploadFile = new UploadFile(filePath);
            // The start position seeds both the committed offset and the live count, so with
            // startPosition 4096 progress resumes at 4096.
            uploadFile.setAlreadyLength(realTimeUploadedBytes);
            blockUploadInfo.setFile(uploadFile);
            blockUploadInfo.setBlockSize(blockSize);
            blockUploadInfo.setEnableBase64(isEnableBase64);
            blockUploadInfo.setNeedBlockProgress(isEnableBlockProgress);
            blockUploadInfo.setRealTimeUploadedBytes(realTimeUploadedBytes);
            // Without a callback no progress listener is created.
            if (progressListener != null) {
                blockUploadInfo.setUploadCallback(progressListener);
            }
            return blockUploadInfo;
        }

        public Builder enableBase64() {
            isEnableBase64 = true;
            return this;
        }

        public Builder enableBlockProgress() {
            isEnableBlockProgress = true;
            return this;
        }

        public Builder file(String filePath) {
            // Existence is checked on disk at the moment file() is called.
            if (TextUtils.isEmpty(filePath) || !(new File(filePath)).exists()) {
                throw new IllegalArgumentException("To upload: target file not exist!!!");
            }
            this.filePath = filePath;
            return this;
        }

        public Builder inputName(String inputName) {
            this.inputName = inputName;
            return this;
        }

        public Builder progressListener(BlockUploadCallback progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public Builder startPosition(long startPosition) {
            this.realTimeUploadedBytes = startPosition;
            return this;
        }

        public Builder uploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

    }
}
