/*
 * Keeps one process-wide instance that resolves the app's log directory once and builds fixed file
 * names under it.
 */
package com.baidu.bcpoem.base.utils;

import android.content.Context;

import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;

/**
 * Where the app's own log and report files lie.
 */
public class LocationUtils {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LocationUtils sInstance;
    private final String logDir;

    private LocationUtils(Context context) {
        logDir = SDCardUtil.getFilePath(context, "log");
    }

    public static LocationUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationUtils.class) {
                if (sInstance == null) {
                    // The application context is kept rather than the caller's, so a passed
                    // activity is not held; contexts given on later calls are ignored.
                    sInstance = new LocationUtils(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public String getBuriedPointPath() {
        // Plain concatenation: the file lands inside the directory only if SDCardUtil's path ends
        // with a separator.
        return logDir + "buried_point.txt";
    }

    public String getThreeLineSwitchPath() {
        return logDir + "three_line_switch.txt";
    }

    public String getFileLogPath() {
        return logDir + "file_log.txt";
    }

    public String getNetworkDelayReportPath() {
        return logDir + "network_delay_report.txt";
    }
}
