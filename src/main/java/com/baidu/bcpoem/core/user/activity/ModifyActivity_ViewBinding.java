/*
 * Binds ModifyActivity's mSaveView to the tv_function view under source and clears it on unbind. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.baidu.bcpoem.core.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ModifyActivity_ViewBinding implements Unbinder {
    public ModifyActivity target;

    @UiThread
    public ModifyActivity_ViewBinding(ModifyActivity target, View source) {
        this.target = target;

        target.mSaveView = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'mSaveView'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ModifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSaveView = null;
    }
}
