package com.baidu.bcpoem.basic.bean;

/**
 * A device signed in to the account, as /client-api/user/login-device-list answers it. loginTime
 * is epoch milliseconds as text; loginMethod is "passwd", "sms" or "code".
 */
public class LoginMachineBean {
    private String loginDeviceRecordId;
    private String deviceName;
    private String deviceIdentification;
    private String loginMethod;
    private String loginTime;

    public String getLoginDeviceRecordId() {
        return loginDeviceRecordId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIdentification() {
        return deviceIdentification;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
