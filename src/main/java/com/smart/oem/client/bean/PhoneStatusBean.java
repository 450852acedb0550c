package com.smart.oem.client.bean;

/** maintainStatus: 0 none, 1 maintaining, 2 replacing, 3 transferring, 4 transfer failed, 5 and 6 cloning; onlineStatus 1 is offline. */
public class PhoneStatusBean {
    private long userPhoneId;
    private int rootStatus;
    private int maintainStatus;
    private int onlineStatus;

    public long getUserPhoneId() { return userPhoneId; }
    public int getRootStatus() { return rootStatus; }
    public int getMaintainStatus() { return maintainStatus; }
    public int getOnlineStatus() { return onlineStatus; }
}
