/*
 * Holds merchant-level switches as 0/1 ints (whether client instances may be replaced, whether
 * instance authorization may be changed, whether a recharge entry is shown), plus a nested
 * push-message config object.
 */
package com.baidu.bcpoem.basic.bean;

public class MerchantConfigBean {

    /**
     * Defaults to 1 (replacement allowed) when not set, while the other int switches default to 0.
     */
    private int clientInstanceReplaceEnabled = 1; //1  可以替换；  0不可以替换
    private int instanceAuthorizeEnabled ; //  1 可以修改实例授权， 0 不可以
    /**
     * Stays null unless set, so getSppMsgPushConfig can return null and callers must check for it.
     */
    private SppMsgPushConfig sppMsgPushConfig;
    private int payEnableConfig; // 是否展示充值入口

    public int getClientInstanceReplaceEnabled() {
        return clientInstanceReplaceEnabled;
    }

    public int getInstanceAuthorizeEnabled() {
        return instanceAuthorizeEnabled;
    }

    public SppMsgPushConfig getSppMsgPushConfig() {
        return sppMsgPushConfig;
    }

    public int getPayEnableConfig() {
        return payEnableConfig;
    }

    public void setClientInstanceReplaceEnabled(int clientInstanceReplaceEnabled) {
        this.clientInstanceReplaceEnabled = clientInstanceReplaceEnabled;
    }

    public void setInstanceAuthorizeEnabled(int instanceAuthorizeEnabled) {
        this.instanceAuthorizeEnabled = instanceAuthorizeEnabled;
    }

    public void setSppMsgPushConfig(SppMsgPushConfig sppMsgPushConfig) {
        this.sppMsgPushConfig = sppMsgPushConfig;
    }

    public void setPayEnableConfig(int payEnableConfig) {
        this.payEnableConfig = payEnableConfig;
    }
}
