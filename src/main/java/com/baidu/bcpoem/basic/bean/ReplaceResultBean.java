/*
 * Reports the result of one cloud phone replacement through a success flag, a message and the old
 * and new instance codes.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * The outcome of replacing one cloud phone.
 */
public class ReplaceResultBean implements Serializable {
    /**
     * A primitive boolean, so a result that never set it reads as a failure.
     */
    private boolean succeed;
    private String message;
    /**
     * Both instance codes are Strings, the same type as the instanceCode arguments of
     * getDeviceInfo and updatePadName in IDataManager.
     */
    private String oldInstanceCode;
    private String newInstanceCode;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOldInstanceCode() {
        return oldInstanceCode;
    }

    public void setOldInstanceCode(String oldInstanceCode) {
        this.oldInstanceCode = oldInstanceCode;
    }

    public String getNewInstanceCode() {
        return newInstanceCode;
    }

    public void setNewInstanceCode(String newInstanceCode) {
        this.newInstanceCode = newInstanceCode;
    }
}
