package com.baidu.bcpoem.base.utils;

import com.baidu.bcpoem.libcommon.aesc.AESCoder;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

public class AesUtils {

    /**
     * The text encrypted with the key, as Base64; null when it can't be encrypted.
     */
    public static String encrypt(String text, String key) {
        try {
            return AESCoder.encryptWithBase64(text, key);
        } catch (Exception e) {
            Rlog.e("AesUtils", "encrypt: " + e.getMessage());
            return null;
        }
    }
}
