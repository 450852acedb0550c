/*
 * Holds the signed-in user's profile fields with plain getters and setters; nothing here is
 * derived or checked.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 用户信息: the signed-in user as the server answers it.
 */
public class UserInfo implements Serializable {
    /**
     * The only numeric field. As a primitive long it defaults to 0, while every other field is a
     * String that defaults to null.
     */
    private long userID;
    private String nickName;
    private String phone;
    private String userEmail;
    private String avatarUrl;
    /**
     * deleteTime and deleteFinishTime are kept as unparsed Strings; callers must parse them before
     * comparing times.
     */
    private String deleteTime;
    private String deleteFinishTime;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getDeleteFinishTime() {
        return deleteFinishTime;
    }

    public void setDeleteFinishTime(String deleteFinishTime) {
        this.deleteFinishTime = deleteFinishTime;
    }
}
