package com.baidu.bcpoem.core.version;

import com.baidu.bcpoem.core.version.ui.VersionDownloadDialog;

/**
 * While the download dialog shows, its network helper watches the network.
 */
public final class VersionDialogLifeCycle implements VersionDownloadDialog.DialogLifeCycleListener {
    public final VersionDownloadController controller;
    public final VerNetworkHelper lifeCycleCallback;

    public VersionDialogLifeCycle(VersionDownloadController controller, VerNetworkHelper lifeCycleCallback) {
        this.controller = controller;
        this.lifeCycleCallback = lifeCycleCallback;
    }
}
