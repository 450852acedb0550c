/*
 * checkVersion asks DataManager for a VersionInfo. An offer that has a download URL, while the
 * activity is alive, opens NewVersionDialog, and its OK button calls startDownload. startDownload
 * builds the download dialog with its VerNetworkHelper, action handler and lifecycle listener,
 * fixes apkFile and the start time, then calls resumeDownload. FileDownloader calls back through
 * the DownloadListener methods: progress moves the dialog's bar on the UI thread, and completion
 * reports, dismisses the dialog, then installs or shows a toast. versionInfo and apkFile must be
 * set by startDownload before the network helper calls pauseDownload or resumeDownload.
 */
package com.baidu.bcpoem.core.version;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.basic.dialog.NewVersionDialog;
import com.baidu.bcpoem.basic.helper.FileDownloader;
import com.baidu.bcpoem.basic.listener.DownloadListener;
import com.baidu.bcpoem.core.version.ui.VersionDownloadDialog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.sys.ApkUtil;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import java.io.File;

/**
 * Asks the server for a newer client; when one is offered and the user agrees, downloads it with
 * the download dialog showing progress (paused and resumed with the network), then hands the file
 * to the installer.
 */
public class VersionDownloadController implements VerNetworkHelper.DownloadActionCallback, DownloadListener {

    /**
     * Called from onDownloadDone on the UI thread. It receives the start and end times in epoch
     * milliseconds, the last reported byte count, and the error message or "".
     */
    public interface DownloadReportListener {
        void onDownloadEnd(long startTime, long endTime, long size, boolean success, String reason);
    }

    public interface DownloadCancelListener {
        void onCancel();
    }

    private final FragmentActivity activity;
    public DownloadReportListener downloadReportListener;
    public DownloadCancelListener downloadCancelListener;
    /**
     * Set only in startDownload, so a download resumed after a pause still reports its time from
     * the first start.
     */
    public long downloadStartTime;
    /**
     * Holds the last currentLength from onDownloadProgress, which onDownloadEnd reports as the
     * size.
     */
    public final long[] downloadedSize = new long[1];
    /**
     * Null until the first resumeDownload. A resume after a cancel replaces it with a new
     * instance.
     */
    public FileDownloader fileDownloader;
    public VersionInfo versionInfo;
    public VersionDownloadDialog downloadDialog;
    public File apkFile;

