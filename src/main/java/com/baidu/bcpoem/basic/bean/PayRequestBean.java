/*
 * Gathers every field of a payment request as a String with plain accessors. Nothing is validated
 * or computed here.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * What is to be paid: goods, count, pads (comma-separated codes) and the payment channel.
 */
public class PayRequestBean implements Serializable {
    private String payModeCode;
    private String os;
    private String bizType;
    private String goodsId;
    /**
     * Stored as a String rather than a number. A count of 3 is held as "3", and callers must parse
     * it before doing arithmetic.
     */
    private String goodsNum;
    private String goodsName;
    private String orderType;
    /**
     * romVersion and os are free text and are not checked here.
     */
    private String romVersion;
    private String orderId;
    /**
     * Several pads share one String. For pads P1 and P2 the value is "P1,P2", and a single pad has
     * no comma.
     */
    private String padCodes;
    /**
     * A String here, while UserInfo holds its user id as a long, so moving a value between them
     * needs a conversion.
     */
    private String userId;

    public String getPayModeCode() {
        return payModeCode;
    }

    public void setPayModeCode(String payModeCode) {
        this.payModeCode = payModeCode;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPadCodes() {
        return padCodes;
    }

    public void setPadCodes(String padCodes) {
        this.padCodes = padCodes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
