/*
 * Maps a file name to a MIME type through its extension.
 */
package com.baidu.bcpoem.basic;

import com.baidu.bcpoem.basic.global.Constants;

public class FileMimeUtil {
    public static String getMIMEType(String fName) {
        String type = "*/*";
        String end;
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }

        // The extension keeps its dot and is lowercased, so "a.PDF" looks up ".pdf".
        end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if ("".equals(end)) {
            return type;
        }
        for (int i = 0; i < Constants.MIME_MAP_TABLE.length; i++) {
            if (end.equals(Constants.MIME_MAP_TABLE[i][0])) {
                type = Constants.MIME_MAP_TABLE[i][1];
            }
        }

        return type;
    }
}
