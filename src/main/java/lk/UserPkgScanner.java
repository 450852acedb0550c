/*
 * startScan runs the whole scan on an RFThreadPool worker. It collects the installed non-system
 * apps other than this one as installed entries, then the .apk files directly in public Downloads
 * whose package info can be read as uninstalled entries. An unreadable APK is sent to
 * ScanUnInstallApkStatReceiver instead. The upload table is then emptied and refilled, the
 * completion action is broadcast within this app, and the service stops itself.
 */
package lk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.format.Formatter;

import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.core.home.receiver.ScanUnInstallApkStatReceiver;
import com.baidu.bcpoem.libcommon.RFThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the apps the user installed and the APK files in Downloads into the upload list's table,
 * then tells the upload screen and stops the service. An APK that can't be read is reported.
 */
public class UserPkgScanner {
    public static final String ACTION_READ_USER_PKG_COMPLETE = "com.baidu.oem.ACTION_READ_USER_PKG_COMPLETE";

    public void startScan(Service service) {
        // The service is stopped from this worker, not from the caller's thread.
        RFThreadPool.runInPool(() -> {
            List<UploadApkEntity> apks = new ArrayList<>();
            PackageManager packageManager = service.getPackageManager();
            for (PackageInfo info : packageManager.getInstalledPackages(0)) {
                ApplicationInfo app = info.applicationInfo;
                // Updated system apps keep FLAG_SYSTEM, so they are skipped as well, along with
                // this app.
                if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                        || info.packageName.equals(service.getPackageName())) {
                    continue;
                }
                // The size comes from sourceDir, the base APK only.
                apks.add(entity(service, app.loadLabel(packageManager).toString(), info.packageName,
                        new File(app.sourceDir), UploadApkEntity.getINSTALL()));
            }
            // listFiles returns null when Downloads is missing or unreadable, and the next line
            // treats that as empty.
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
            for (File file : files == null ? new File[0] : files) {
                // The match is case-sensitive, and subfolders are not entered.
                if (!file.getName().endsWith(".apk")) {
                    continue;
                }
                PackageInfo info = packageManager.getPackageArchiveInfo(file.getPath(), 0);
                if (info == null) {
                    // Sends one explicit broadcast for each unreadable file, carrying its path
                    // under "recordApkPaths".
                    service.sendBroadcast(new Intent(service, ScanUnInstallApkStatReceiver.class)
                            .putExtra("recordApkPaths", file.getPath()));
                    continue;
                }
                // Downloaded files are named by file name, not by app label.
                apks.add(entity(service, file.getName(), info.packageName, file, UploadApkEntity.getUNINSTALL()));
            }
            // Old rows are deleted first, so the table holds only this scan, and an empty scan
            // leaves it empty.
            DataManager.instance().dbFetcher().deleteUploadApkTable(service);
            DataManager.instance().dbFetcher().insertUpApk(service, apks);
            // setPackage limits the broadcast to this app's receivers.
            service.sendBroadcast(new Intent(ACTION_READ_USER_PKG_COMPLETE).setPackage(service.getPackageName()));
            service.stopSelf();
        });
    }

    private static UploadApkEntity entity(Context context, String name, String packageName, File file, int isInstall) {
        UploadApkEntity apk = new UploadApkEntity();
        apk.setApkName(name);
        apk.setApkPackageName(packageName);
        apk.setApkPath(file.getPath());
        // length() returns 0 for a missing file.
        apk.setSize(file.length());
        apk.setApkSize(Formatter.formatFileSize(context, file.length()));
        apk.setIsInstall(isInstall);
        return apk;
    }
}
