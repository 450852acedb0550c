/*
 * Holds the target of a tap on an advertisement image as four independent String fields with plain
 * getters and setters.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * Where a tap on an advertisement image leads.
 */
public class ImageLinkBean implements Serializable {
    /**
     * All four fields are Strings and default to null. No field is checked against or derived from
     * another here, so a reader must handle any of them being absent.
     */
    private String linkType;
    private String apkId;
    private String webLink;
    private String appPageType;

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getApkId() {
        return apkId;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getAppPageType() {
        return appPageType;
    }

    public void setAppPageType(String appPageType) {
        this.appPageType = appPageType;
    }
}
