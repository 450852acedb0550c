// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.bean;

/** A user watching or controlling a phone: phoneMode 0 controls, mediaStatus 0 is stopped. */
public class GrantDetailBean {
    private String userNo;
    private int mediaStatus;
    private int phoneMode;
    private long userPhoneId;
    private boolean grantor;

    public GrantDetailBean(String userNo, int mediaStatus, int phoneMode, long userPhoneId, boolean grantor) {
        this.userNo = userNo;
        this.mediaStatus = mediaStatus;
        this.phoneMode = phoneMode;
        this.userPhoneId = userPhoneId;
        this.grantor = grantor;
    }

    public String getUserNo() { return userNo; }
    public int getMediaStatus() { return mediaStatus; }
    public int getPhoneMode() { return phoneMode; }
    public long getUserPhoneId() { return userPhoneId; }
    public boolean isGrantor() { return grantor; }
}
