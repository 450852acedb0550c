/*
 * Base for dialog fragments whose layout, size, gravity and cancelability come from abstract hooks
 * that subclasses implement. onCreate reads the hooks once into fields, onCreateView inflates the
 * layout and hands the view to initContentView, and onStart applies the stored size, gravity and
 * cancelability to the dialog window. Click listeners registered before the view exists are queued
 * by view id and bound when onStart runs setupView. The dialog reference is cached from
 * onCreateView or onStart and dropped in onDetach.
 */
package com.baidu.bcpoem.base.uibase;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.baidu.bcpoem.libcommon.uiutil.DialogUtil;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public abstract class AbstractDialogFragment extends DialogFragment {
    protected View mContentView;

    private int layoutId;

    private int gravity;

    private int width;

    private int height;

    private boolean isCancellable = true;

    /**
     * Filled only while mContentView is null; entries are never removed, so each onStart binds
     * them again.
     */
    private SparseArray<View.OnClickListener> viewClickListeners = new SparseArray<>();

    private Dialog mSavedDialog = null;

    /**
     * Runs from onCreate, so the hooks are read before the view exists and their values hold for
     * the rest of this instance.
     */
    private void initArguments() {
        layoutId = contentLayoutId();
        gravity = gravity();
        width = width();
        height = height();
        isCancellable = cancelable();
    }

    private void setupClickListeners() {
        for (int i = 0; i < viewClickListeners.size(); i++) {
            setOnClickListener(viewClickListeners.keyAt(i), viewClickListeners.valueAt(i));
        }
    }

    private void setupView() {
        if (getDialog() == null)
            return;

        if (getDialog().getWindow() == null)
            return;

        Window window = getDialog().getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();

        // Zero means unset: gravity 0 becomes CENTER and width or height 0 becomes WRAP_CONTENT,
        // e.g. width() returning 0 and height() returning 600 gives a wrap-width window 600 pixels
        // tall.
        params.gravity = this.gravity == 0 ? Gravity.CENTER : this.gravity;
        params.width = this.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.width;
        params.height = this.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.height;

        window.setAttributes(params);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Exact match only: a combined value such as BOTTOM | CENTER_HORIZONTAL does not get the
        // bottom animation.
        if (this.gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        }

        setCancelable(isCancellable);

        setupClickListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // initContentView runs here, before the click listeners queued earlier are replayed in
        // onStart.
        mContentView = inflater.inflate(layoutId, container, false);
        initContentView(mContentView);

        mSavedDialog = getDialog();

        return mContentView;
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        /*
         * 防止DialogFragment的内存泄露
         */
        DialogUtil.preventDialogMemLeak(this);
        mSavedDialog = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupView();
        if (null == mSavedDialog) {
            mSavedDialog = getDialog();
        }
    }

    public abstract int width();

    public abstract int height();

    public abstract int gravity();

    public abstract boolean cancelable();

    public abstract int contentLayoutId();

    public abstract void initContentView(View view);

    /**
     * Before inflation the listener is queued; afterwards it is bound at once, and an id not found
     * in the content view is ignored.
     */
    public void setOnClickListener(int id, View.OnClickListener clickListener) {
        if (mContentView == null) {
            viewClickListeners.put(id, clickListener);
            return;
        }

        View view = mContentView.findViewById(id);
        if (view == null)
            return;
        else
            view.setOnClickListener(clickListener);
    }
}
