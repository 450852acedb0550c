/*
 * Holds one activation log entry as Gson reads it, and turns its raw type and code fields into
 * display text. getActivationTypeName picks a label from the activation type when one is present
 * and otherwise from the numeric operate type. getSmartCode masks the activation code for display,
 * and compareTo orders entries by activation time.
 */
package com.baidu.bcpoem.core.transaction.bean;

import android.text.TextUtils;

import com.baidu.bcpoem.core.transaction.constant.ActiveOperateType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ActiveLogBean implements Comparable<ActiveLogBean>, Serializable {

    /**
     * Gson fills this from either an "activateTime" or a "createTime" key, so both response shapes
     * land in the one field that compareTo sorts on.
     */
    @SerializedName(value = "activateTime", alternate = "createTime")
    private long activateTime;
    private String activationCode;
    private String activationType;
    /**
     * Also filled from an "activationTypeName" key when the JSON has no "instanceCode".
     */
    @SerializedName(value = "instanceCode", alternate = "activationTypeName")
    private String instanceCode;
    private String logId;
    private int opearteType;

    public long getActivateTime() {
        return this.activateTime;
    }

    public String getActivationCode() {
        return this.activationCode;
    }

    public String getActivationType() {
        return this.activationType;
    }

    /**
     * A non-empty activationType always wins and is resolved through ActiveOperateType. Only when
     * it is null or empty does opearteType decide: codes 1 to 9 map to fixed Chinese labels, and
     * any other value, including the default 0, gives "未知".
     */
    public String getActivationTypeName() {
        if (!TextUtils.isEmpty(this.activationType)) {
            return ActiveOperateType.getType(getActivationType()).getActiveName();
        }
        switch (this.opearteType) {
            case 1:
                return "新增";
            case 2:
                return "修改";
            case 3:
                return "禁用";
            case 4:
                return "启用";
            case 5:
                return "激活";
            case 6:
                return "删除";
            case 7:
                return "批量修改";
            case 8:
                return "绑定";
            case 9:
                return "续费";
            default:
                return "未知";
        }
    }

    public String getInstanceCode() {
        return this.instanceCode;
    }

    public String getLogId() {
        return this.logId;
    }

    /**
     * A null or empty code gives "", and a code under six characters comes back whole. A longer
     * code keeps its first four characters plus the two characters before the last one, so
     * "ABCDEFGH" becomes "ABCD" + "***" + "FG".
     */
    public String getSmartCode() {
        if (TextUtils.isEmpty(this.activationCode)) {
            return "";
        }
        if (this.activationCode.length() < 6) {
            return this.activationCode;
        }
        return this.activationCode.substring(0, 4) + "***" + this.activationCode.substring(this.activationCode.length() - 3, this.activationCode.length() - 1);
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    /**
     * Sorts ascending by activateTime; Long.compare keeps the result correct where subtracting two
     * longs could overflow.
     */
    public int compareTo(ActiveLogBean activeLogBean) {
        return Long.compare(this.activateTime, activeLogBean.getActivateTime());
    }
}
