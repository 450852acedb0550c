/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the handler it
 * replaced. On a crash whose message contains "finalize() timed out after", it restarts the
 * Daemons threads by reflection and returns, so the process keeps running. Any other crash fills
 * the shared infos map with app version, identifier and Build fields. It writes that map and the
 * stack traces to a timestamped file under getFilePath when storage permission allows, sends the
 * same text to CrashService, and then passes the crash to the previous handler or kills the
 * process. saveLogInfo2File reuses the same map and directory to append general logs per date.
 * SingletonHolder.application must be set before a crash is handled.
 */
package com.baidu.bcpoem.basic.global;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.PermissionUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 1，自定义的捕获全局异常 <br>
 * 2，保存错误信息到日志文件 <br>
 * 3，附加信息：加版本号，时间的等信息 <br>
 * 4，将错误信息交给CrashService上报
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * 调试Tag
     */
    public static final String TAG = "CrashHandler";
    /**
     * Handler that was default before init; crashes are forwarded to it after logging, so normal
     * crash handling still runs.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;// 系统默认的UncaughtException处理类
    /**
     * Created on the first getInstance call.
     */
    private static CrashHandler instance;// CrashHandler实例
    /**
     * Key/value pairs written as key=value lines at the top of every crash and log file; entries
     * stay between calls and each put overwrites the same key.
     */
    private ConcurrentHashMap<String, String> infos = new ConcurrentHashMap<>();
    /**
     * Pattern for the crash time in file names: year, month, day, hour, minute and second joined
     * by dashes.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    /**
     * 保证只有一个CrashHandler实例
     */
    private CrashHandler() {
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init() {
        // The current default must be read before it is replaced, or the chained handler would be
        // lost.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A null exception or an empty message goes to the else branch; finalizer timeouts are
        // neither logged nor forwarded.
        if (ex != null && !TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().contains("finalize() timed out after")){
            reStartDaemons();
        }else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            Throwable cause = ex == null ? null : ex.getCause();
            while (cause != null) {
                cause = cause.getCause();
            }
            // 记得关闭
            pw.close();
            // Logging and reporting happen before the handoff, since the default handler normally
            // ends the process.
            handleException(ex);
            if (mDefaultHandler != null) {
                // 交给系统默认的异常处理器来处理
                mDefaultHandler.uncaughtException(thread, ex);
            } else {
                // With no previous handler, waits 3 seconds and then kills its own process; an
                // interrupt cuts the wait short, and the flag is restored before the kill.
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    SystemPrintUtil.out(e.getMessage());
                    Thread.currentThread().interrupt();
                }
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(final Throwable ex) {
        // A null throwable writes nothing and reports false.
        if (ex == null) {
            return false;
        }
        // Device info is collected at crash time, so the report reflects the state at that moment.
        collectDeviceInfo(SingletonHolder.application);
        saveCatchInfo2File(ex);
        return true;
    }

    //用反射的方法重新开启Daemons线程
    private void reStartDaemons() {
        try {
            // stop and start are looked up as static methods, for which invoke ignores its object
            // argument; every failure, including Error, is printed and swallowed so this path
            // never throws.
            Class clazz = Class.forName("java.lang.Daemons");
            Method stop = clazz.getMethod("stop");
            Method start = clazz.getMethod("start");
            stop.invoke(clazz);
            start.invoke(clazz);
        } catch (ClassNotFoundException ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } catch (IllegalAccessException ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } catch (NoSuchMethodException ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } catch (InvocationTargetException ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } catch (Exception ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } catch (Error ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        }
    }

    /**
     * 保存信息
     */
    private String saveCatchInfo2File(Throwable ex) {
        FileOutputStream fos = null;
        StringBuffer sb = new StringBuffer();
        String crashFileName = null;
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace already includes the "Caused by" chain; the loop then appends each
        // cause's full trace as well, each again with its deeper causes.
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        sb.append(writer.toString());
        try {
            // The file is written only when storage access is granted; otherwise crashFileName
            // stays null, but the report is still sent below.
            if (PermissionUtil.canReadWriteSDCard(SingletonHolder.application)) {
                long timestamp = System.currentTimeMillis();
                String time = formatter.format(new Date());
                // Gives a name like crash-<formatted time>-<epoch millis>.log; the millisecond
                // part separates two crashes within the same second.
                crashFileName = "crash-" + time + "-" + timestamp + ".log";
                // getFilePath ends with "log/", so plain concatenation puts the file inside that
                // directory.
                String filePath = getFilePath();
                File file = new File(filePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(filePath + crashFileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The stream does not append, so an existing file with this name is overwritten.
                fos = new FileOutputStream(file);
                fos.write(sb.toString().getBytes("UTF-8"));
            }
        } catch (Exception e) {
            crashFileName = null;
            Rlog.d("Exception", e.toString());
        } catch (Error e) {
            crashFileName = null;
            Rlog.d("Error", e.toString());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    SystemPrintUtil.out(e.getMessage());
                }
            }
        }

        // Reporting runs whatever the file outcome; CrashService reads the whole report from the
        // "crash" extra.
        try {
            Intent intent = new Intent(SingletonHolder.application, CrashService.class);
            intent.putExtra("crash", sb.toString());
            SingletonHolder.application.startService(intent);
        } catch (Exception e) {
            Rlog.d("report Exception", e.toString());
        } catch (Error e) {
            Rlog.d("report Error", e.toString());
        }
        // Returns the bare file name without the directory, or null when nothing was written.
        return crashFileName;
    }

    /**
     * 读取崩溃日志文件内容
     */
    private void sendCrashLog2PM(String fileName) {
        // A missing file only shows a toast and returns.
        if (!new File(fileName).exists()) {
            ToastHelper.show("日志文件不存在！");
            return;
        }
        FileInputStream fis = null;
        BufferedReader reader = null;
        String s = "";
        try {
            fis = new FileInputStream(fileName);
            reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            // Lines are joined with no separator, so the line breaks are dropped.
            while (true) {
                String line = reader.readLine();
                if (line == null)
                    break;
                s = s + line;
            }
        } catch (FileNotFoundException ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } catch (IOException ignored) {
            SystemPrintUtil.out(ignored.getMessage());
        } finally { //关闭流
            try {
                if (reader != null) reader.close();
                if (fis != null) fis.close();
            } catch (IOException ignored) {
                SystemPrintUtil.out(ignored.getMessage());
            }
        }
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx) {
        // The identifier stays "UNKNOWN" unless privacy consent was given; only then is
        // PhoneMessageUtil queried.
        String cuid = "UNKNOWN";
        if (SingletonHolder.agreePrivacy) {
            cuid = PhoneMessageUtil.getUniqueCUID(ctx);
        }
        String versionName = AppBuildConfig.versionName;
        String versionCode = AppBuildConfig.versionCode + "";
        String versionSource = AppBuildConfig.merchantId;
        infos.put("versionName", versionName);
        infos.put("versionCode", versionCode);
        infos.put("versionSource", versionSource);
        infos.put("cuid", cuid);
        infos.put("crash_date_test", System.currentTimeMillis() + "");
        // Reads every field declared on Build; get(null) reads static fields, and any field that
        // throws or holds null is skipped by the catch below.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // These ABI fields are String arrays, whose own toString gives no contents, so
                // Arrays.toString is used, for example "[arm64-v8a, armeabi-v7a]".
                if ("SUPPORTED_ABIS".equals(field.getName()) ||
                        "SUPPORTED_32_BIT_ABIS".equals(field.getName()) ||
                        "SUPPORTED_64_BIT_ABIS".equals(field.getName())
                ) {
                    String[] stringArr = (String[]) field.get(null);
                    String str = Arrays.toString(stringArr);
                    infos.put(field.getName(), str);
                } else {
                    infos.put(field.getName(), field.get(null).toString());
                }
            } catch (Exception e) {
                SystemPrintUtil.out(e.getMessage());
            }
        }
    }

    public String getFilePath() {
        String filePath;
        // External storage is used only when it is mounted and its directory exists; otherwise the
        // app's internal files directory is used, and both paths end in rootPath plus "log/".
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean sdCardPathExist = Environment.getExternalStorageDirectory().exists();
        if (sdCardExist && sdCardPathExist) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + SDCardUtil.rootPath + "log/";
        } else {
            filePath = SingletonHolder.application.getFilesDir().getAbsolutePath() + SDCardUtil.rootPath + "log/";
        }
        return filePath;
    }

    /**
     * 追加保存日志到文件
     */
    public String saveLogInfo2File(String date, String logCatInfo) {
        // Every append repeats the whole infos header, followed by logCatInfo and a CRLF.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }
        sb.append(logCatInfo).append("\r\n");
        String logFileName = null;
        try {
            // The date string alone names the file, so calls with the same date append to the same
            // file.
            logFileName = date + ".log";
            String filePath = getFilePath();
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(filePath + logFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // The stream is the shared field, not a local; the finally block closes it again,
            // which has no effect once it is closed and covers a failed write.
            fos = new FileOutputStream(file, true);
            fos.write(sb.toString().getBytes("UTF-8"));
            fos.close();
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            // Any failure returns null instead of a file name.
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                SystemPrintUtil.out(e.getMessage());
            }
        }
        return logFileName;
    }

    /**
     * Stream used by saveLogInfo2File; it still refers to the last, closed stream after a call
     * returns.
     */
    FileOutputStream fos;
}
