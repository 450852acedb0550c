/*
 * Connects EnterDialog to its inflated layout. The constructor assigns the seven view fields and
 * attaches debounced listeners to the check bar, cancel and OK views, and each listener forwards
 * to onViewClicked. It keeps those three views so that unbind can detach the listeners as well as
 * null the fields.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class EnterDialog_ViewBinding implements Unbinder {
    public EnterDialog target;

    /**
     * These three view references are kept only so that unbind can remove the listeners attached
     * here.
     */
    public View checkShowBarView;

    public View cancelClickView;

    public View okClickView;

    @UiThread
    public EnterDialog_ViewBinding(EnterDialog target, View source) {
        this.target = target;

        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.tvCheckHint = Utils.findRequiredViewAsType(source, R.id.tv_check_hint, "field 'tvCheckHint'", TextView.class);
        // Clickable views are first found untyped and then cast, so one view object serves both
        // the field and the listener. A missing id or a wrong type throws with the quoted
        // description.
        View view = Utils.findRequiredView(source, R.id.check_show_bar, "field 'checkShowBar' and method 'onViewClicked'");
        target.checkShowBar = Utils.castView(view, R.id.check_show_bar, "field 'checkShowBar'", LinearLayout.class);
        checkShowBarView = view;
        view.setOnClickListener(new CheckShowBarClick(target));
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'onViewClicked'");
        target.cancelView = Utils.castView(view, R.id.cancel, "field 'cancelView'", TextView.class);
        cancelClickView = view;
        view.setOnClickListener(new CancelClick(target));
        view = Utils.findRequiredView(source, R.id.ok, "field 'okView' and method 'onViewClicked'");
        target.okView = Utils.castView(view, R.id.ok, "field 'okView'", TextView.class);
        okClickView = view;
        view.setOnClickListener(new OkClick(target));
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EnterDialog target = this.target;
        // A second call throws because target is already null. Removing the listeners stops the
        // views from keeping the dialog reachable through CheckShowBarClick, CancelClick and
        // OkClick.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleContent = null;
        target.checkBox = null;
        target.tvCheckHint = null;
        target.checkShowBar = null;
        target.cancelView = null;
        target.okView = null;
        target.tvContent = null;

        checkShowBarView.setOnClickListener(null);
        checkShowBarView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
    }
}
