/*
 * Passes info and error messages to Android's log; the one-argument error uses the fixed tag
 * AppLogger.
 */
package util;

import android.util.Log;

public class AppLogger {
    private static final String TAG = "AppLogger";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
