package com.baidu.bcpoem.pay;

/**
 * WeChat's app id for this app, read from the app's config at start.
 */
public class WxConstants {
    public static String wxAppId = "";
}
