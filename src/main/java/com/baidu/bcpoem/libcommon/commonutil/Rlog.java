/*
 * Thin wrappers over android.util.Log at four levels. String.valueOf turns a null message into the
 * text "null" before it reaches Log.
 */
package com.baidu.bcpoem.libcommon.commonutil;

import android.util.Log;

/**
 * The app's log.
 */
public class Rlog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
