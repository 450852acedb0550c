/*
 * Attaches the grid RecyclerView from the inflated layout to AllPhotoFragment's field and detaches
 * it again on unbind.
 */
package com.baidu.bcpoem.photo.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AllPhotoFragment_ViewBinding implements Unbinder {

    private AllPhotoFragment target;

    @UiThread
    public AllPhotoFragment_ViewBinding(AllPhotoFragment target, View source) {
        this.target = target;

        // This fails if the layout has no recycler_view of RecyclerView type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllPhotoFragment target = this.target;
        // A second unbind is rejected because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
