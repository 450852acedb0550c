package com.baidu.bcpoem.libcommon.commonutil;

import java.util.Locale;

public class FileSizeUtil {

    /**
     * Whether size bytes are more than limitMb megabytes.
     */
    public static boolean isLargeFile(long size, long limitMb) {
        return size > limitMb * 1024 * 1024;
    }

    /**
     * A size in bytes for the eye: "512B", "1.50KB", "3.25MB", "1.00GB".
     */
    public static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
