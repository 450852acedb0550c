/*
 * Connects TimingDialog's fields to the views in an inflated layout and wires the three clickable
 * views to it. The constructor looks up each required view by R id, casts it to the field's type
 * and stores it on the target. It also keeps the obtain, cancel and ok views so their listeners
 * can be removed later. unbind reverses all of this by clearing the target's fields and the
 * listeners, and a second call throws because target is already null.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TimingDialog_ViewBinding implements Unbinder {

    public TimingDialog target;
    /**
     * Kept separately because unbind nulls the target's fields, and these references are still
     * needed afterwards to detach the click listeners.
     */
    public View         obtainButtonView;
    public View         cancelView;
    public View         okView;

    @UiThread
    public TimingDialog_ViewBinding(TimingDialog target, View source) {
        this.target = target;

        // The findRequiredView calls throw when an id is missing from source, and the quoted
        // description names the field in the message; castView throws in the same way on a type
        // mismatch.
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        View obtainButtonViewTemp = Utils.findRequiredView(source, R.id.obtain_button, "field 'mObtainButton' and method 'onViewClicked'");
        target.mObtainButton = Utils.castView(obtainButtonViewTemp, R.id.obtain_button, "field 'mObtainButton'", Button.class);
        obtainButtonView    = obtainButtonViewTemp;
        // Each clickable view gets its own listener object, and all three call the same
        // onViewClicked, which tells them apart by id.
        obtainButtonViewTemp.setOnClickListener(new ObtainClickListener(target));
        target.mProgress  = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mAdTime    = Utils.findRequiredViewAsType(source, R.id.ad_time, "field 'mAdTime'", TextView.class);
        View cancelViewTemp = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'onViewClicked'");
        target.mCancelView = Utils.castView(cancelViewTemp, R.id.cancel, "field 'mCancelView'", TextView.class);
        cancelView    = cancelViewTemp;
        cancelViewTemp.setOnClickListener(new CancelClickListener(target));
        View okViewTemp = Utils.findRequiredView(source, R.id.ok, "field 'mOkView' and method 'onViewClicked'");
        target.mOkView = Utils.castView(okViewTemp, R.id.ok, "field 'mOkView'", TextView.class);
        okView    = okViewTemp;
        okViewTemp.setOnClickListener(new OkViewClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Copying target to a local and nulling the field first makes any later unbind call fail
        // fast with the exception below.
        TimingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtCode       = null;
        target.mObtainButton = null;
        target.mProgress     = null;
        target.mAdTime       = null;
        target.mCancelView   = null;
        target.mOkView       = null;

        // Removing each listener drops its reference to the dialog, so the views no longer call
        // back into it.
        obtainButtonView.setOnClickListener(null);
        obtainButtonView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
