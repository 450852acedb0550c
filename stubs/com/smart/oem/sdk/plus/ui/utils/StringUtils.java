// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.utils;

public class StringUtils {
    /** Null, blank, or the text "undefined" or "null". */
    public static boolean isBlankOrUndefined(String s) {
        return s == null || s.trim().isEmpty() || "undefined".equals(s.trim()) || "null".equals(s.trim());
    }
}
