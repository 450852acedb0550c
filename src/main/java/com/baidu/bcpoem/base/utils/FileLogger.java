/*
 * Writes a message to the debug log and, when any activity is on the stack, appends it with a
 * timestamp and CRLF to the file whose path LocationUtils derives from the first activity.
 */
package com.baidu.bcpoem.base.utils;

import android.app.Activity;

import com.baidu.bcpoem.libcommon.commonutil.FileUtils;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;

import java.util.List;

/**
 * Keeps a line of what happened in the app's log file (and the log), for reports.
 */
public class FileLogger {

    public static void log2File(String msg) {
        Rlog.d("FileLogger", msg);
        List<Activity> activities = ActivityStackMgr.getInstance().getAllActivities();
        // With no live activity there is no context to find the path from, so the line goes only
        // to the log.
        if (activities != null && !activities.isEmpty()) {
            String path = LocationUtils.getInstance(activities.get(0)).getFileLogPath();
            FileUtils.writeTextToFile(TimeUtil.getStringDate("yyyy-MM-dd HH:mm:ss") + " " + msg + "\r\n", path);
        }
    }

    public static void log2File(String msg, Exception e) {
        log2File(msg + ": " + e);
    }
}
