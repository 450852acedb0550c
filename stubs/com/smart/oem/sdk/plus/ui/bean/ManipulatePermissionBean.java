// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.bean;

public class ManipulatePermissionBean {
    private String userId;
    private String mediaStatus;
    private String manipulatePermission;
    private long userPhoneId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getMediaStatus() { return mediaStatus; }
    public void setMediaStatus(String mediaStatus) { this.mediaStatus = mediaStatus; }
    public String getManipulatePermission() { return manipulatePermission; }
    public void setManipulatePermission(String p) { this.manipulatePermission = p; }
    public long getUserPhoneId() { return userPhoneId; }
    public void setUserPhoneId(long userPhoneId) { this.userPhoneId = userPhoneId; }
}
