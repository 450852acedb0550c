/*
 * Pairs one address with one delay figure through plain getters and setters.
 */
package com.baidu.bcpoem.basic.bean;

import java.io.Serializable;

/**
 * The measured delay to one address.
 */
public class IpNetBean implements Serializable {
    private String ip;
    /**
     * A primitive int, so a bean whose delay was never set reads as 0, the same as a measured zero
     * delay.
     */
    private int netDelay;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getNetDelay() {
        return netDelay;
    }

    public void setNetDelay(int netDelay) {
        this.netDelay = netDelay;
    }
}
