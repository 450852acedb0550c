/*
 * Holds one order as the client receives it, with its instance items, fees, timestamps and status
 * codes. getOrderStatusStr turns the raw orderStatus code, and for finished orders also
 * orderBizType, into a Chinese status label; the other members simply store and return values. The
 * time fields are boxed Longs, so a missing value stays null rather than 0.
 */
package com.baidu.bcpoem.core.transaction.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private Long createTime;
    private Long expiredTime;
    private String favourableFee;
    private Long finishTime;
    private String goodsId;
    private String goodsName;
    private String itemCount;
    /**
     * Instances covered by this order; nothing here gives it a default, so it stays null until
     * set.
     */
    private List<InstanceInfoBean> itemVoList;
    private String orderBizType;
    private String orderId;
    private String orderPrice;
    private String orderStatus;
    private String padCode;
    private String payMode;
    private String realFee;

    /**
     * One instance attached to an order, reached through itemVoList, with its code, name and
     * business status as plain strings.
     */
    public static class InstanceInfoBean implements Serializable {
        private String bizStatus;
        private String instanceCode;
        private String instanceName;

        public String getBizStatus() {
            return this.bizStatus;
        }

        public String getInstanceCode() {
            return this.instanceCode;
        }

        public String getInstanceName() {
            return this.instanceName;
        }

        public void setBizStatus(String bizStatus) {
            this.bizStatus = bizStatus;
        }

        public void setInstanceCode(String instanceCode) {
            this.instanceCode = instanceCode;
        }

        public void setInstanceName(String instanceName) {
            this.instanceName = instanceName;
        }
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Long getExpiredTime() {
        return this.expiredTime;
    }

    public String getFavourableFee() {
        return this.favourableFee;
    }

    public Long getFinishTime() {
        return this.finishTime;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getItemCount() {
        return this.itemCount;
    }

    public List<InstanceInfoBean> getItemVoList() {
        return this.itemVoList;
    }

    public String getOrderBizType() {
        return this.orderBizType;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOrderPrice() {
        return this.orderPrice;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    /**
     * Maps the status in two steps: the first switch turns the status string into an index, and
     * the second turns the index into a label. Any unlisted status keeps the index 65535 and falls
     * to the default, giving "". For example, "FINISH" gives index 3, and with orderBizType
     * "RENEWAL" the label is "续费充值成功".
     */
    public String getOrderStatusStr() {
        String statusStr;
        String status = this.orderStatus;
        // A null orderStatus throws NullPointerException at this call, just as a string switch on
        // null would.
        status.getClass();
        // 65535 matches no case in the second switch, so it marks a status that none of the string
        // cases matched.
        char index = 65535;
        switch (status) {
            case "REFUND":
                index = 0;
                break;
            case "EXPIRED":
                index = 1;
                break;
            case "FAIL":
                index = 2;
                break;
            case "FINISH":
                index = 3;
                break;
            case "BUSINESS_RUNNING":
                index = 4;
                break;
            case "REFUND_FINISH":
                index = 5;
                break;
            case "SECTION_SUCCESS":
                index = 6;
                break;
            case "ORDER_CANCELLTION":
                index = 7;
                break;
            case "NON_PAYMENT":
                index = 8;
                break;
        }
        // Labels are user-facing Chinese text; "REFUND" gives "退款中" (refund in progress) and
        // "NON_PAYMENT" gives "等待付款" (awaiting payment).
        switch (index) {
            case 0:
                statusStr = "退款中";
                break;
            case 1:
                statusStr = "订单过期";
                break;
            case 2:
                statusStr = "购买失败";
                break;
            // A finished order's label depends on orderBizType: "BUY" and "RENEWAL" each have
            // their own text, and any other type, including null, gives "". TextUtils.equals
            // accepts null on either side, so a missing orderBizType does not throw.
            case 3:
                if (TextUtils.equals(this.orderBizType, "BUY")) {
                    statusStr = "购买分配成功";
                    break;
                }
                if (TextUtils.equals(this.orderBizType, "RENEWAL")) {
                    statusStr = "续费充值成功";
                    break;
                }
                statusStr = "";
                break;
            case 4:
                statusStr = "处理中";
                break;
            case 5:
                statusStr = "退款完成";
                break;
            case 6:
                statusStr = "部分处理成功";
                break;
            case 7:
                statusStr = "订单取消";
                break;
            case 8:
                statusStr = "等待付款";
                break;
            default:
                statusStr = "";
                break;
        }

        return statusStr;
    }

    public String getPadCode() {
        return this.padCode;
    }

    public String getPayMode() {
        return this.payMode;
    }

    public String getRealFee() {
        return this.realFee;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setFavourableFee(String favourableFee) {
        this.favourableFee = favourableFee;
    }

    public void setFinishTime(Long finishTime) {
        this.finishTime = finishTime;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemVoList(List<InstanceInfoBean> itemVoList) {
        this.itemVoList = itemVoList;
    }

    public void setOrderBizType(String orderBizType) {
        this.orderBizType = orderBizType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPadCode(String padCode) {
        this.padCode = padCode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }
}
