/*
 * Wires the views of an inflated dialog layout into the fields of a BasicDialog and later releases
 * them. The constructor finds each view by resource id under source and stores it in the matching
 * target field. It also gives the cancel and ok views debounced click listeners that both call
 * target.onViewClicked with the clicked view. unbind is meant to run once after the constructor:
 * it clears every field it set and detaches both listeners.
 */
package com.baidu.bcpoem.base.uibase.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BasicDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so it also marks whether the bindings were already cleared.
     */
    private BasicDialog target;
    /**
     * Kept only so unbind can remove the listener attached to the cancel view.
     */
    private View         cancelClickView;
    private View         okClickView;

    @UiThread
    public BasicDialog_ViewBinding(final BasicDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under source or the view is of another
        // class; the quoted text names the field in that error.
        target.mTitleContent     = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
        target.mSecondTitleContent = Utils.findRequiredViewAsType(source, R.id.second_title_content, "field 'mSecondTitleContent'", TextView.class);
        target.mDivider1         = Utils.findRequiredViewAsType(source, R.id.dialog_divider_1, "field 'mDivider1'", ImageView.class);
        target.mCheckShowText    = Utils.findRequiredViewAsType(source, R.id.check_show_text, "field 'mCheckShowText'", TextView.class);
        target.mCheckShowBar     = Utils.findRequiredViewAsType(source, R.id.check_show_bar, "field 'mCheckShowBar'", LinearLayout.class);
        target.mDivider2         = Utils.findRequiredViewAsType(source, R.id.dialog_divider_2, "field 'mDivider2'", ImageView.class);
        target.mJumpTextView     = Utils.findRequiredViewAsType(source, R.id.button_jump, "field 'mJumpTextView'", TextView.class);
        target.mJumpLayout       = Utils.findRequiredViewAsType(source, R.id.jump_layout, "field 'mJumpLayout'", RelativeLayout.class);

        // Found untyped first so the same reference can be cast into the field and also receive
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelView' and method 'onViewClicked'");
        target.mCancelView = Utils.castView(view, R.id.cancel, "field 'mCancelView'", TextView.class);
        cancelClickView = view;
        // Debouncing drops extra clicks that arrive in quick succession; both buttons share
        // onViewClicked and pass along the view that was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_action_layout, "field 'mCancelLayout'", RelativeLayout.class);

        View view2 = Utils.findRequiredView(source, R.id.ok, "field 'mOkView' and method 'onViewClicked'");
        target.mOkView = Utils.castView(view2, R.id.ok, "field 'mOkView'", TextView.class);
        okClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.dialog_button_layout, "field 'mButtonLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicDialog target = this.target;
        // A second call fails here; target is cleared before the fields, so every later call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleContent     = null;
        target.mSecondTitleContent = null;
        target.mDivider1         = null;
        target.mCheckShowText    = null;
        target.mCheckShowBar     = null;
        target.mDivider2         = null;
        target.mJumpTextView     = null;
        target.mJumpLayout       = null;
        target.mCancelView       = null;
        target.mCancelLayout     = null;
        target.mOkView           = null;
        target.mButtonLayout     = null;

        // The anonymous listeners capture target, so removing them stops the views from referring
        // back to the dialog.
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
    }
}
