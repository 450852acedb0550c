package com.baidu.bcpoem.basic;

import android.os.Build;

/**
 * 系统版本判断.
 */
public class SdkVersionUtils {

    /**
     * Android 13 (API 33) or later, where media reads and notifications need their own permissions.
     */
    public static boolean isTIRAMISU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
