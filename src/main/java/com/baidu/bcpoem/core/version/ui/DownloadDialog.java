/*
 * Shows a title-less, non-cancelable progress dialog whose message comes from a string resource id
 * passed in the arguments. getArgumentsBundle builds those arguments, initOrRestoreState reads the
 * id back into messageResId, and inflateView turns it into text, so the arguments must be attached
 * before the dialog is shown. Callers drive the progress through getProgressBar. The cancel view,
 * wired by DownloadDialog_ViewBinding, dismisses the dialog and then notifies the optional
 * CancelClickListener.
 */
package com.baidu.bcpoem.core.version.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class DownloadDialog extends BaseDialog {

    public static final String MESSAGE_TAG = "message";
    @BindView(com.baidu.packagesdk.R.id.content)
    public TextView mContentView;
    @BindView(com.baidu.packagesdk.R.id.progress)
    public ProgressBar mProgressBar;
    @BindView(com.baidu.packagesdk.R.id.cancel)
    public TextView mCancelView;
    public CancelClickListener cancelClickListener;
    public int messageResId;

    /**
     * Only builds the bundle with the message resource id under MESSAGE_TAG; the caller still has
     * to set it as this dialog's arguments.
     */
    public Bundle getArgumentsBundle(int resId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_TAG, resId);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return com.baidu.packagesdk.R.layout.dialog_client_download;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // messageResId must name a real string resource; a missing argument leaves it 0, and
        // getString(0) throws Resources.NotFoundException.
        mContentView.setText(getResources().getString(messageResId));
    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside touches cannot close the dialog, so closing goes through the
        // cancel view or a caller's dismiss.
        setCancelable(false);
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
        // getArguments() must be non-null here, or this throws a NullPointerException; a bundle
        // without the key yields 0.
        messageResId = getArguments().getInt(MESSAGE_TAG);
    }

    @OnClick(com.baidu.packagesdk.R.id.cancel)
    public void onViewClicked() {
        // A second guard on top of DebouncingOnClickListener: a repeat tap that ClickUtil flags
        // returns before either the dismiss or the listener runs.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (getDialog() != null) {
            getDialog().dismiss();
        }
        // The listener is optional and runs only after the dialog is dismissed.
        if (cancelClickListener != null) {
            cancelClickListener.onCancelClicked();
        }
    }

    public void setCancelClickListener(CancelClickListener clickListener) {
        this.cancelClickListener = clickListener;
    }

    public interface CancelClickListener {
        void onCancelClicked();
    }
}
