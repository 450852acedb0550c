/*
 * Describes one signed-in device record with five String fields and plain accessors.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 登录设备: one device the account is signed in on (loginMethod "passwd" or "sms", loginTime in epoch ms).
 */
public class LoginMachineBean implements Serializable {
    /**
     * Has the same String type as the deviceRecordId that IDataManager.delLoginMachine takes.
     */
    private String loginDeviceRecordId;
    /**
     * deviceName and deviceIdentification use the same field names as in LoginRequestBean.
     */
    private String deviceName;
    private String deviceIdentification;
    private String loginMethod;
    /**
     * Kept as a String even though it carries a millisecond count, so callers must parse it before
     * doing date arithmetic.
     */
    private String loginTime;

    public String getLoginDeviceRecordId() {
        return loginDeviceRecordId;
    }

    public void setLoginDeviceRecordId(String loginDeviceRecordId) {
        this.loginDeviceRecordId = loginDeviceRecordId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIdentification() {
        return deviceIdentification;
    }

    public void setDeviceIdentification(String deviceIdentification) {
        this.deviceIdentification = deviceIdentification;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
