/*
 * Receives a broadcast whose "recordApkPaths" string extra lists APK paths recorded by an
 * uninstalled-APK scan, logs them, and reports them as an "uninstallScanError" statistics event
 * with the paths under the "filepath" key.
 */
package com.baidu.bcpoem.core.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;

public class ScanUnInstallApkStatReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (null != intent) {
            String recordApkPaths = intent.getStringExtra("recordApkPaths");
            // A missing extra and an empty string are both skipped, so an event is only sent when
            // there are paths to report.
            if (!TextUtils.isEmpty(recordApkPaths)) {
                Rlog.d("ReaderUnInstallApk", "对未安装APK扫描奔溃上报 -- " + recordApkPaths);
                StatisticsHelper.statisticsStatInfo(
                        "uninstallScanError",
                        new JSONObject().fluentPut("filepath", recordApkPaths)
                );
            }
        }
    }
}
