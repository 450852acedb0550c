package com.baidu.bcpoem.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

/**
 * Told when system dialogs close, which the Home and recent-apps keys do; logs which key it was.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            Rlog.d("HomeWatcherReceiver", "system dialogs closed by: " + intent.getStringExtra("reason"));
        }
    }
}
