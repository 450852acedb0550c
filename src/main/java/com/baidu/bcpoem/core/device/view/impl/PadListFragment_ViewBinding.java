/*
 * Binds a PadListFragment to its inflated layout. The constructor looks up twelve child views of
 * the source view by resource id, casts each to its expected type and assigns it to the matching
 * public field of the fragment. unbind() then nulls those same fields so the fragment drops its
 * view references. Utils.findRequiredViewAsType throws if an id is absent or the view has another
 * type, so the layout used by the fragment must contain all twelve ids. unbind() succeeds once;
 * the fragment's visibility methods rely on these fields being non-null between binding and
 * unbinding.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadListFragment_ViewBinding implements Unbinder {
    public PadListFragment target;

    @UiThread
    public PadListFragment_ViewBinding(PadListFragment target, View source) {
        // The target reference is what unbind() uses to find the fields it must clear.
        this.target = target;
        // Each lookup here must succeed for the fragment's visibility switches to work, since
        // those methods dereference these fields without checking for null.
        target.mRcvPadList = Utils.findRequiredViewAsType(source, R.id.rcv_pad_list, "field 'mRcvPadList'", RecyclerView.class);
        target.padNoPad = Utils.findRequiredViewAsType(source, R.id.pad_no_pad, "field 'padNoPad'", FrameLayout.class);
        target.padFreePad = Utils.findRequiredViewAsType(source, R.id.pad_free_pad, "field 'padFreePad'", FrameLayout.class);
        target.ivBindFreePad = Utils.findRequiredViewAsType(source, R.id.iv_bind_free_pad, "field 'ivBindFreePad'", ImageView.class);
        target.tvFreePadTag = Utils.findRequiredViewAsType(source, R.id.tv_free_pad_tag, "field 'tvFreePadTag'", TextView.class);
        target.llGroupNoPad = Utils.findRequiredViewAsType(source, R.id.ll_group_no_pad, "field 'llGroupNoPad'", LinearLayout.class);
        target.tvGetNewPad = Utils.findRequiredViewAsType(source, R.id.tv_get_new_pad, "field 'tvGetNewPad'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loading'", LinearLayout.class);
        target.mLoadGifView = Utils.findRequiredViewAsType(source, R.id.load_gif_view, "field 'mLoadGifView'", AVLoadingIndicatorView.class);
        target.mTextHintView = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHintView'", TextView.class);
        target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", TextView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'mLoadLayout'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public final void unbind() {
        // Reading the target into a local and nulling this.target first makes unbind single-use.
        // The first call clears all twelve fields; a second call finds null and throws
        // IllegalStateException.
        PadListFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRcvPadList = null;
            target.padNoPad = null;
            target.padFreePad = null;
            target.ivBindFreePad = null;
            target.tvFreePadTag = null;
            target.llGroupNoPad = null;
            target.tvGetNewPad = null;
            target.loading = null;
            target.mLoadGifView = null;
            target.mTextHintView = null;
            target.mBtnRefresh = null;
            target.mLoadLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
