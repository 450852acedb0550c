/*
 * Shows an update prompt pinned to the bottom of the screen, with a title, scrollable release
 * notes, a network-mode tip, a download-size tip, an update button and an optional close control.
 * Texts and the cancelable flag travel in the bundle built by getArgumentsBundle;
 * initOrRestoreState copies them into fields, and inflateView turns those fields into view text
 * and visibility. The update button does not proceed when no network is available; otherwise it
 * dismisses and notifies the OK listener and hook, while the close control dismisses and notifies
 * the cancel ones. The display fields are written back to saved state and arguments, so a rebuilt
 * view shows the same content.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.utils.NetworkUtil;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import androidx.annotation.Nullable;

public class NewVersionDialog extends BaseDialog {

    public static final String CONTENT_TAG = "mContentView";
    public static final String TITLE_TAG = "title";
    public static final String NET_TIP = "NET_TIP";
    public static final String APK_SIZE_TIP = "API_SIZE_TIP";
    public static final String TAG = "tag";
    public static final String OK_BUTTON = "OK_BUTTON";
    public static final String CANCELABLE = "CANCELABLE";
    @BindView(R2.id.title_content)
    TextView mTitleContent;
    @BindView(R2.id.fl_close)
    FrameLayout mFlClose;
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_tip_1)
    TextView mTvTip1;
    @BindView(R2.id.tv_tip_2)
    TextView mTvTip2;
    @BindView(2207)
    TextView mUpdateInfoContent;
    @BindView(R2.id.btn_update)
    Button mBtnUpdate;
    private CancelClickedListener cancelClickedListener;
    /**
     * Decides whether the close icon and its frame are shown.
     */
    private boolean mCancelable = true;
    private OkClickListener listener;
    private DismissListener dismissListener;
    /**
     * Only stored under "isCancel"; close-control visibility follows mCancelable, not this flag.
     */
    private boolean mCheckEnabled = true;
    private boolean isCenter = true;
    private String mContent;
    private String mTitle;
    private String mNetTip;
    private String mApkSizeTip;
    private String mOkButtonText;  //ok 按钮文案

    @Override
    public boolean isAddContainer() {
        return true;
    }

    /**
     * 打印屏幕宽高
     *
     * @param contentView
     */
    private void resetContentSize(View contentView) {
        // Only reads the screen size in pixels and logs it; the view is left unchanged. Returns
        // early when the dialog has no context yet or no view was created.
        Context context = getContext();
        if (context == null || contentView == null) {
            return;
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        Rlog.e("NewVersionDialog", "screenWidth=" + screenWidth + ", screenHeight=" + screenHeight);
    }


    @Override
    public void dismiss() {

        super.dismiss();

    }
    /**
     * Packs everything inflateView shows; a null contentMsg, netTip or apkSizetip hides the
     * matching text view, and cancelable false hides the close control.
     */
    public Bundle getArgumentsBundle(String title, String netTip, String apkSizetip, String contentMsg,
                                     String tag, String okButton, boolean cancelable) {
        Bundle mBundle = new Bundle();
        mBundle.putString(TITLE_TAG, title);
        mBundle.putString(CONTENT_TAG, contentMsg);
        mBundle.putString(NET_TIP, netTip);
        mBundle.putString(APK_SIZE_TIP, apkSizetip);
        mBundle.putString(TAG, tag);
        mBundle.putString(OK_BUTTON, okButton);
        mBundle.putBoolean(CANCELABLE, cancelable);
        return mBundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_up_client;
    }

    @Override
    public void initBefore() {
        // Same window setup as the common dialog, but with gravity set to the bottom and the
        // bottom animation style applied.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.basic_version_style_anim_dialog_bottom);
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
        // A missing CANCELABLE falls back to true. The OK text has no fallback, so a missing
        // OK_BUTTON leaves the button without text.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(TITLE_TAG);
            mContent = savedInstanceState.getString(CONTENT_TAG);
            mOkButtonText = savedInstanceState.getString(OK_BUTTON);
            mNetTip=savedInstanceState.getString(NET_TIP);
            mApkSizeTip=savedInstanceState.getString(APK_SIZE_TIP);
            mCancelable = savedInstanceState.getBoolean(CANCELABLE,true);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads only fields, so the bundle values must already be copied in; the movement method
        // lets long release notes scroll inside the text view.
        mUpdateInfoContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnUpdate.setText(mOkButtonText);
        mIvClose.setVisibility(mCancelable?View.VISIBLE:View.GONE);
        mFlClose.setVisibility(mCancelable?View.VISIBLE:View.GONE);
        // Only null hides a view here and in the two tips below; an empty string still shows it.
        if (mContent != null) {
            mUpdateInfoContent.setText(mContent);
            mUpdateInfoContent.setVisibility(View.VISIBLE);
        } else {
            mUpdateInfoContent.setVisibility(View.GONE);
        }
        if (mNetTip != null) {
            // "4G" is replaced with a localized word before formatting, and the replacement stays
            // in mNetTip, so saved state holds the replaced text; any other value, such as "WIFI",
            // goes into the sentence unchanged.
            if ("4G".equals(mNetTip)){
                mNetTip="流量";
            }
            mTvTip1.setText(String.format("您现在处于%s网络模式下", mNetTip));
            mTvTip1.setVisibility(View.VISIBLE);
        } else {
            mTvTip1.setVisibility(View.GONE);
        }

        if (mApkSizeTip!=null){
            // The size string is inserted exactly as given, for example "20MB", so the caller
            // supplies the units.
            mTvTip2.setText(String.format("本次将下载约%s的程序包", mApkSizeTip));
            mTvTip2.setVisibility(View.VISIBLE);
        }else {
            mTvTip2.setVisibility(View.GONE);
        }
        if (mTitleContent != null) {
            mTitleContent.setText(mTitle);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the display texts; the OK label and the cancelable flag are read only in
        // initOrRestoreState.
        if (savedInstanceState != null) {
            mCheckEnabled = savedInstanceState.getBoolean("isCancel", true);
            mContent = savedInstanceState.getString(CONTENT_TAG);
            mTitle = savedInstanceState.getString(TITLE_TAG);
            mNetTip = savedInstanceState.getString(NET_TIP);
            mApkSizeTip = savedInstanceState.getString(APK_SIZE_TIP);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Rlog.e("NewVersionDialog", "onCreateView");
        resetContentSize(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // OK_BUTTON and CANCELABLE are not written here, so they keep the values first placed in
        // the arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("isCancel", mCheckEnabled);
            arguments.putString(TITLE_TAG, mTitle);
            arguments.putString(CONTENT_TAG, mContent);
            arguments.putString(NET_TIP, mNetTip);
            arguments.putString(APK_SIZE_TIP, mApkSizeTip);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("isCancel", mCheckEnabled);
            outState.putString(TITLE_TAG, mTitle);
            outState.putString(CONTENT_TAG, mContent);
            outState.putString(NET_TIP, mNetTip);
            outState.putString(APK_SIZE_TIP, mApkSizeTip);
        }
    }

    @OnClick({R2.id.btn_update, R2.id.fl_close})
    public void onViewClicked(View view) {
        // This fast-click check covers both controls, unlike the common dialog, where the
        // hint-text toggle skips it.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.fl_close) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }
            onCancelClicked();
        } else if (id == R.id.btn_update) {
            // With no context the network check is skipped and the click goes through; with a
            // context but no network, a toast is shown and the dialog stays open with no
            // callbacks.
            if (getContext() != null) {
                if (!NetworkUtil.isNetworkAvailable(getContext().getApplicationContext())) {
                    ToastHelper.show("网络异常，请您检查网络后再重试。");
                    return;
                }
            }
            // Dismiss first, then the listener, then the hook, in the same order as the close
            // branch.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                listener.onOkClicked();
            }
            onOkClicked();
        }
    }

    public void setCancelClickedListener(CancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    /**
     * Sets mCheckEnabled, which is saved but does not change the close control.
     */
    public void setCancelEnabled(boolean checkEnabled) {
        this.mCheckEnabled = checkEnabled;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOkClickListener(OkClickListener listener) {
        this.listener = listener;
    }

    public void setSecondTitleGravityCenterOrNot(boolean yesornot) {
        this.isCenter = yesornot;
    }

    /**
     * 该方法可以传入一个空的参数(无参),供子类重写
     */
    public void onOkClicked() {
    }

    /**
     * 该方法可以传入一个空的参数(无参),供子类重写
     */
    public void onCancelClicked() {
    }

    public interface OkClickListener {
        void onOkClicked();
    }

    public interface CancelClickedListener {
        void onCancelClicked();
    }

    public interface DismissListener {
        void onDismiss();
    }

}
