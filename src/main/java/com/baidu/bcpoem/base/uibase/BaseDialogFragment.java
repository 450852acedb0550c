/*
 * Configurable dialog fragment whose layout id, gravity, size, cancelability and an extra Bundle
 * are packed into its arguments by the nested Builder, which creates the fragment by reflection.
 * onCreate reads those values back from the arguments, or from saved state after recreation, and
 * onSaveInstanceState writes them under the same keys so they survive. onCreateView inflates the
 * layout, and onStart sizes and positions the dialog window and binds any click listeners queued
 * before the view existed. show and dismiss are overridden to tolerate state loss and repeated
 * adds, catching exceptions instead of propagating them.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.bcpoem.libcommon.uiutil.DialogUtil;
import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class BaseDialogFragment extends DialogFragment {

    protected View mContentView;

    /**
     * Caller-supplied Bundle nested under the key "arguments"; it is saved and restored together
     * with the other values.
     */
    protected Bundle myArguments;

    private int layoutId;

    private int gravity;

    private int width;

    private int height;

    private boolean cancellable = true;

    private Dialog mSavedDialog = null;

    /**
     * Listeners queued by view id while mContentView is null; they are replayed on each onStart
     * and emptied by dismissAllowingStateLoss.
     */
    private SparseArray<View.OnClickListener> viewClickListeners = new SparseArray<>();

    /**
     * Arbitrary object attached through setObject; it is not written to saved state, so a
     * recreated fragment starts with null here.
     */
    private Object mObject;

    private void initArguments(Bundle savedInstanceState) {
        // Saved state wins over arguments because onSaveInstanceState stores the same keys; when
        // both are null the defaults stay: layoutId 0, zero size and gravity, cancellable true.
        Bundle arguments = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (null == arguments) {
            return;
        }

        layoutId = arguments.getInt("layoutId");
        gravity = arguments.getInt("gravity", 0);
        width = arguments.getInt("width", 0);
        height = arguments.getInt("height", 0);
        myArguments = arguments.getBundle("arguments");
        cancellable = arguments.getBoolean("cancellable", true);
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

        // Zero means unset: gravity 0 becomes CENTER and width or height 0 becomes WRAP_CONTENT;
        // e.g. a Builder given only gravity(Gravity.BOTTOM) yields a bottom, wrap-sized window
        // with the bottom animation.
        params.gravity = this.gravity == 0 ? Gravity.CENTER : this.gravity;
        params.width = this.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.width;
        params.height = this.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : this.height;

        window.setAttributes(params);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (this.gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        }

        setCancelable(cancellable);

        setupClickListeners();
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so dismissing after the host has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // Exceptions from the framework dismiss are caught, and the queued listeners are
            // cleared either way.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            // do nothing
        }
        viewClickListeners.clear();
    }

    public Object getObject() {
        return mObject;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initArguments(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null)
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflates the configured layout with no further setup hook; listeners queued earlier are
        // bound later, in onStart.
        mContentView = inflater.inflate(layoutId, container, false);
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
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
        outState.putInt("gravity", gravity);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putBundle("arguments", myArguments);
        outState.putBoolean("cancellable", cancellable);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupView();
        if (null == mSavedDialog) {
            mSavedDialog = getDialog();
        }
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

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

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Adds only when this instance is neither added nor being removed and the manager
            // holds no fragment under the same tag, so repeated calls show one dialog.
            if (!(isAdded() || isRemoving()) && manager.findFragmentByTag(tag) == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                // Committing with state loss avoids the exception a plain commit throws once state
                // is saved; executePendingTransactions then runs the add immediately, so the
                // fragment is added when show returns.
                transaction.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Builder {
        private int layoutId;

        private int gravity;

        private int width;

        private int height;

        private Class<? extends BaseDialogFragment> successor;

        private Bundle arguments;

        private boolean cancellable = true;

        /**
         * Requires with(); a null subclass throws IllegalArgumentException, while
         * NullPointerException is thrown only when reflective creation fails.
         */
        public BaseDialogFragment build() throws NullPointerException {
            if (null == successor) {
                throw new IllegalArgumentException("BaseDialogFragment: subclass must not be null!");
            }

            try {
                // newInstance needs a public no-argument constructor on the subclass; the config
                // goes into arguments so the framework restores it when it recreates the fragment.
                BaseDialogFragment created = successor.newInstance();
                Bundle args = new Bundle();
                args.putInt("layoutId", layoutId);
                args.putInt("gravity", gravity);
                args.putInt("width", width);
                args.putInt("height", height);
                args.putBundle("arguments", arguments);
                args.putBoolean("cancellable", cancellable);
                created.setArguments(args);
                return created;
            } catch (IllegalAccessException | java.lang.InstantiationException | Fragment.InstantiationException e) {
                e.printStackTrace();
            }

            throw new NullPointerException("BaseDialogFragment: Instantiate fragment instance failed.");
        }

        public Builder bundle(Bundle arguments) {
            this.arguments = arguments;
            return this;
        }

        public Builder cancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder with(@NotNull Class<? extends BaseDialogFragment> successor) {
            this.successor = successor;
            return this;
        }
    }
}
