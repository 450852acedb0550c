/*
 * Helpers for checking, uninstalling and installing APK packages through system activities.
 * unInstallApk calls isApkInstalled before launching the system delete screen. installApk shares
 * the APK through a FileProvider URI and opens the package installer. On Android 8.0 and later it
 * first sends the user to the unknown-sources settings screen when the app may not request
 * installs, and results return to the activity with request code 2 or
 * UNKNOWN_APP_SOURCES_REQUEST_CODE.
 */
package com.baidu.bcpoem.libcommon.sys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;

import java.io.File;
import java.io.IOException;

import androidx.annotation.RequiresApi;

public class ApkUtil {

    public static final int UNKNOWN_APP_SOURCES_REQUEST_CODE = 68;

    /**
     * Runs chmod -R 777 on the path in a child process and sleeps 500 ms instead of waiting for it
     * to exit; start or interrupt failures are only logged.
     */
    private static void grantWRPermission(File apkFile) {
        String[] args = {"chmod", "-R", "777", apkFile.getPath()};
        ProcessBuilder processBuilder = new ProcessBuilder(args);
        try {
            processBuilder.start();
            Thread.sleep(500);
            Rlog.d("grantWRPermission", "process builder start success");
        } catch (IOException e) {
            Rlog.e("grantWRPermission", "process builder start exception");
            e.printStackTrace();
        } catch (InterruptedException e) {
            Rlog.e("grantWRPermission", "process builder start exception");
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the package is found and the delete screen is launched; the uninstall
     * itself completes or is cancelled later in the system UI.
     */
    public static boolean unInstallApk(String packageName, Context context) {
        boolean isApkInstalled = false;

        if (isApkInstalled(context, packageName)) {
            Uri packageUri = Uri.parse("package:" + packageName);
            context.startActivity(new Intent(Intent.ACTION_DELETE, packageUri));
            isApkInstalled = true;
        }
        return isApkInstalled;
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        // Null or empty names return false without querying PackageManager; an unknown package
        // also yields false through NameNotFoundException.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        PackageInfo app;
        try {
            app = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return app != null;
    }

    public static void installApk(final Activity act, final String fileProvider, File mApkFile) {
        if (act == null) {
            Rlog.e("ApkUtil", "install failed as activity is null");
            return;
        }

        // The first_guide preference is set even when installation stops at the permission screen.
        SPUtils.put(act.getApplicationContext(), "first_guide", true);

        Intent intent = new Intent();
        // Holds the device's API level, not the app's target SDK, and decides whether the 8.0
        // permission check applies.
        int targetSdkVersion = Build.VERSION.SDK_INT;
        // Lets the installer read the content URI, which it could not open otherwise.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        //设置APK文件的URI
        Uri uri = FileProvider.getUriForFile(act,
                TextUtils.isEmpty(fileProvider) ? "com.baidu.app.fileProvider" : fileProvider, mApkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        if (targetSdkVersion >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = act.getPackageManager().canRequestPackageInstalls();
            // Without permission the install is abandoned after opening settings; installApk has
            // to be called again once the settings screen returns.
            if (!hasInstallPermission) {
                Toast.makeText(act, "请允许未知来源安装", Toast.LENGTH_LONG).show();
                startInstallPermissionSettingActivity(act);
                return;
            }
        }
        intent.setAction(Intent.ACTION_VIEW);
        act.startActivityForResult(intent, 2);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Activity act) {
        Uri packageURI = Uri.parse("package:" + act.getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        act.startActivityForResult(intent, UNKNOWN_APP_SOURCES_REQUEST_CODE);
    }

}
