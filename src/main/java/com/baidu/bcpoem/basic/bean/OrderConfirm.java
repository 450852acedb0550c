/*
 * Carries one order's identity, business type, pad and status fields as plain Strings.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * 订单支付结果: the payment state of an order (paymentResult: PAYMENT_ING, ACCOUNT_PAID or FAILURE).
 */
public class OrderConfirm implements Serializable {
    /**
     * Has the same String type as the orderId that findOrderStatus and delOrders in IDataManager
     * take.
     */
    private String orderId;
    /**
     * orderStatus and paymentResult are separate fields, so reading one says nothing about the
     * other.
     */
    private String orderStatus;
    private String orderBizType;
    private String padCode;
    /**
     * A plain String rather than an enum, so callers must compare against the exact spelled
     * values. An unknown value is kept unchanged.
     */
    private String paymentResult;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderBizType() {
        return orderBizType;
    }

    public void setOrderBizType(String orderBizType) {
        this.orderBizType = orderBizType;
    }

    public String getPadCode() {
        return padCode;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }
}
