/*
 * Binds an EnterPadDialog to its layout with ButterKnife. The constructor finds the title, message
 * and tick-box views plus three clickable views: the tick-box row, the cancel button and the ok
 * button. It stores them in the dialog's package-visible fields and sends each click to the
 * dialog's onViewClicked. The View fields hold the clickable views so unbind can remove their
 * listeners. unbind clears everything and allows one call per binding.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class EnterPadDialog_ViewBinding implements Unbinder {
    private EnterPadDialog target;

    private View view2183;

    private View view2169;

    private View view2414;

    @UiThread
    public EnterPadDialog_ViewBinding(final EnterPadDialog target, View source) {
        this.target = target;

        View view;
        target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentView'", TextView.class);
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        // The row is bound both as a field and as a click source, which is how a tap on the whole
        // row reaches onViewClicked and toggles the box.
        view = Utils.findRequiredView(source, R.id.check_show_bar, "field 'mCheckShowBar' and method 'onViewClicked'");
        target.mCheckShowBar = Utils.castView(view, R.id.check_show_bar, "field 'mCheckShowBar'", LinearLayout.class);
        view2183 = view;
        // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked, which
        // then applies ClickUtil's own check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'onViewClicked'");
        target.mCancelView = Utils.castView(view, R.id.cancel, "field 'mCancelView'", TextView.class);
        view2169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'mOkView' and method 'onViewClicked'");
        target.mOkView = Utils.castView(view, R.id.ok, "field 'mOkView'", TextView.class);
        view2414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterPadDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes a repeated unbind throw instead of
        // touching stale views.
        this.target = null;

        target.mTitleContent = null;
        target.mContentView = null;
        target.mCheckBox = null;
        target.mCheckShowBar = null;
        target.mCancelView = null;
        target.mOkView = null;

        // Detaching the listeners means the views no longer hold anonymous listeners that
        // reference the dialog.
        view2183.setOnClickListener(null);
        view2183 = null;
        view2169.setOnClickListener(null);
        view2169 = null;
        view2414.setOnClickListener(null);
        view2414 = null;
    }
}
