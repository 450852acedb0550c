/*
 * Wires a CommonTimingDialog to its layout with ButterKnife. The constructor looks up the title,
 * message, cancel and ok views in the source view and stores them in the dialog's fields. It sends
 * both button clicks to the dialog's one onViewClicked method. unbind undoes all of this and may
 * run only once per binding. The two View fields keep the clickable views so that unbind can
 * detach their listeners.
 */
package com.baidu.bcpoem.basic.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CommonTimingDialog_ViewBinding implements Unbinder {
    private CommonTimingDialog target;

    private View view2169;

    private View view2414;

    @UiThread
    public CommonTimingDialog_ViewBinding(final CommonTimingDialog target, View source) {
        this.target = target;

        View view;
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
        // Both buttons share onViewClicked, so the dialog must branch on the clicked view's id.
        // findRequiredView throws if the layout lacks the id, and its message names the field.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onViewClicked'");
        target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
        view2169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'okView' and method 'onViewClicked'");
        target.okView = Utils.castView(view, R.id.ok, "field 'okView'", TextView.class);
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
        CommonTimingDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means a second unbind call hits the exception
        // above.
        this.target = null;

        target.titleContent = null;
        target.msgContent = null;
        target.cancelView = null;
        target.okView = null;

        view2169.setOnClickListener(null);
        view2169 = null;
        view2414.setOnClickListener(null);
        view2414 = null;
    }
}
