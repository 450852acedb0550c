package com.baidu.bcpoem.libnetwork.util;

import android.util.Log;

import com.baidu.bcpoem.libnetwork.NetworkManager;

/**
 * Network log, written only when NetworkManager's logging is on.
 */
public class NLog {

    public static void e(String tag, String msg) {
        if (NetworkManager.getInstance().isLogging()) {
            Log.e(tag, msg);
        }
    }
}
