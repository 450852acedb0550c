/*
 * Receives crash report text from CrashHandler in the "crash" extra and passes non-empty text to
 * StatisticsHelper.statisticsCrashInfo; onBind returns null, so the service cannot be bound.
 */
package com.baidu.bcpoem.basic.global;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

import androidx.annotation.Nullable;

public class CrashService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Rlog.e("CrashService", "开始上报crash日志");
        // The intent can be null, for example when the system restarts the service, and is then
        // skipped.
        if (intent != null) {
            String crashInfo = intent.getStringExtra("crash");
            if (!TextUtils.isEmpty(crashInfo)) {
                StatisticsHelper.statisticsCrashInfo(crashInfo);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
