/*
 * Holds an error's integer result code and message; the code reads 0 when it was never set.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * A failed old-style ("39") answer: its result code and message.
 */
public class ErrorBean implements Serializable {
    private int resultCode;
    private String errorMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
