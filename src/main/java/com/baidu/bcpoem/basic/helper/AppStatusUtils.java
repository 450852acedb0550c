/*
 * Answers three questions about the app's state from Android system services: whether a given
 * activity is on top, whether the app's process is in the background, and whether the keyguard is
 * up. The first two catch every exception and return false, so false can also mean the lookup
 * failed.
 */
package com.baidu.bcpoem.basic.helper;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.KeyguardManager;
import android.content.Context;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import java.util.List;

/**
 * @Description 程序运行状态相关
 */
public class AppStatusUtils {
    /**
     * 获取指定Activity是否处于最前端，参数是Activity的名字
     */
    public static boolean isActivityToAppTop(Context context, String activityClassName) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most one task, the most recent. An empty list makes get(0) throw, and
            // the catch turns that into false.
            List<RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);
            String topClassName = runningTaskInfo.topActivity.getClassName();
            // Needs an exact match with the fully qualified class name, for example
            // "com.example.MainActivity", not the simple name.
            return topClassName.equals(activityClassName);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            return false;
        }
    }

    /**
     * 判断app是否在后台
     */
    public static boolean isBackground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // Only the process whose name equals the package name counts. Processes with a suffix
            // after the package name do not match.
            for (RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    Rlog.d(context.getPackageName(), "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                    // Any importance other than IMPORTANCE_FOREGROUND, including visible or
                    // service, is reported as background.
                    if (appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        Rlog.d(context.getPackageName(), "处于后台" + appProcess.processName);
                        return true;
                    } else {
                        Rlog.d(context.getPackageName(), "处于前台" + appProcess.processName);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        // Reached when no process matches or an exception occurred, and both cases report
        // foreground (false).
        return false;
    }

    /**
     * 判断是否处于锁屏状态
     */
    public static boolean isLockScreen(Context context) {
        // Unlike the other two methods this has no try block, so a failure here propagates to the
        // caller.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }
}
