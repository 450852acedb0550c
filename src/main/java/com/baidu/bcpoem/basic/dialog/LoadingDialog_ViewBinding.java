/*
 * Binds LoadingDialog's loading indicator field from the source view with ButterKnife and clears
 * it on unbind. No click listeners are bound, so unbind has none to detach.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.libcommon.uiutil.widget.AVLoadingIndicatorView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    @UiThread
    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;

        target.loadGifView = Utils.findRequiredViewAsType(source, R.id.load_gif_view, "field 'loadGifView'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of running again.
        this.target = null;

        target.loadGifView = null;
    }
}
