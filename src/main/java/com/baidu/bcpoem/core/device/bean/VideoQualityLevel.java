package com.baidu.bcpoem.core.device.bean;

/**
 * A picture quality, by the index the quality menus use: 0 超高, 1 高, 2 中, 3 低, 4 自动.
 */
public class VideoQualityLevel {
    public static final VideoQualityLevel LEVEL_HD = new VideoQualityLevel(0);

    private final int level;

    public VideoQualityLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
