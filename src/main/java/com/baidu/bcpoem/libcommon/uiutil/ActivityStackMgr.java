/*
 * Keeps one process-wide list of activities in the order they were registered, and treats the last
 * entry as the top of the stack. Callers register pages with addActivity and unregister them with
 * removeActivity. The other methods finish pages whose class name matches, or all of them, and
 * exitApp also ends the process. The list is created lazily, so it stays null until the first
 * addActivity or topActivity call.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStackMgr {
    private static ActivityStackMgr activityCollector;
    private List<Activity> allActivities;

    /**
     * Synchronized so that concurrent first calls still build a single shared instance.
     */
    public static synchronized ActivityStackMgr getInstance() {
        if (activityCollector == null) {
            activityCollector = new ActivityStackMgr();
        }
        return activityCollector;
    }

    /**
     * 压栈
     */
    public void addActivity(Activity activity) {
        if (allActivities == null) {
            allActivities = new ArrayList<>(1);
        }
        // Duplicates are kept, so an activity added twice needs two removeActivity calls before
        // both entries are gone.
        allActivities.add(activity);
    }

    /**
     * 结束所有页面并退出应用
     */
    public void exitApp() {
        if (allActivities != null) {
            synchronized (this) {
                for (Activity activity : allActivities) {
                    activity.finish();
                }
            }
        }
        // The process is killed right after each page is asked to finish, so the list is never
        // cleared here.
        android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
        System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
    }

    /**
     * 清除类名不包含指定名称的所有页面
     *
     * @param className 目标activity名称
     */
    public synchronized void exitToActivity(String className) {
        if (allActivities != null) {
            if (allActivities.size() > 0) {
                for (Iterator<Activity> it = allActivities.iterator(); it.hasNext(); ) {
                    Activity activity = it.next();
                    Rlog.v("exit To Activity: ", activity.toString());
                    // Matches with contains on the fully qualified name, so "Main" keeps both
                    // com.x.MainActivity and com.x.MainSettingsActivity. Every other page is
                    // finished and removed through the iterator, which avoids a
                    // ConcurrentModificationException during the loop.
                    if (!activity.getClass().getName().contains(className)) {
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * 销毁指定名称的页面
     *
     * @param activityName 页面类名中包含的名称
     */
    public void finishActivityByName(String activityName) {
        if (allActivities != null && !TextUtils.isEmpty(activityName)) {
            synchronized (this) {
                for (Iterator<Activity> it = allActivities.iterator(); it.hasNext(); ) {
                    Activity activity = it.next();
                    // Null, destroyed or finishing entries are skipped and stay in the list.
                    // Matching uses the simple class name, unlike exitToActivity.
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        if (activity.getClass().getSimpleName().contains(activityName)) {
                            activity.finish();
                            it.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * 清掉整个栈
     */
    public void finishAllActivities() {
        if (allActivities != null) {
            synchronized (this) {
                // Pages are only finished, not removed, so their entries stay until removeActivity
                // is called for each one.
                for (Activity activity : allActivities) {
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * 获取整个栈
     */
    public List<Activity> getAllActivities() {
        // Returns the internal list itself, or null before any activity was added.
        return allActivities;
    }

    /**
     * 从栈中移除指定activity
     *
     * @param activity 目标activity
     */
    public void removeActivity(Activity activity) {
        if (allActivities != null) {
            allActivities.remove(activity);
        }
    }

    /**
     * 获取到工作栈栈顶的元素
     */
    public Activity topActivity() {
        if (allActivities == null) {
            // Creates the list on demand so that an empty stack returns null instead of throwing.
            allActivities = new ArrayList<>(1);
        }
        if (allActivities.isEmpty()) {
            return null;
        }
        return allActivities.get(allActivities.size() - 1);
    }

}
