/*
 * Runs a user package scan inside a started service that refuses binding. The static isIdle flag
 * lets only one scan be launched: onStartCommand sets it to false before starting UserPkgScanner,
 * and only onDestroy sets it back to true. Any Exception or Error thrown while starting is
 * printed, not rethrown.
 */
package com.baidu.bcpoem.core.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;

import lk.UserPkgScanner;

import androidx.annotation.Nullable;

public class UserPkgReaderService extends Service {
    /**
     * Static, so it is shared by every instance of the service and readable from other classes in
     * the process.
     */
    public static boolean isIdle = true;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isIdle = true;
        Rlog.d("UserPkgReader", "onDestroy");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Rlog.d("UserPkgReader", "onStartCommand " + isIdle);
            // only one scan runs at a time
            if (!isIdle) {
                // A start request that arrives while a scan is marked running does nothing beyond
                // the default return value.
                return super.onStartCommand(intent, flags, startId);
            }
            isIdle = false;
            // Only filled when still null, so an application set elsewhere is kept.
            if (SingletonHolder.application == null) {
                SingletonHolder.application = getApplication();
            }
            new UserPkgScanner().startScan(UserPkgReaderService.this);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        } catch (Error e) {
            SystemPrintUtil.out(e.getMessage());
        }
        // Both the normal and the failure paths return the superclass's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }
}
