/*
 * Both directions build a new Cipher for each call through cipher(), so text only decrypts with
 * the same key text it was encrypted with. Both sides use single-line Base64 (NO_WRAP).
 */
package com.baidu.bcpoem.libcommon.aesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of text, carried as Base64; the AES key is the MD5 of the given key text.
 */
public class AESCoder {

    public static String encryptWithBase64(String text, String key) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }

    public static String decryptWithBase64(String base64, String key) throws Exception {
        // Errors from Base64 decoding or from doFinal propagate to the caller.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(android.util.Base64.decode(base64, android.util.Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // MD5 always yields 16 bytes, so the key is AES-128 whatever the key text's length.
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        // With PKCS5 padding, the ciphertext is the UTF-8 length rounded up to the next multiple
        // of 16. For example, 5 bytes give 16 and 16 bytes give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
