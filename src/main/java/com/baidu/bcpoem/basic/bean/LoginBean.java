/*
 * Carries the user, session, token, app-update and cloud-phone trial fields of one login result,
 * each read and written through a plain getter and setter. Most int fields are 0/1 flags, as their
 * comments state. Only getSessionId has logic: it prefers sessionId and falls back to session, so
 * callers get one id whichever of the two fields was filled.
 */
package com.baidu.bcpoem.basic.bean;

import android.text.TextUtils;

public class LoginBean {

    private String versionDesc;
    private int isFirstLogin;//当前用户是否是首次登录 0 不是 1 是
    private String updateUrl;//更新地址
    private String versionCode;
    private String opid;//运营商类型  1:电信 2:移动 3:联通
    private String session;//会话Id， （登录返回的）
    /**
     * Read through getSessionId, which returns this value only when it is non-empty and otherwise
     * returns session.
     */
    private String sessionId;
    private String refreshToken;//刷新token
    private int isClosePictureByDay;//当天是否关闭开机画面（禁止显示）0 不禁止 1 禁止
    /**
     * Kept as a String, so callers that need a number of seconds must parse it and handle a null
     * or non-numeric value.
     */
    private String expiresIn;//过期时间 单位 s
    private int updateMust;//是否强制要升级 0 否 1 是

    private long userId;
    /**
     * Defaults to 1, unlike the other int flags that default to 0, so an object that never has
     * this set reports the claim as triggered.
     */
    private int isApplyTaste = 1; //是否触发领取云手机。 0:   否  1  是
    private int autoBindTaste;//是否自动领取云手机并绑定  默认0 。   1 是 0不是
    private String applyTasteInfo; // 领取云手机的信息    如：  theme 主题，  description 描述
    private int applyTasteStatus;// 成功或失败    0失败  1.成功
    private String getCounpTips;
    /** 0 表示可以领取优惠券,1 表示不可以领取优惠券 需要展示 getCounpTips */
    private String getCounpStatus;
    /**
     * Starts as "" rather than null, so getAccessToken returns an empty string until
     * setAccessToken is called.
     */
    private String accessToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    private String mobilePhone;



    public String getGetCounpTips() {
        return getCounpTips;
    }

    public void setGetCounpTips(String getCounpTips) {
        this.getCounpTips = getCounpTips;
    }



    public String getGetCounpStatus() {
        return getCounpStatus;
    }

    public void setGetCounpStatus(String getCounpStatus) {
        this.getCounpStatus = getCounpStatus;
    }

    public String getSessionId() {
        // TextUtils.isEmpty treats null and "" alike; e.g. sessionId null with session "abc"
        // returns "abc", and when both are empty the raw session value, possibly null, comes back.
        if(TextUtils.isEmpty(sessionId)){
            return session;
        }
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getIsApplyTaste() {
        return isApplyTaste;
    }

    public void setIsApplyTaste(int isApplyTaste) {
        this.isApplyTaste = isApplyTaste;
    }

    public int getApplyTasteStatus() {
        return applyTasteStatus;
    }

    public void setApplyTasteStatus(int applyTasteStatus) {
        this.applyTasteStatus = applyTasteStatus;
    }


    public int getAutoBindTaste() {
        return autoBindTaste;
    }

    public void setAutoBindTaste(int autoBindTaste) {
        this.autoBindTaste = autoBindTaste;
    }

    public String getApplyTasteInfo() {
        return applyTasteInfo;
    }

    public void setApplyTasteInfo(String applyTasteInfo) {
        this.applyTasteInfo = applyTasteInfo;
    }


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    /**
     * Returns the raw session field with no fallback to sessionId, unlike getSessionId.
     */
    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public int getIsClosePictureByDay() {
        return isClosePictureByDay;
    }

    public void setIsClosePictureByDay(int isClosePictureByDay) {
        this.isClosePictureByDay = isClosePictureByDay;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getUpdateMust() {
        return updateMust;
    }

    public void setUpdateMust(int updateMust) {
        this.updateMust = updateMust;
    }
}
