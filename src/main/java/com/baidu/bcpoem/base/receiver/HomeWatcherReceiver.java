package com.baidu.bcpoem.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

/**
 * Watches the system dialogs closing (ACTION_CLOSE_SYSTEM_DIALOGS) for the Home and recent-apps
 * keys, and logs which one sent the part to the background.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Rlog.d("HomeWatcherReceiver", "system dialogs closed, reason=" + intent.getStringExtra("reason"));
        }
    }
}
