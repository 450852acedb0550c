// Stand-in for the cloud-phone streaming SDK (com.smart.oem.sdk), a device and renderer that is not rebuilt: the members the app calls, doing no streaming.
package com.smart.oem.sdk.plus.ui.utils;

import android.util.Log;

import java.util.Arrays;

public class SdkLogger {
    public static void e(Class<?> c, String msg, Object... args) {
        Log.e(c.getSimpleName(), msg + (args.length == 0 ? "" : " " + Arrays.toString(args)));
    }
}
