/*
 * Binds the fragment's three view fields to views in its inflated layout, and clears them again on
 * unbind.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class UploadApkManageFragment_ViewBinding implements Unbinder {
    public UploadApkManageFragment target;

    @UiThread
    public UploadApkManageFragment_ViewBinding(UploadApkManageFragment target, View source) {
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_view, "field 'mListView'", ExpandableListView.class);
        target.mLoadingDataIcon = Utils.findRequiredViewAsType(source, R.id.loading_data, "field 'mLoadingDataIcon'", ImageView.class);
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.base_load_layout, "field 'loadLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        UploadApkManageFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws;
        // afterwards the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mListView = null;
        target.mLoadingDataIcon = null;
        target.loadLayout = null;
    }
}
