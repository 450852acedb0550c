/*
 * Screenshot information for one device: its code, a task ID and status, a capture frequency, the
 * image URL and a retry counter. The fields are filled either through setters or by Gson
 * deserialization. Nothing links retryNum to taskStatus; each is set independently.
 */
package com.baidu.bcpoem.core.device.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 设备截屏信息
 */
public class ScreenshotBean
{
    /**
     * 设备编号
     */
    private String padCode;

    /**
     * Starts at 0, and only setRetryNum changes it, so any counting or limiting of retries is done
     * by the caller.
     */
    private int retryNum = 0;

    /**
     * 截屏频率
     */
    private int screenFrequency;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 任务状态
     */
    private int taskStatus;

    /**
     * 设备截屏地址
     */
    @SerializedName(alternate = "screenshotImgUrl", value = "url")
    private String url;

    public String getPadCode()
    {
        return padCode;
    }

    public int getRetryNum()
    {
        return retryNum;
    }

    public int getScreenFrequency()
    {
        return screenFrequency;
    }

    public String getTaskId()
    {
        return taskId;
    }

    public int getTaskStatus()
    {
        return taskStatus;
    }

    /**
     * Per the SerializedName annotation on the field, "url" is the main name and "screenshotImgUrl"
     * the alternate one.
     */
    public String getUrl()
    {
        return url;
    }

    public void setPadCode(String padCode)
    {
        this.padCode = padCode;
    }

    public void setRetryNum(int retryNum)
    {
        this.retryNum = retryNum;
    }

    public void setScreenFrequency(int screenFrequency)
    {
        this.screenFrequency = screenFrequency;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

    public void setTaskStatus(int taskStatus)
    {
        this.taskStatus = taskStatus;
    }

    /**
     * Sets the same field that either JSON key fills, so a value set here replaces whichever one
     * Gson read.
     */
    public void setUrl(String url)
    {
        this.url = url;
    }
}
