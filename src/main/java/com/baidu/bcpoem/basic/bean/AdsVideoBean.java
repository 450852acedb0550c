/*
 * Mutable flag for whether an ad's video has loaded, false until set.
 */
package com.baidu.bcpoem.basic.bean;

public class AdsVideoBean {
    private boolean isVideoLoaded = false;

    public boolean isVideoLoaded() {
        return isVideoLoaded;
    }

    public void setVideoLoaded(boolean videoLoaded) {
        isVideoLoaded = videoLoaded;
    }
}
