/*
 * Binds PurchaseNewNumDialog's views to its fields and sends clicks on cancel, OK, minus and plus
 * to its onViewClicked through debouncing click listeners. The constructor finds each required
 * view by id in the source view, which fails if the view is absent, and keeps the four clickable
 * views so that unbind can detach their listeners. unbind nulls the dialog's view fields and its
 * own references. A second call throws, because the first one clears the target.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PurchaseNewNumDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it also serves as the marker that unbinding has
     * already happened.
     */
    public PurchaseNewNumDialog target;

    public View viewCancel;
    public View viewOk;
    public View viewMinus;

    @UiThread
    public PurchaseNewNumDialog_ViewBinding(final PurchaseNewNumDialog target, View source) {
        this.target = target;

        // The description strings name the field and method, so the error for a missing view
        // points to them.
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onViewClicked'");
        target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
        viewCancel = view;
        // DebouncingOnClickListener ignores a further click on any bound view until the current
        // click has been handled, which limits duplicate taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'okView' and method 'onViewClicked'");
        target.okView = Utils.castView(view, R.id.ok, "field 'okView'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        // Minus and plus have no field on the dialog and bind only the click method. Their views
        // are kept here so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onViewClicked'");
        viewMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onViewClicked'");
        viewPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseNewNumDialog target = this.target;
        // This guard makes a second unbind throw instead of acting on a target that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContent = null;
        target.cancelView = null;
        target.okView = null;
        target.etInput = null;

        // Removing the listeners drops the anonymous listeners that still hold references to the
        // dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewMinus.setOnClickListener(null);
        viewMinus = null;
        viewPlus.setOnClickListener(null);
        viewPlus = null;

    }

    /**
     * The constructor assigns it like the other click views, although it is declared last.
     */
    public View viewPlus;
}
