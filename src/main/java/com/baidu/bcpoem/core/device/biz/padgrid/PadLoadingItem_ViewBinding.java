/*
 * Connects a PadLoadingItem to its footer views. The constructor looks up the container, progress
 * bar and hint text by id in the inflated source and assigns them to the item. unbind detaches
 * them again.
 */
package com.baidu.bcpoem.core.device.biz.padgrid;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadLoadingItem_ViewBinding implements Unbinder {
    public PadLoadingItem target;

    @UiThread
    public PadLoadingItem_ViewBinding(PadLoadingItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all three views.
        target.mFooterContentLayout = Utils.findRequiredViewAsType(source, R.id.footer_content, "field 'mFooterContentLayout'", RelativeLayout.class);
        target.mLoadingBar = Utils.findRequiredViewAsType(source, R.id.loading_Bar, "field 'mLoadingBar'", ProgressBar.class);
        target.mTvLoadHint = Utils.findRequiredViewAsType(source, R.id.tv_load_hint, "field 'mTvLoadHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PadLoadingItem target = this.target;
        // Because target is cleared first, a second unbind throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFooterContentLayout = null;
        target.mLoadingBar = null;
        target.mTvLoadHint = null;
    }
}
