/*
 * Wraps SPUtils preference reads and writes with a null-Context guard. With a null context, reads
 * return a fallback and writes do nothing, so callers need no check of their own.
 */
package com.baidu.bcpoem.basic.data.sp;

import android.content.Context;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;

import java.util.Set;

public class CCSPUtil {
    /**
     * Returns defaultObject unchanged and logs when context is null; otherwise the value comes
     * from SPUtils.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (context == null) {
            Rlog.d("sputil", "context=null");
            return defaultObject;
        }
        return SPUtils.get(context, key, defaultObject);
    }

    /**
     * Returns null instead of calling SPUtils when context is null.
     */
    public static Object getBeanFromPreferences(Context context, String key) {
        if (context == null) {
            return null;
        }
        return SPUtils.getBeanFromPrefences(context, key);
    }

    /**
     * Does nothing with a null context, and unlike the reads it writes no log.
     */
    public static void put(Context context, String key, Object object) {
        if (context == null) {
            return;
        }
        SPUtils.put(context, key, object);
    }

    public static void remove(Context context, String key) {
        if (context == null) {
            return;
        }
        SPUtils.remove(context, key);
    }

    public static void saveBeanToPreference(Context context, String key, Object object) {
        if (context == null) {
            return;
        }
        SPUtils.saveBeanToPrefences(context, key, object);
    }

    /**
     * Java picks this overload over put(Context, String, Object) when the argument's static type
     * is Set<String>.
     */
    public static void put(Context context, String key, Set<String> object) {
        if (context == null) {
            return;
        }
        SPUtils.put(context, key, object);
    }

    /**
     * Returns null, not an empty set, on a null context, so callers must check for null.
     */
    public static Set<String> get(Context context, String key) {
        if (context == null) {
            Rlog.d("sputil", "context=null");
            return null;
        }
        return SPUtils.get(context, key);
    }
}
