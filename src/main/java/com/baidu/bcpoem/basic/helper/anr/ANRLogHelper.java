/*
 * Reports ANR information to statistics and clears out stray files next to the recorded ANR logs.
 * A lazily created singleton holds the context passed to init, and the delayed startup task reads
 * it for the permission check and the preference lookup. On startup the task waits on the main
 * looper, then runs on a pool thread. There it reads the set of unreported log paths from shared
 * preferences, deletes every other file in the folder holding those logs, and reports each
 * recorded path that still exists. An AnrError object is formatted to JSON and reported directly,
 * with no file involved.
 */
package com.baidu.bcpoem.basic.helper.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.RFThreadPool;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.PermissionUtil;

import anrerror.AnrError;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import anrformat.AnrErrorFormatter;

public class ANRLogHelper {

    private static final String TAG   = "ANRLogHelper";
    /**
     * Set by init; read only inside the pooled startup task and its helpers.
     */
    private              Context                    appContext;
    /**
     * volatile is needed for the double-checked locking in instance(), so other threads never see
     * a half-built object.
     */
    private static volatile ANRLogHelper sInstance;

    private ANRLogHelper() {
    }

    /**
     * 获取sd卡上无用日志文件
     * @return 返回无用日志文件
     */
    private Set<String> checkUnusedFiles(Set<String> recentUnreportedLogs) {
        // Without SD card read/write permission this returns null, so nothing is deleted;
        // reportLogFiles still runs afterwards.
        if (!PermissionUtil.canReadWriteSDCard(appContext)) {
            return null;
        }
        if (recentUnreportedLogs == null || recentUnreportedLogs.size() == 0) {
            return null;
        }
        // 查找日志文件所在目录
        File crashLocationFile    = null;
        // The folder to scan is the parent of the first recorded path that still exists. Only that
        // one folder is scanned. If no recorded file exists, the folder stays null, found returns
        // null and nothing is deleted.
        for (String filePath : recentUnreportedLogs) {
            File tempFile = new File(filePath);
            if (tempFile.exists()) {
                crashLocationFile = tempFile.getParentFile();
                break;
            }
        }
        return found(recentUnreportedLogs, crashLocationFile);
    }

    /**
     * 删除无用日志文件
     */
    private void deleteUnusedFiles(Set<String> unusedFiles) {
        // A null or empty set does nothing. Blank entries are skipped, and the result of delete is
        // ignored.
        if (unusedFiles != null && unusedFiles.size() != 0) {
            for (String unusedFilePath : unusedFiles) {
                if (TextUtils.isEmpty(unusedFilePath))
                    continue;
                File unusedFile = new File(unusedFilePath);
                if (unusedFile.exists()) {
                    unusedFile.delete();
                }
            }
        }
    }

    // 目录中不在记录里的文件视为无用文件
    private Set<String> found(Set<String> recentUnreportedLogs, File crashLocationFile) {
        // Returns null when the folder is null or missing, and an empty set when every entry is
        // recorded. Example: the folder holds a.log, b.log and c.log, and the record is
        // {dir/a.log}; the result is {dir/b.log, dir/c.log}. Matching is an exact compare on the
        // absolute path.
        Set<String> unusedFiles = null;
        if (crashLocationFile != null && crashLocationFile.exists()) {
            unusedFiles = new HashSet<>();
            File[]      files          = crashLocationFile.listFiles();
            int         fileCount      = files.length;
            // Subfolders are listed too; File.delete removes them only when they are empty.
            for (int i = 0; i < fileCount; i++) {
                File tempFile = files[i];
                String filePath = tempFile.getAbsolutePath();
                boolean contain = false;
                for (String str : recentUnreportedLogs) {
                    if (!TextUtils.isEmpty(str) && filePath.equals(str)) {// 不是无用的
                        contain = true;
                        break;
                    }
                }
                if (!contain) {
                    unusedFiles.add(filePath);
                }
            }
        }
        return unusedFiles;
    }

    public static ANRLogHelper instance() {
        if (sInstance == null) {
            synchronized (ANRLogHelper.class) {
                if (sInstance == null) {
                    sInstance = new ANRLogHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 上报传过来的日志文件
     */
    private void reportLogFiles(Set<String> recentUnreportedLogs) {
        // Files are reported one at a time, with a 30 ms pause after each. An interrupt only
        // prints its message, and the loop goes on to the next path.
        if (recentUnreportedLogs != null && recentUnreportedLogs.size() != 0) {
            // 上传日志文件
            for (String logFilePath : recentUnreportedLogs) {
                reportLogFile(logFilePath);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    SystemPrintUtil.out(e.getMessage());
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained, as in instance().init(context).
     */
    public ANRLogHelper init(Context context) {
        this.appContext = context;

        return this;
    }

    /**
     * 上报AnrError对象属性信息
     */
    public void reportANRError(AnrError error) {
        String jsonStr = AnrErrorFormatter.format(error);
        // An empty file path with a JSON body marks a report of an in-memory error. reportLogFile
        // makes the opposite call.
        StatisticsHelper.statisticsAnrError("", jsonStr);
    }

    /**
     * 上报本地日志文件
     */
    public void reportLogFile(String logFilePath) {
        File logFile = new File(logFilePath);
        // A recorded path whose file has gone is skipped without reporting.
        if (!logFile.exists())
            return;
        StatisticsHelper.statisticsAnrError(logFilePath, "");
    }

    /**
     * 延迟上报sp记录的文件
     */
    public void reportLogsOnStartupDelayed(long delayTime) {
        // The Handler only adds the delay; the file I/O moves to the pool thread. Stray files are
        // deleted before reporting, and deletion never touches recorded paths, so reporting still
        // finds them.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                RFThreadPool.runInPool(new Runnable() {
                    @Override
                    public void run() {
                        Set<String> recentUnreportedLogs = CCSPUtil.get(appContext, "anr_recent_unreported_log_files");
                        Set<String> unusedFiles        = checkUnusedFiles(recentUnreportedLogs); // 需要删除的无用日志文件
                        // 删除无用日志文件
                        deleteUnusedFiles(unusedFiles);
                        reportLogFiles(recentUnreportedLogs);
                    }
                });
            }
        }, delayTime);
    }
}
