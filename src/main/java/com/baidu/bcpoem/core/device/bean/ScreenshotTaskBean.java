/*
 * Tracks one screenshot task by device code and task ID, plus a retry counter. The counter starts
 * at 0 and changes only through setRetryNum; the caller decides when to raise it.
 */
package com.baidu.bcpoem.core.device.bean;

public class ScreenshotTaskBean
{
    private String padCode;

    private String taskId;

    private int retryNum = 0;

    public String getPadCode()
    {
        return padCode;
    }

    public int getRetryNum()
    {
        return retryNum;
    }

    public String getTaskId()
    {
        return taskId;
    }

    public void setPadCode(String padCode)
    {
        this.padCode = padCode;
    }

    public void setRetryNum(int retryNum)
    {
        this.retryNum = retryNum;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

    @Override
    public String toString()
    {
        // The log text labels the padCode value as instanceCode, so search logs for that key when
        // tracing a task.
        return "ScreenshotTaskBean{" +
                "instanceCode='" + padCode + '\'' +
                ", taskId='" + taskId + '\'' +
                ", retryNum=" + retryNum +
                '}';
    }
}
