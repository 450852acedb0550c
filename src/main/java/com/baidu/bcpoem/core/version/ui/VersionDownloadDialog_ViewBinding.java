/*
 * Looks up VersionDownloadDialog's progress bar, close icon, close frame, tip text and continue
 * button in the inflated layout and stores them on the dialog. Clicks on the close frame and on
 * the continue button go to onViewClicked through separate listener objects. Every lookup is
 * required, so a layout missing any of these ids fails while binding. unbind nulls each dialog
 * field and detaches both listeners. After that, the dialog's null checks in inflateView,
 * setBtnContinueVisible, btnContinueVisible and setNetTip skip the views.
 */
package com.baidu.bcpoem.core.version.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class VersionDownloadDialog_ViewBinding implements Unbinder {
    public VersionDownloadDialog target;

    public View flCloseView;
    public View continueView;

    @UiThread
    public VersionDownloadDialog_ViewBinding(final VersionDownloadDialog target, View source) {
        this.target = target;

        View view;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // The close frame, not the icon, receives clicks; the icon is bound only so its visibility
        // can follow the cancelable flag.
        view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
        target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
        flCloseView = view;
        view.setOnClickListener(new FlCloseClickBinding(target));
        target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTvTip1'", TextView.class);
        // The continue button is kept in continueView so unbind can detach its listener after
        // btnContinue is nulled.
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
        continueView = view;
        view.setOnClickListener(new ContinueClickBinding(target));
    }

    @CallSuper
    @Override
    public final void unbind() {
        VersionDownloadDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind throws instead of running twice.
        this.target = null;

        target.mProgressBar = null;
        target.mIvClose = null;
        target.mFlClose = null;
        target.mTvTip1 = null;
        target.btnContinue = null;

        // Both kept views are set by the constructor, so they are non-null on the first unbind.
        flCloseView.setOnClickListener(null);
        flCloseView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
