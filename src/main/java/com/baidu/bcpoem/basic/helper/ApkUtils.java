/*
 * Static helpers for the app's package work. They query PackageManager for installed packages and
 * versions, work out how the current install came about, download an update APK while driving a
 * ProgressBar, and fire install, uninstall and launch intents. They also build a device identifier
 * and save it. Two static fields are shared: stopFlag is written by
 * stopDownloading/resetDownloadable and polled by the download loop, and mApkMd5 is filled by
 * checkApkMd5 and read through getmApkMd5. checkApkCondition looks for the marker that
 * saveUniqueIdentification writes, so checkApkType reports "1" until that save has run once.
 */
package com.baidu.bcpoem.basic.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONArray;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.db.room.entity.ApkDetailEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.EncoderHandler;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ApkUtils {
    private static final String TAG = "ApkUtils";
    //文件存储根目录:在SDK中找到Download
    public static final String DOWNLOAD_FOLDER_NAME = SDCardUtil.rootPath + "Download";
    //文件存储根目录:在SDK中找到Download的具体绝对路径
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getPath() + DOWNLOAD_FOLDER_NAME;
    /**
     * Polled once per chunk in getApkFromServer while other callers set it from another thread;
     * volatile makes the write from stopDownloading visible to the downloading thread without
     * locking.
     */
    public static volatile boolean stopFlag = false;

    /**
     * Empty until checkApkMd5 runs; after that it holds the digest of this app's own installed
     * APK, or "" when the digest came back null.
     */
    public static String mApkMd5="";

    /**
     * 检查应用是否安装
     *
     * @param apkBean
     * @return
     */
    public static boolean apkIsInstalled(ApkDetailEntity apkBean, Context context) {
        // A null or blank package name short-circuits to false without asking PackageManager.
        if (apkBean.getPackageName() == null || "".equals(apkBean.getPackageName()))
            return false;
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which leaves packageInfo null and so
            // yields false.
            packageInfo = context.getPackageManager().getPackageInfo(apkBean.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * @description: 检查APK安装的条件 APK第一次安装逻辑判断
     */
    public static boolean checkApkCondition(Context mContext) {
        // Without a context or an internal files dir the check cannot run, and it answers "not a
        // first install".
        if(mContext == null || mContext.getApplicationContext().getFilesDir() == null){
            return false;
        }
        String mFileFolder = mContext.getApplicationContext().getFilesDir().getAbsolutePath();
        String sdcardFileFolder = getFilePath();
        Rlog.d("ApkCondition", "获取当前程序安装路径:" + mFileFolder);
        Rlog.d("ApkCondition", "获取SDC缓存路径路径:" + sdcardFileFolder);
        //判断设备id信息在Settings,安装路径，SDC路径中的存在情况,如果存在，则判断为更新
        if (Settings.System.getString(mContext.getContentResolver(), "BcpOem") != null) {
            // The system-settings marker written by saveUniqueIdentification takes priority; if it
            // is present, no file is read.
            return false;
        } else {
            Rlog.d("ApkCondition", "是否在SETTINGS里写:等于NULL");
            String mFilePath = mFileFolder + "/BcpOem.log";
            Rlog.d("ApkCondition", "insta读数据" + mFilePath);
            // First fallback is BcpOem.log under the app's internal files dir; any non-blank
            // content means an earlier run saved the identifier.
            String installationData = SDCardUtil.readFile(mFilePath);
            if ("".equals(installationData.trim())) {
                Rlog.d("ApkCondition", "安装目录文件不存在:");
                String sdcardFilePath = sdcardFileFolder + "/BcpOem.log";
                // Second fallback is the copy under getFilePath(), which is outside the internal
                // files dir when external storage is mounted and its public Android dir exists.
                String sdcardData = SDCardUtil.readFile(sdcardFilePath);
                Rlog.d("ApkCondition", "SDC读数据" + sdcardData);
                Rlog.d("ApkCondition", "SDC读数据路径" + sdcardFilePath);
                if ("".equals(sdcardData.trim())) {
                    Rlog.d("ApkCondition", "SDC目录文件不存在:");
                    // Only when the setting and both files are all empty is this treated as a
                    // first install.
                    return true;
                } else {
                    Rlog.d("ApkCondition", "SDC目录路径获取数据:" + sdcardData);
                    return false;
                }
            } else {
                Rlog.d("ApkCondition", "安装程序路径获取数据:" + installationData);
                return false;
            }
        }
    }

    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // With GET_UNINSTALLED_PACKAGES, PackageManager also reports packages that were
            // removed while keeping their data, so those count as existing here.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @description: 判断第一次安装的程序是否和SP里的MD5值相同。如果相同，则获取当前md5，并判断为正常进入APP，否则判断更新
     */
    private static boolean checkApkMd5(Context mContext) {
        // Hashes the APK at this app's own sourceDir and caches the result in mApkMd5 as a side
        // effect. It returns true only when the digest equals the "apkMd5" value in shared
        // preferences, which defaults to "". A null digest never matches, because
        // String.equals(null) is false.
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
            String sourcePath = info.applicationInfo.sourceDir;
            String md5 = EncoderHandler.digestForFile(new File(sourcePath),"MD5");
            if(md5 == null){
                mApkMd5 = "";
            }else{
                mApkMd5 = md5;
            }
            Rlog.d("ApkCondition", "md5:" + md5);
            Rlog.d("ApkCondition", "SPmd5:" + CCSPUtil.get(mContext,"apkMd5",""));
            if(CCSPUtil.get(mContext,"apkMd5","").toString().equals(md5)){
                Rlog.d("ApkCondition", "true:");
                return true;
            }else{
                Rlog.d("ApkCondition", "false:");
                return false;
            }

        } catch (PackageManager.NameNotFoundException e) {
            Rlog.d("ApkCondition", "NameNotFoundException:" + e.toString());
            SystemPrintUtil.out(e.getMessage());
            return false;
        }
    }

    /**
     * @description: 判断当前APP安装是哪种情况
     */
    public static String checkApkType(Context mContext) {
        // Result codes: "1" fresh install, "0" normal start, "2" updated, "3" installed again
        // after a previous install. Example: marker found, "updateApk" true and a digest equal to
        // the stored one gives "0"; the same case with a different digest gives "2". Every branch
        // calls checkApkMd5, so mApkMd5 is filled whatever the result.
        if (ApkUtils.checkApkCondition(mContext)) {
            // The boolean result is ignored here; the call only fills mApkMd5.
            ApkUtils.checkApkMd5(mContext);
            Rlog.d("ApkCondition", "第一次安装:");
            return "1";//1，是全新安装
        } else {
            // A marker was found, so the "updateApk" preference (default false) decides between
            // the digest comparison and the "3" case.
            if ((boolean) CCSPUtil.get(mContext, "updateApk", false)) {
                if (ApkUtils.checkApkMd5(mContext)) {
                    Rlog.d("ApkCondition", "正常进入APP:");
                    return "0";//0负责步骤还是走原逻辑，标记原程序还是老程序,正常进入APP
                } else {
                    Rlog.d("ApkCondition", "更新:");
                    return "2";
                }
            } else {
                Rlog.d("ApkCondition", "卸载后安装:");
                // As in the "1" branch, the call only fills mApkMd5.
                ApkUtils.checkApkMd5(mContext);
                return "3";
            }
        }
    }

    /**
     * 删除指定apk文件 删除文件的正常逻辑 不考虑不存在的情况
     */
    public static boolean deleteApkFile(String fileName, Context context) {
        // The file is looked up under FILE_PATH. The return value only says the file existed; the
        // result of delete() is not checked.
        String filePath = FILE_PATH + File.separator + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }

    /**
     * 下载apk 连接为服务器上APK下载的地址
     *
     * @param path
     * @return
     */
    public static File getApkFromServer(String path, ProgressBar mProgressBar) {
        // 存放到手机根目录下
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // The flag is cleared first so that a stop requested for an earlier download does not
            // cancel this one at once.
            stopFlag = false;
            InputStream inputStream = null;
            URL url = null;
            BufferedInputStream bis = null;
            FileOutputStream fos = null;
            File file = null;
            try {
                url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                // The progress bar's maximum is the response length in bytes; HttpURLConnection
                // reports -1 when the server sends no length.
                mProgressBar.setMax(conn.getContentLength());
                inputStream = conn.getInputStream();
                // The target is a fixed name in the external storage root, so each call overwrites
                // the previous download.
                file = new File(Environment.getExternalStorageDirectory(),
                        "ChengBao_update.apk");
                fos = new FileOutputStream(file);
                bis = new BufferedInputStream(inputStream);
                // Progress is the running byte total. For example, after three full 1024-byte
                // reads the bar is set to 3072.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    // The flag is checked before each write, so a stop returns the file holding
                    // only the chunks written so far; the finally block still closes the streams.
                    if (stopFlag) {
                        return file;
                    }
                    fos.write(buffer, 0, len);
                    total += len;
                    mProgressBar.setProgress(total);
                }
            } catch (IOException e) {
                SystemPrintUtil.out(e.getMessage());
                // On any I/O failure the caller gets null instead of the file.
                file = null;
            } finally {
                // The closes are nested in finally blocks, so each one is tried even if an earlier
                // close throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    SystemPrintUtil.out(e.getMessage());
                } finally {
                    try {
                        if (bis != null) {
                            bis.close();
                        }
                    } catch (IOException e) {
                        SystemPrintUtil.out(e.getMessage());
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (IOException e) {
                            SystemPrintUtil.out(e.getMessage());
                        }
                    }
                }
            }

            return file;
        }
        // Null when external storage is not mounted; nothing is downloaded then.
        return null;
    }

    /**
     * 获取缓存路径
     */
    private static String getFilePath() {
        // Uses <public "Android" dir>/cache only when storage is mounted and that directory
        // already exists; otherwise it falls back to the app's internal files dir plus /cache.
        boolean hasSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean isAndroid10 = Environment.getExternalStoragePublicDirectory("Android").exists();
        String filePath;
        if (hasSDCard && isAndroid10) {
            filePath = Environment.getExternalStoragePublicDirectory("Android") + "/cache";
        } else {
            // Needs SingletonHolder.application to be set before this runs.
            filePath = SingletonHolder.application.getFilesDir().getAbsolutePath() + "/cache";
        }
        return filePath;
    }

    /**
     * 获取指定apk的包名
     *
     * @return
     */
    public static String getPackageName(String fileName, Context context) {
        String filePath = FILE_PATH + File.separator + fileName;
        PackageManager packageManager = context.getPackageManager();
        // Reads the package name from the archive file itself without installing it; null comes
        // back when the file is missing or cannot be parsed as an APK.
        PackageInfo info = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            String packageName = info.applicationInfo.packageName;
            return packageName;
        }
        return null;
    }

    /**
     * 获得手机唯一识别id
     *
     * @return
     */
    public static String getUniqueIdentification(Context context) {
        // The identifier is the MD5 produced by StringHelper of imei + android_id + mac, in that
        // order, so a change in any part changes the result.
        String imei = PhoneMessageUtil.getPhoneImei(SingletonHolder.application);
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Rlog.d("getUniqueCUID", "apkutil android_id :" + android_id);
        String mac = PhoneMessageUtil.getPhoneMobileMAC(context);
        // Only mac is normalised; a null imei or android_id is concatenated as the text "null" by
        // Java string concatenation.
        if (mac == null) {
            mac = "";
        }
        String uniqueIdentification = StringHelper.stringToMD5(imei + android_id + mac);
        Rlog.d("phoneInfo", "imei:" + imei);
        Rlog.d("phoneInfo", "android_id:" + android_id);
        Rlog.d("phoneInfo", "mac:" + mac);
        Rlog.d("phoneInfo", "uniqueIdentification:" + uniqueIdentification);
        return uniqueIdentification;
    }

    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Stays 0 when the lookup fails.
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @description: 获取app版本号
     */
    public static String getVersionName(Context mContext) {
        String versionName = "";
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Stays "" when the lookup fails, but a package without a versionName yields null.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getmApkMd5() {
        return mApkMd5;
    }

    /**
     * 安装已下载的apk
     *
     * @param file
     */
    public static void installApk(File file, Activity mContext) {
        // Sets the "first_guide" preference to true before the installer is shown.
        CCSPUtil.put(mContext, "first_guide", true);
        Intent intent = new Intent();
        // setFlags replaces all flags and must come before addFlags; in the other order
        // FLAG_ACTIVITY_NEW_TASK would be wiped. The read grant lets the package installer open
        // the content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared as applicationId + ".fileProvider";
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        Uri data = FileProvider.getUriForFile(mContext, AppBuildConfig.applicationId + ".fileProvider", file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        mContext.startActivity(intent);
        // The calling activity is closed right after the installer is started.
        mContext.finish();
    }

    /**
     * 下载文件是否已经被停止
     *
     * @return
     */
    public static boolean isFileDownloadStopped() {
        return stopFlag;
    }

    /**
     * 判断是否需要更新
     *
     * @return
     */
    public static boolean needUpdate(String packageName, String apkVersion, Context context) {
        if (packageName != null && !("").equals(packageName)) {
            if (context != null) {
                PackageManager manager = context.getPackageManager();
                // Scans every installed package and stops at the first match. Packages that are
                // not installed return false.
                List<PackageInfo> apps = manager.getInstalledPackages(0); //获取系统已经安装的应用
                for (PackageInfo info : apps) {
                    if (info != null && packageName.equals(info.packageName)) {
                        // Both versions go through StringHelper.stringToInt and are compared as
                        // ints; for example, installed "3" against server "5" gives true, while
                        // equal values give false.
                        int currentVersion = StringHelper.stringToInt(info.versionName);//本地版本
                        int appVersion = StringHelper.stringToInt(apkVersion);//服务端版本
                        return currentVersion < appVersion;
                    }
                }
            }
        }
        return false;
    }

    public static void resetDownloadable() {
        // Lets a later download loop run after stopDownloading had set the flag.
        stopFlag = false;
    }

    /**
     * @description: 存储用户唯一识别id
     */
    public static void saveUniqueIdentification(Context context) {
        String mFileFolder = context.getApplicationContext().getFilesDir().getAbsolutePath();
        String sdCardFileFolder = getFilePath();
        // Computes the identifier, stores it in AppBuildConfig.utdId and then writes it to the
        // three places that checkApkCondition reads.
        AppBuildConfig.utdId= PhoneMessageUtil.getUniqueCUID(context);
        Rlog.d("ApkCondition", "Build.VERSION.SDK_INT >= Build.VERSION_CODES.M:");
        // Settings.System.canWrite is true only after the user has granted write-settings access
        // to this app; without it, only the two files are written.
        boolean isCanWriteSetting = Settings.System.canWrite(context);
        if (isCanWriteSetting) {
            try {
                Settings.System.putString(context.getContentResolver(), "BcpOem", AppBuildConfig.utdId);
                Rlog.d("ApkCondition", "写入Settings:");
            } catch (Exception e) {
                e.printStackTrace();
                Rlog.d("ApkCondition", "写入Settings失败");
            }
        } else {
            Rlog.d("ApkCondition", "不可写Settings");
        }
        // Both files are written whatever happened with Settings, so the files still mark the
        // install when the settings write fails or is not allowed.
        SDCardUtil.writeTxtToFile(AppBuildConfig.utdId, mFileFolder, "/BcpOem.log",
                "installation");
        SDCardUtil.writeTxtToFile(AppBuildConfig.utdId, sdCardFileFolder, "/BcpOem.log",
                "SDCard");
    }

    /*第一次安装数据,本地扫包*/
    public static JSONArray scanLocalInstallAppList(PackageManager pm) {
        String packageName = "";
        JSONArray jsonPackage = new JSONArray();
        try {
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                PackageInfo info = packageInfos.get(i);
                ApplicationInfo mApplicationInfo = info.applicationInfo;
                // Keeps only apps whose FLAG_SYSTEM bit is clear.
                if ((mApplicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    // Loads each user app's icon and skips apps whose icon comes back null.
                    Drawable ico = mApplicationInfo.loadIcon(pm);
                    if (ico == null) {
                        continue;
                    }
                    ApplicationInfo packageInfo = info.applicationInfo;
                    packageName = packageInfo.packageName;
                    jsonPackage.add(packageName);
                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        Rlog.d(TAG, "jsonObject:" + jsonPackage.toString());
        return jsonPackage;
    }

    /**
     * 启动应用的方法
     * 当启动过程中出现这个错误：ActivityNotFoundException: Unable to find explicit activity class
     * 则是应用没有主界面入口
     *
     * @param apkBean
     * @param context
     */
    public static void startApk(ApkDetailEntity apkBean, Context context) {
        // A null entity and a null or blank package name get the same toast as a package that is
        // not installed.
        if (apkBean == null || (apkBean.getPackageName() == null || "".equals(apkBean.getPackageName()))) {
            ToastHelper.show("未安装该应用");
            return;
        }
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(apkBean.getPackageName());
        if (intent == null) { // 未安装该应用
            ToastHelper.show("未安装该应用");
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * @description: 停止下载
     */
    public static void stopDownloading() {
        stopFlag = true;
    }

    /**
     * @description: 卸载apk
     */
    public static boolean unInstallApk(ApkDetailEntity apkBean, Context context) {
        // True means the system uninstall screen was started, not that the app was actually
        // removed.
        boolean isInstalled = apkIsInstalled(apkBean, context);
        if (isInstalled) {
            //通过安装包uri来匹配系统中手机安装的应用查找出对应的应用来，从而生成包名，进行卸载apk
            Uri packageUrl = Uri.parse("package:" + apkBean.getPackageName());
            //卸载apk
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUrl);
            context.startActivity(uninstallIntent);
            return true;
        }
        return false;
    }

    /**
     * Same check as the entity overload, keyed directly by package name.
     */
    public static boolean apkIsInstalled(String packageName, Context context) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Same flow as the entity overload; true only means ACTION_DELETE was started.
     */
    public static boolean unInstallApk(String packageName, Context context) {
        boolean isInstalled = apkIsInstalled(packageName, context);
        if (isInstalled) {
            //通过安装包uri来匹配系统中手机安装的应用查找出对应的应用来，从而生成包名，进行卸载apk
            Uri packageUrl = Uri.parse("package:" + packageName);
            //卸载apk
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUrl);
            context.startActivity(uninstallIntent);
            return true;
        }
        return false;
    }

    public static void startApk(String packageName, Context context) {
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(packageName)) {
            ToastHelper.show("应用包名不能为空");
            return;
        }
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(packageName);
        if (intent == null) { // 未安装该应用
            ToastHelper.show("未安装该应用");
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the Activity overloads, a missing file is only logged. This overload sets
     * "first_guide" but does not finish anything.
     */
    public static void installApk(String filePath, Context context) {
        if (TextUtils.isEmpty(filePath)) {
            Log.d("install_web_apk", "指定的安装包不存在");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            Log.d("install_web_apk", "指定的安装包不存在");
            return;
        }
        CCSPUtil.put(context, "first_guide", true);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri data = FileProvider.getUriForFile(context, AppBuildConfig.applicationId + ".fileProvider", file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent);
    }

    /**
     * A call that passes an Activity binds to this more specific overload rather than the Context
     * one. It shows toasts, leaves "first_guide" untouched and keeps the activity open.
     */
    public static void installApk(String filePath, Activity mContext) {
        if (TextUtils.isEmpty(filePath)) {
            ToastHelper.showLong("指定的安装包不存在");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            ToastHelper.showLong("指定的安装包不存在");
            return;
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri data = FileProvider.getUriForFile(mContext, AppBuildConfig.applicationId + ".fileProvider", file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        mContext.startActivity(intent);
    }
}
