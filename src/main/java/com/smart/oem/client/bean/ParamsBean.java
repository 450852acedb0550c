/*
 * A key and value pair, both kept as strings and read-only.
 */
package com.smart.oem.client.bean;

public class ParamsBean {
    private String key;
    private String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
}
