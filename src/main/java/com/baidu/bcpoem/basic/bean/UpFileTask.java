/*
 * Tracks one file upload: its identity as path and name, an icon string, byte counts, a percent
 * and speed value, and an upload state. Only name and path drive equals and hashCode, so progress
 * fields can change while the task stays findable in a hash set; changing name or path after
 * insertion changes its hash. The state field is volatile, so a state written on one thread is
 * visible to reads on another, which the other fields do not guarantee.
 */
package com.baidu.bcpoem.basic.bean;

import android.text.TextUtils;

/**
 * @description 包含上传状态，上传进行值
 */
public class UpFileTask {
    /**
     * 已上传完成大小
     */
    private long finishedSize = 0;
    /**
     * 文件总大小
     */
    private long totalSize = 0;

    /**
     * Set from outside as given; nothing here derives it from finishedSize and totalSize.
     */
    private int percent;


    private String filePath;
    /**
     * 上传状态
     */
    private volatile UpLoadFileState upLoadFileState;
    private String fileName;
    private String fileIcon;
    private int speed;


    /**
     * If fileName is null or empty the constructor returns at once, leaving name, path and icon
     * all null even when filePath was given.
     */
    public UpFileTask(String filePath, String fileName, String videoThumbnail) {
        if (TextUtils.isEmpty(fileName)) return;
        this.fileName = fileName;
        this.fileIcon = videoThumbnail;
        this.filePath = filePath;
    }

    /**
     * Two tasks are equal when both fileName and filePath match, with null matching only null;
     * sizes, state, speed and icon are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UpFileTask other = (UpFileTask) obj;
        if (fileName == null) {
            if (other.fileName != null)
                return false;
        } else if (!fileName.equals(other.fileName))
            return false;
        if (filePath == null) {
            if (other.filePath != null)
                return false;
        } else if (!filePath.equals(other.filePath))
            return false;
        return true;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFinishedSize() {
        return finishedSize;
    }

    public int getPercent() {
        return percent;
    }

    public int getSpeed() {
        return speed;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public UpLoadFileState getUpLoadFileState() {
        return upLoadFileState;
    }

    /**
     * Mixes the same two fields as equals so equal tasks hash alike; for fileName "a" and a null
     * path, result is 31*1+97=128, then 31*128+0=3968.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
        result = prime * result + ((filePath == null) ? 0 : filePath.hashCode());
        return result;
    }

    public void setFileIcon(String thumbnail) {
        this.fileIcon = thumbnail;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFinishedSize(long finishedSize) {
        this.finishedSize = finishedSize;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUpLoadFileState(UpLoadFileState upLoadFileState) {
        this.upLoadFileState = upLoadFileState;
    }

    /**
     * Lists the sizes, percent, state and name but not the path, icon or speed.
     */
    @Override
    public String toString() {
        return "DownloadTask [finishedSize=" + finishedSize + ", totalSize=" + totalSize + ", dlPercent=" + percent
                + ", upLoadFileState=" + upLoadFileState + ", fileName=" + fileName + "]";
    }

}
