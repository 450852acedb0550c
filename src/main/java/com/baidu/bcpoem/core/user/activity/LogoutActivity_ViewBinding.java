/*
 * Binds LogoutActivity's mSaveView to the tv_function view under source and clears it on unbind. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class LogoutActivity_ViewBinding implements Unbinder {
    public LogoutActivity target;

    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
        this.target = target;

        target.mSaveView = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'mSaveView'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LogoutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSaveView = null;
    }
}
