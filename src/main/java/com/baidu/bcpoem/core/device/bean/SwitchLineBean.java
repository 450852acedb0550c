/*
 * Describes one selectable line by an info string, a display name and an int time value. It can be
 * built empty and filled through setters, or in one step with the three-argument constructor,
 * which sets all three fields.
 */
package com.baidu.bcpoem.core.device.bean;

/**
 * 线路bean
 */
public class SwitchLineBean
{
    /**
     * 线路信息
     */
    private String lineInfo;

    /**
     * 线路名称
     */
    private String lineName;

    /**
     * 时间
     */
    private int time;

    /**
     * Leaves both strings null and time at 0 until the setters are called.
     */
    public SwitchLineBean()
    {
    }

    public String getLineInfo()
    {
        return lineInfo;
    }

    public String getLineName()
    {
        return lineName;
    }

    public int getTime()
    {
        return time;
    }

    public void setLineInfo(String lineInfo)
    {
        this.lineInfo = lineInfo;
    }

    public void setLineName(String lineName)
    {
        this.lineName = lineName;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public SwitchLineBean(String lineInfo, String lineName, int time)
    {
        this.lineInfo = lineInfo;
        this.lineName = lineName;
        this.time = time;
    }
}
