/*
 * Binds the clipboard dialog's views to its fields and wires two click targets in the Butter Knife
 * style. The constructor fills the target's fields from the inflated layout and attaches
 * listeners, and unbind reverses that once. The views that carry listeners are kept in this object
 * so that unbind can still detach them after the target's fields are cleared.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.base.widget.NoTouchRecyclerView;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * 剪贴板弹框
 *
 */

public class NewClipboardDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the binding as already cleared.
     */
    public NewClipboardDialog target;

    public View addView;

    public View allClearView;

    @UiThread
    public NewClipboardDialog_ViewBinding(final NewClipboardDialog target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has another
        // type, so a layout edit that drops one of these ids fails as soon as the binding is
        // built.
        target.mTvClipCount = Utils.findRequiredViewAsType(source, R.id.tv_clipboard_size, "field 'mTvClipCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'mTvAllClear' and method 'onClick'");
        target.mTvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'mTvAllClear'", TextView.class);
        allClearView = view;
        // The clear-all text and the add icon both forward to the same target.onClick and pass the
        // clicked view. The debouncing listener drops a click that follows another too closely.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", NoTouchRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        addView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLLEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewClipboardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClipCount = null;
        target.mTvAllClear = null;
        target.mRvList = null;
        target.ivAdd = null;
        target.mLLEmpty = null;

        // Removing the listeners releases the anonymous listeners, which capture the target
        // dialog.
        allClearView.setOnClickListener(null);
        allClearView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
