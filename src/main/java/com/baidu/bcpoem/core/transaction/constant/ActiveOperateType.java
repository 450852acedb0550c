package com.baidu.bcpoem.core.transaction.constant;

/**
 * What an activation code did, as the server names it in the activation log.
 */
public enum ActiveOperateType {
    ADD("激活新增"),
    RENEW("激活续费"),
    OTHER("激活");

    private final String activeName;

    ActiveOperateType(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveName() {
        return activeName;
    }

    /** An unknown name reads as a plain activation. */
    public static ActiveOperateType getType(String activationType) {
        for (ActiveOperateType type : values()) {
            if (type.name().equals(activationType)) {
                return type;
            }
        }
        return OTHER;
    }
}
