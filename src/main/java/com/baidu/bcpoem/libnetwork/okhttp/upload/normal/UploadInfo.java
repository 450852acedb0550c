/*
 * Holds the state of one normal (non-block) upload: target URL, form field name, files to send,
 * byte totals, and the progress listener with its handler. The nested Builder checks the URL,
 * keeps only file paths that exist on disk, and creates the instance. Attaching a listener also
 * creates an UploadProgressHandler bound to this object. Equality and hashing both use the upload
 * URL, the first file and that file's MD5, so two infos for the same first file to the same URL
 * count as one upload.
 */
package com.baidu.bcpoem.libnetwork.okhttp.upload.normal;

import android.text.TextUtils;

import com.baidu.bcpoem.libnetwork.okhttp.upload.UploadFile;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadInfo {

    /**
     * Starts with capacity 1; the Builder appends to this list directly through getFileList().
     */
    private List<UploadFile> fileList = new ArrayList<>(1);

    private UpProgressListener progressListener;
    private UploadProgressHandler progressHandler;
    private Disposable disposable;
    private long totalLength;
    private long alreadyLength;
    private String uploadUrl;
    private String inputName;

    public static void applyUploadUrl(UploadInfo info, String url) {
        info.setUploadUrl(url);
    }

    /**========================== not export to user =========================================*/

    private void setFileList(List<UploadFile> list) {
        this.fileList = list;
    }

    private void setProgressHandler(UploadProgressHandler progressHandler) {
        this.progressHandler = progressHandler;
    }

    private void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof UploadInfo) {
            UploadInfo info = (UploadInfo) obj;

            // Both infos need a non-null URL and at least one file, because get(0) on an empty
            // list throws, as does equals on a null URL.
            return info.getUploadUrl().equals(getUploadUrl())
                && info.getFileList().get(0).equals(getFileList().get(0))
                && info.getFileList().get(0).getMd5().equals(getFileList().get(0).getMd5());
        }

        return false;
    }


    public long getAlreadyLength() {
        return alreadyLength;
    }


    public List<UploadFile> getFileList() {
        return fileList;
    }

    public String getInputName() {
        return inputName;
    }

    public UploadProgressHandler getProgressHandler() {
        return progressHandler;
    }

    public UpProgressListener getProgressListener() {
        return progressListener;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public int hashCode() {
        // Each part is divided by 3 before summing, e.g. hashes 9, 10 and 11 give 3 + 3 + 3 = 9;
        // it reads the same three fields as equals, so equal infos hash alike.
        return uploadUrl.hashCode() / 3
            + fileList.get(0).hashCode() / 3
            + fileList.get(0).getMd5().hashCode() / 3;
    }

    public void setAlreadyLength(long alreadyLength) {
        this.alreadyLength = alreadyLength;
    }

    public void setInputName(String name) {
        this.inputName = name;
    }

    /**
     * Each call replaces the handler with a fresh UploadProgressHandler tied to this info.
     */
    public void setProgressListener(UpProgressListener progressListener) {
        this.progressListener = progressListener;
        setProgressHandler(new UploadProgressHandler(this));
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }


    public static class Builder {

        private List<String> fileList = new ArrayList<>(1);
        private UpProgressListener progressListener;
        private String uploadUrl;
        private String inputName;

        public UploadInfo build() {
            if (TextUtils.isEmpty(uploadUrl)) {
                // Thrown for both a null and an empty URL, since TextUtils.isEmpty covers both.
                throw new IllegalArgumentException("uploadUrl must not be null");
            }
            UploadInfo uploadInfo = new UploadInfo();

            UploadInfo.applyUploadUrl(uploadInfo, uploadUrl);
            uploadInfo.setInputName(inputName);

            for (String filePath : fileList) {
                UploadFile uploadFile = new UploadFile(filePath);
                uploadInfo.getFileList().add(uploadFile);
            }

            // Without a listener no progress handler is created, so progressHandler stays null and
            // uploads built from this info are counted but not reported.
            if (progressListener != null) {
                uploadInfo.setProgressListener(progressListener);
            }

            return uploadInfo;
        }

        public Builder file(String filePath) {
            // Empty paths and paths with no existing file are dropped without notice, so build()
            // can yield an empty file list.
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                fileList.add(filePath);
            }

            return this;
        }


        public Builder fileList(List<String> filePaths) {
            for (String path : filePaths) {
                file(path);
            }

            return this;
        }

        public Builder inputName(String inputName) {
            this.inputName = inputName;
            return this;
        }

        public Builder progressListener(UpProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }


        public Builder uploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

    }
}
