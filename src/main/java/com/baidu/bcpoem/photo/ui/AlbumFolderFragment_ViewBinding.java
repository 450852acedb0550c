/*
 * Binds the four views AlbumFolderFragment reads, its list, loading indicator, loading layout and
 * hint text, from the inflated layout onto the fragment's fields, and clears them again on unbind.
 */
package com.baidu.bcpoem.photo.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AlbumFolderFragment_ViewBinding implements Unbinder {

    private AlbumFolderFragment target;

    @UiThread
    public AlbumFolderFragment_ViewBinding(AlbumFolderFragment target, View source) {
        this.target = target;

        // Each lookup needs the view to exist under its ID with the given type. The quoted field
        // name only labels the error raised when it does not.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadGifView = Utils.findRequiredViewAsType(source, R.id.load_gif_view, "field 'mLoadGifView'", AVLoadingIndicatorView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout,"field 'mLoadLayout'",RelativeLayout.class);
        target.mLoadTv = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mLoadTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AlbumFolderFragment target = this.target;
        // Unbinding twice is refused: target is cleared below, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadGifView = null;
        target.mLoadLayout = null;
        target.mLoadTv = null;
    }
}
