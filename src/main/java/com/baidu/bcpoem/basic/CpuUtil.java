package com.baidu.bcpoem.basic;

import android.os.Build;

/**
 * CPU 判断: the player's native code is built for ARM only.
 */
public class CpuUtil {

    public static boolean isCPUSupportPlay() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm")) {
                return true;
            }
        }
        return false;
    }
}
