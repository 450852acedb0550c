package com.baidu.bcpoem.base.utils;

import android.app.Activity;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

/**
 * Hands each shown activity to the app's page-trail recorder (basic's BuriedPointUtils), which
 * this layer reaches by name only.
 */
public class BaseActivityReflectUtil {

    private static final String BURIED_POINT_CLASS = "com.baidu.bcpoem.basic.helper.BuriedPointUtils";

    public static void reflectBuried(Activity activity) {
        try {
            Class<?> clazz = Class.forName(BURIED_POINT_CLASS);
            Object instance = clazz.getMethod("getInstance").invoke(null);
            clazz.getMethod("putActivity", Activity.class).invoke(instance, activity);
        } catch (Exception e) {
            Rlog.d("BaseActivityReflectUtil", "reflectBuried: " + e);
        }
    }
}
