/*
 * One configuration entry: a string key paired with an integer value.
 */
package com.smart.oem.client.bean;

public class ConfigBean {
    private String configKey;
    private int value;

    public String getConfigKey() { return configKey; }
    public int getValue() { return value; }
}
