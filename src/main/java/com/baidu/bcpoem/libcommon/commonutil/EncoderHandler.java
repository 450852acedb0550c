/*
 * Turns digest bytes into lower-case hex. Files are hashed by streaming them in 8 KB chunks, so a
 * large file never has to fit in memory. Md5Util also uses toHex.
 */
package com.baidu.bcpoem.libcommon.commonutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Digests in lower-case hex.
 */
public class EncoderHandler {

    /**
     * The digest of a file's bytes by algorithm ("MD5", "SHA"...); null when the file can't be read.
     */
    public static String digestForFile(File file, String algorithm) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            Rlog.e("EncoderHandler", "digestForFile: " + e.getMessage());
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first. Masking with 0xF drops the sign bits,
            // so byte -1 gives "ff" and 10 gives "0a".
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
