package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * The state of one upload task on a pad, as query-upload answers it.
 */
public class QueryTaskBean implements Serializable {
    private long taskId;
    private int status;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
