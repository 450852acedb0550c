package com.baidu.bcpoem.base.utils;

import android.content.Context;

/**
 * Whether the screen has a notch, by the maker's own API (present on Huawei devices only).
 */
public class NotchSizeUtil {

    public static boolean hasNotchInHuaWei(Context context) {
        try {
            Class<?> notchUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) notchUtil.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
