package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;

import java.util.List;

/**
 * Toasts from any thread, over the app's topmost activity; empty text shows nothing.
 */
public class ToastHelper {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param orientation the screen's rotation in degrees on the play screen; the toast is
     *                    shown the same way whatever it is
     */
    public static void show(String msg, int orientation) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast(final String msg, final int duration) {
        List<Activity> activities = ActivityStackMgr.getInstance().getAllActivities();
        if (TextUtils.isEmpty(msg) || activities == null || activities.isEmpty()) {
            return;
        }
        final Activity activity = activities.get(activities.size() - 1);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(), msg, duration).show();
            }
        });
    }
}
