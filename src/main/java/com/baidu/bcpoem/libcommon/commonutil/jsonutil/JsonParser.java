package com.baidu.bcpoem.libcommon.commonutil.jsonutil;

/**
 * Values read from JSON, with a fallback for the missing ones.
 */
public class JsonParser {

    public static String parserString(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static int parserInteger(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}
