/*
 * Base64-encodes bytes on a single line and guesses a MIME type from a file name's extension.
 */
package com.baidu.bcpoem.libnetwork.util;

import android.util.Base64;

import java.net.URLConnection;

public class FileUtil {

    public static String encodeByte(byte[] bytes) {
        // NO_WRAP leaves out the line breaks the default flags insert every 76 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * By the file's extension; application/octet-stream when it is not known.
     */
    public static String guessMimeType(String filePath) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filePath);
        return type == null ? "application/octet-stream" : type;
    }
}
