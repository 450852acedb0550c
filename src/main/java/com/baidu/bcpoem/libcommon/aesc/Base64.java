package com.baidu.bcpoem.libcommon.aesc;

/**
 * Base64 text of stored beans, on one line.
 */
public class Base64 {

    public static String encodeBean(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
