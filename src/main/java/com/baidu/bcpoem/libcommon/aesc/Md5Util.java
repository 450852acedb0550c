/*
 * Hashes text to hex by passing the MD5 digest to EncoderHandler.toHex.
 */
package com.baidu.bcpoem.libcommon.aesc;

import com.baidu.bcpoem.libcommon.commonutil.EncoderHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * The MD5 of the text's UTF-8 bytes, 32 lower-case hex digits.
     */
    public static String encode(String text) {
        try {
            return EncoderHandler.toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is rethrown unchecked rather than
            // declared.
            throw new IllegalStateException(e);
        }
    }
}