    public VersionDownloadController(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null once LifeCycleChecker reports the activity gone, so callers check it before
     * showing dialogs, installing or finishing.
     */
    public FragmentActivity getActivity() {
        return LifeCycleChecker.isActivitySurvival(activity) ? activity : null;
    }

    public void checkVersion() {
        DataManager.instance().checkVersion().subscribe(new ObjectObserver<VersionInfo>("checkVersion", VersionInfo.class) {
            @Override
            public void onSuccess(VersionInfo info) {
                // A null info or an empty URL is ignored, and so is an offer that arrives after
                // the activity has died.
                if (info != null && !TextUtils.isEmpty(info.getDownloadUrl()) && getActivity() != null) {
                    showNewVersion(info);
                }
            }

            // Errors are dropped, so a failed check shows nothing.
            @Override
            public void onErrorCode(String errorMessage) {
            }
        });
    }

    public void showNewVersion(VersionInfo info) {
        versionInfo = info;
        // updateLevel 1 is forced. The dialog then gets false as its last argument, and cancel
        // finishes the activity. At any other level, cancel does nothing more.
        boolean forced = info.getUpdateLevel() == 1;
        NewVersionDialog dialog = new NewVersionDialog();
        dialog.setOkClickListener(this::startDownload);
        dialog.setCancelClickedListener(() -> {
            if (forced) {
                handleForceUpdateCancel();
            }
        });
        FragmentUtil.openDialog(activity.getSupportFragmentManager(), dialog, dialog.getArgumentsBundle(
                info.getVersionName(), null, null, info.getContent(), "version", null, !forced));
    }

    /**
     * Each call builds a fresh dialog, network helper and pair of listeners. The helper gets this
     * controller as its callback, so it can call pauseDownload and resumeDownload.
     */
    public void startDownload() {
        downloadDialog = new VersionDownloadDialog();
        VerNetworkHelper networkHelper = new VerNetworkHelper(downloadDialog);
        networkHelper.setDownloadActionCallback(this);
        downloadDialog.setActionClickListener(new VersionDialogActionHandler(this, versionInfo, networkHelper, downloadDialog));
        downloadDialog.setDialogLifeCycleListener(new VersionDialogLifeCycle(this, networkHelper));
        // The same "not forced" flag as in showNewVersion is passed as the last argument.
        FragmentUtil.openDialog(activity.getSupportFragmentManager(), downloadDialog,
                downloadDialog.getArgumentsBundle(null, null, versionInfo.getUpdateLevel() != 1));
        // The file goes in the "apk" folder from SDCardUtil.getFilePath. For example, version
        // 2.1.0 gives client_2.1.0.apk, so downloads of the same version reuse one path.
        apkFile = new File(SDCardUtil.getFilePath(activity, "apk"), "client_" + versionInfo.getVersionName() + ".apk");
        // The clock starts before the first resume, and later resumes do not reset it.
        downloadStartTime = System.currentTimeMillis();
        resumeDownload();
    }

    @Override
    public void resumeDownload() {
        // A downloader that exists and is not cancelled is left alone, so repeated resumes run at
        // most one. Before the first start, or after a cancel, a new FileDownloader is started on
        // the same URL and path.
        if (fileDownloader != null && !fileDownloader.isDownloadCancelled()) {
            return;
        }
        fileDownloader = new FileDownloader();
        fileDownloader.startDownload(versionInfo.getDownloadUrl(), apkFile.getAbsolutePath(), this);
    }

    @Override
    public void pauseDownload() {
        // Does nothing before the first start.
        if (fileDownloader != null) {
            fileDownloader.cancelDownload();
        }
    }

    @Override
    public void onDownloadStart(long totalLength) {
    }

    @Override
    public void onDownloadProgress(long currentLength, long totalLength) {
        // Stored before the dialog check, so the report has a size even when the bar can't be
        // updated.
        downloadedSize[0] = currentLength;
        // A total of 0 or less skips the bar, which also avoids dividing by zero. For example, 3
        // MB of 12 MB sets 25. The update is posted to the UI thread because views may only be
        // touched there.
        if (downloadDialog != null && downloadDialog.getProgressBar() != null && totalLength > 0) {
            activity.runOnUiThread(() -> downloadDialog.getProgressBar().setProgress((int) (currentLength * 100 / totalLength)));
        }
    }

    @Override
    public void onDownloadDone(boolean isSuccess, Throwable e) {
        // The report, the dismiss and the install or toast all run in this order on the UI thread.
        activity.runOnUiThread(() -> {
            if (downloadReportListener != null) {
                downloadReportListener.onDownloadEnd(downloadStartTime, System.currentTimeMillis(), downloadedSize[0], isSuccess,
                        e == null ? "" : e.getMessage());
            }
            // dismiss is called only while the fragment holds a dialog.
            if (downloadDialog != null && downloadDialog.getDialog() != null) {
                downloadDialog.dismiss();
            }
            // A success after the activity has died installs nothing and shows nothing. Every
            // failure shows the toast, which asks the user to try again later.
            if (isSuccess && getActivity() != null) {
                ApkUtil.installApk(activity, AppBuildConfig.authority, apkFile);
            } else if (!isSuccess) {
                ToastHelper.show("下载失败，请稍后重试");
            }
        });
    }

    /**
     * A forced update the user declines leaves the part.
     */
    public void handleForceUpdateCancel() {
        // When the activity is already gone, nothing happens.
        if (getActivity() != null) {
            activity.finish();
        }
    }
}
