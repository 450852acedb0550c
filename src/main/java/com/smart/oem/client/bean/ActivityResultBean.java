package com.smart.oem.client.bean;

/** A campaign's result for the user: type "free_phone" or "coupon", and its message. */
public class ActivityResultBean {
    private String type;
    private String msg;

    public String getType() { return type; }
    public String getMsg() { return msg; }
}
