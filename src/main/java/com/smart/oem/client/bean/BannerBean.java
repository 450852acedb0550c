package com.smart.oem.client.bean;

/** An advert: its picture, how long it shows (s) and the page it opens. */
public class BannerBean {
    private String picUrl;
    private int viewDuration;
    private String linkUrl;

    public String getPicUrl() { return picUrl; }
    public int getViewDuration() { return viewDuration; }
    public String getLinkUrl() { return linkUrl; }
}
