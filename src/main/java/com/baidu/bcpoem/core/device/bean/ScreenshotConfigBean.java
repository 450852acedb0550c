package com.baidu.bcpoem.core.device.bean;

/**
 * The merchant's screenshot settings for the pad grid: how often the grid asks for pictures and
 * polls for them (ms), and their scale and quality.
 */
public class ScreenshotConfigBean
{
    private int interval;

    private int pollInterval;

    private int scale;

    private int fullQuality;

    public int getInterval()
    {
        return interval;
    }

    public int getPollInterval()
    {
        return pollInterval;
    }

    public int getScale()
    {
        return scale;
    }

    public int getFullQuality()
    {
        return fullQuality;
    }

    public void setInterval(int interval)
    {
        this.interval = interval;
    }

    public void setPollInterval(int pollInterval)
    {
        this.pollInterval = pollInterval;
    }

    public void setScale(int scale)
    {
        this.scale = scale;
    }

    public void setFullQuality(int fullQuality)
    {
        this.fullQuality = fullQuality;
    }
}
