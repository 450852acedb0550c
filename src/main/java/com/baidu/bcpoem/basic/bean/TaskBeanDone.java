/*
 * Records one upload task by its numeric id, the pad it runs on and the file name.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * One upload task that the server created on a pad.
 */
public class TaskBeanDone implements Serializable {
    /**
     * A long, the same type as the elements of the logIds list that IDataManager.queryUploadTask
     * takes.
     */
    private long taskId;
    private String padCode;
    private String fileName;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getPadCode() {
        return padCode;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
