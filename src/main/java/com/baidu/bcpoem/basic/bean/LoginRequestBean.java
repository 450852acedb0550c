/*
 * Collects the account, device and credential fields of a sign-in or registration request as
 * Strings with plain accessors.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 登录请求: serialised whole as the body of the login calls.
 */
public class LoginRequestBean implements Serializable {
    /**
     * IDataManager.register takes merchantId, clientId, phone, password and verifyCode as separate
     * arguments, the same five values this bean holds.
     */
    private String merchantId;
    private String clientId;
    private String phone;
    /**
     * The bean holds both a password and a verifyCode. Nothing here enforces that only one of them
     * is set, so whichever is unused stays null.
     */
    private String password;
    private String verifyCode;
    /**
     * codeAuthorization in IDataManager takes this same deviceName and deviceIdentification pair
     * alongside clientId and merchantId.
     */
    private String deviceName;
    private String deviceIdentification;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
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
}
