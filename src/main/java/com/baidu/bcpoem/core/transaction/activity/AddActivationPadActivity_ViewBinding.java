/*
 * Binds and clears the title view of AddActivationPadActivity. The constructor finds the view by
 * id and casts it to a TextView, throwing if it is missing. unbind nulls the field and can succeed
 * only once.
 */
package com.baidu.bcpoem.core.transaction.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddActivationPadActivity_ViewBinding implements Unbinder {
    public AddActivationPadActivity activity;

    @UiThread
    public AddActivationPadActivity_ViewBinding(AddActivationPadActivity activity, View view) {
        this.activity = activity;
        activity.mTitleView = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitleView'", TextView.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        AddActivationPadActivity activity = this.activity;
        // A second unbind throws, because the activity reference was cleared by the first call.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mTitleView = null;
    }
}
