/*
 * Describes one payment channel offered to the user as four String fields with plain accessors.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 支付方式: a payment channel the server offers; chooseStatus "SELECED" marks the preselected one.
 */
public class PayMode implements Serializable {
    /**
     * A String code, the same type as PayRequestBean.payModeCode.
     */
    private String payMode;
    private String payModeName;
    private String payModePicture;
    /**
     * Compared as text, so only the exact server spelling marks the preselected entry. Any other
     * value, or null, means the channel is not preselected.
     */
    private String chooseStatus;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public String getPayModePicture() {
        return payModePicture;
    }

    public void setPayModePicture(String payModePicture) {
        this.payModePicture = payModePicture;
    }

    public String getChooseStatus() {
        return chooseStatus;
    }

    public void setChooseStatus(String chooseStatus) {
        this.chooseStatus = chooseStatus;
    }
}
