/*
 * Looks up the activity's views by id, routes submit clicks to its onClick, and releases all of
 * these references on unbind.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BatchOpSelectPadsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on the first unbind, which is how a second call is detected.
     */
    public BatchOpSelectPadsActivity target;

    /**
     * Kept so that unbind can detach the click listener after the activity's fields are cleared.
     */
    public View submitView;

    @UiThread
    public BatchOpSelectPadsActivity_ViewBinding(final BatchOpSelectPadsActivity target, View source) {
        this.target = target;

        View view;
        target.llBatchOp = Utils.findRequiredViewAsType(source, R.id.ll_batch_op, "field 'llBatchOp'", LinearLayout.class);
        target.tvSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_selected_tip, "field 'tvSelectedTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // The activity is wrapped as a View.OnClickListener in a debouncing listener, so taps
        // reach its onClick.
        view.setOnClickListener(new SubmitClickListener(target));
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        BatchOpSelectPadsActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBatchOp = null;
        target.tvSelectedTip = null;
        target.tvSubmit = null;
        target.tvWarn = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
