package com.baidu.bcpoem.photo.presenter;

import android.content.Context;

import androidx.loader.app.LoaderManager;

/**
 * Scans the device's pictures and hands them, by folder, to the album screen.
 */
public interface ImageScannerPresenter {
    void startScanImage(Context context, LoaderManager loaderManager);
}
