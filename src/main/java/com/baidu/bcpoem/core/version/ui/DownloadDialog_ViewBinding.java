/*
 * Looks up DownloadDialog's content text, progress bar and cancel view in the inflated layout,
 * stores them on the dialog and attaches the cancel click handler; unbind undoes all of this. Each
 * lookup is required, so a layout without one of these ids fails while binding rather than leaving
 * a null field to fail later.
 */
package com.baidu.bcpoem.core.version.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DownloadDialog_ViewBinding implements Unbinder {
    public DownloadDialog target;

    public View cancelView;

    @UiThread
    public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
        this.target = target;

        View view;
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        // The cancel view is looked up once and kept in cancelView, so unbind can still detach its
        // listener after the dialog's field is nulled.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'onViewClicked'");
        target.mCancelView = Utils.castView(view, R.id.cancel, "field 'mCancelView'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new CancelClickBinding(target));
    }

    @CallSuper
    @Override
    public final void unbind() {
        DownloadDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind call throws instead of
        // clearing twice.
        this.target = null;

        target.mContentView = null;
        target.mProgressBar = null;
        target.mCancelView = null;

        // cancelView is always set by the constructor, so it is non-null on the first unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
