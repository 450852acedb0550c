/*
 * Attaches the six group-row views of a SelectPadAdapter.GroupBeanHolder to its fields, and
 * detaches them later. The constructor looks each view up by resource id inside the row's source
 * view and stores it on the target holder. unbind() nulls those fields and drops the target, so it
 * can run only once per binding.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectPadAdapter$GroupBeanHolder_ViewBinding implements Unbinder {
    public SelectPadAdapter.GroupBeanHolder target;

    @UiThread
    public SelectPadAdapter$GroupBeanHolder_ViewBinding(SelectPadAdapter.GroupBeanHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from the source view or the view has
        // a different type. The quoted field name is used only in that failure's message.
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        target.flSelect = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
        target.ivUpDownShow = Utils.findRequiredViewAsType(source, R.id.iv_up_down_show, "field 'ivUpDownShow'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SelectPadAdapter.GroupBeanHolder target = this.target;
        // A second unbind call, or one made after the target was cleared, throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGroupName = null;
        target.tvCount = null;
        target.cbSelect = null;
        target.flSelect = null;
        target.llGroup = null;
        target.ivUpDownShow = null;
    }
}
