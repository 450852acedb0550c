/*
 * Holds one authorization grant as string fields, with string constants for the values that the
 * mode, operation and code-status fields take, so checks compare with equals rather than ==. The
 * no-argument constructor starts from defaults: code-based mode, with code status, operation and
 * grant status at "1" and the expire status at "0". Callers adjust these through setters. The
 * ten-argument constructor sets every field at once, so a null argument replaces a default.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

public class GrantBean implements Serializable {
    /**
     * Values for mGrantMode: ACCOUNT_AUTHORIZATION is "1" and CODE_AUTHORIZATION is "2", as the
     * mode comment below lists.
     */
    public final static String ACCOUNT_AUTHORIZATION = "1", CODE_AUTHORIZATION = "2";

    /**
     * Values for mGrantOperate: GRANT_AUTHORITY "1" gives control and GRANT_WATCH "2" allows
     * viewing only.
     */
    public final static String GRANT_AUTHORITY = "1", GRANT_WATCH = "2";

    /**
     * 授权码是否可用
     */
    public final static String GRANT_CODE_YES_USE = "1";
    /**
     * Together with GRANT_CODE_YES_USE, one of the two values mGrantCodeStatus takes.
     */
    public final static String GRANT_CODE_NO_USE = "0";

    private String mGrantCode = "";

    private String mGrantAccount = "";

    /**
     * 授权码是否过期
     */
    private String mGrantCodeExpireStatus = "0";

    /**
     * 授权码过期时间
     */
    private String mGrantCodeExpireTime = "";

    /**
     * 授权码是否可用
     * 1可用 0不可用
     */
    private String mGrantCodeStatus = "1";

    /**
     * 授权模式
     * 1-按账号授权
     * 2-按码授权
     */
    private String mGrantMode = CODE_AUTHORIZATION;

    /**
     * 授权操作
     * 1-授权控制
     * 2-仅授权查看
     */
    private String mGrantOperate = "1";

    /**
     * 授权状态
     */
    private String mGrantStatus = "1";

    /**
     * 授权过期时间
     */
    private String mGrantExpireTime;

    /**
     * Besides mGrantExpireTime, the only field without an initial value, so both stay null until
     * set.
     */
    private String grantPadType;

    public String getGrantPadType() {
        return grantPadType;
    }

    public String getmGrantAccount() {
        return mGrantAccount;
    }

    public String getmGrantCode() {
        return mGrantCode;
    }

    public String getmGrantCodeExpireStatus() {
        return mGrantCodeExpireStatus;
    }

    public String getmGrantCodeExpireTime() {
        return mGrantCodeExpireTime;
    }

    public String getmGrantCodeStatus() {
        return mGrantCodeStatus;
    }

    public String getmGrantExpireTime() {
        return mGrantExpireTime;
    }

    public String getmGrantMode() {
        return mGrantMode;
    }

    public String getmGrantOperate() {
        return mGrantOperate;
    }

    public String getmGrantStatus() {
        return mGrantStatus;
    }

    public void setGrantPadType(String grantPadType) {
        this.grantPadType = grantPadType;
    }

    public GrantBean() {
    }

    /**
     * Assigns all ten fields; the expire time comes ninth and the pad type tenth, after the grant
     * status.
     */
    public GrantBean(String mGrantCode, String mGrantAccount, String mGrantCodeExpireStatus, String mGrantCodeExpireTime, String mGrantCodeStatus, String mGrantMode, String mGrantOperate, String mGrantStatus, String grantExpireTime, String grantPadType) {
        this.mGrantCode = mGrantCode;
        this.mGrantAccount = mGrantAccount;
        this.mGrantCodeExpireStatus = mGrantCodeExpireStatus;
        this.mGrantCodeExpireTime = mGrantCodeExpireTime;
        this.mGrantCodeStatus = mGrantCodeStatus;
        this.mGrantMode = mGrantMode;
        this.mGrantOperate = mGrantOperate;
        this.mGrantStatus = mGrantStatus;
        this.mGrantExpireTime = grantExpireTime;
        this.grantPadType = grantPadType;
    }

    public void setmGrantAccount(String mGrantAccount) {
        this.mGrantAccount = mGrantAccount;
    }

    public void setmGrantCode(String mGrantCode) {
        this.mGrantCode = mGrantCode;
    }

    public void setmGrantCodeExpireStatus(String mGrantCodeExpireStatus) {
        this.mGrantCodeExpireStatus = mGrantCodeExpireStatus;
    }

    public void setmGrantCodeExpireTime(String mGrantCodeExpireTime) {
        this.mGrantCodeExpireTime = mGrantCodeExpireTime;
    }

    public void setmGrantCodeStatus(String mGrantCodeStatus) {
        this.mGrantCodeStatus = mGrantCodeStatus;
    }

    public void setmGrantExpireTime(String mGrantExpireTime) {
        this.mGrantExpireTime = mGrantExpireTime;
    }

    public void setmGrantMode(String mGrantMode) {
        this.mGrantMode = mGrantMode;
    }

    public void setmGrantOperate(String mGrantOperate) {
        this.mGrantOperate = mGrantOperate;
    }

    public void setmGrantStatus(String mGrantStatus) {
        this.mGrantStatus = mGrantStatus;
    }
}
