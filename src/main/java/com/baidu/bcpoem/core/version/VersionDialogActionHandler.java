/*
 * A plain holder built by VersionDownloadController.startDownload for each download and handed to
 * the dialog as its action click listener. All four fields are set once in the constructor. The
 * dialog field is the same instance as the controller's downloadDialog.
 */
package com.baidu.bcpoem.core.version;

import com.baidu.bcpoem.core.version.ui.VersionDownloadDialog;

/**
 * What the download dialog's close and continue buttons act on.
 */
public final class VersionDialogActionHandler implements VersionDownloadDialog.ActionClickListener {
    public final VersionDownloadController controller;
    public final VersionInfo versionInfo;
    public final VerNetworkHelper networkHelper;
    public final VersionDownloadDialog downloadDialog;

    public VersionDialogActionHandler(VersionDownloadController controller, VersionInfo versionInfo,
                                      VerNetworkHelper networkHelper, VersionDownloadDialog downloadDialog) {
        this.controller = controller;
        this.versionInfo = versionInfo;
        this.networkHelper = networkHelper;
        this.downloadDialog = downloadDialog;
    }
}
