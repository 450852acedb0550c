/*
 * Shows a confirmation dialog with a title, a message and two buttons whose labels come from the
 * arguments Bundle built by getArgumentsBundle. onActivityCreated reads that Bundle into fields
 * and fills the bound views, using "确定" and "取消" when a label is empty. Title, message and the
 * isCancel flag go into saved state and back into the arguments when the view is destroyed, so the
 * retained instance shows the same text again. A button click dismisses the dialog, then calls the
 * registered listener, then the overridable hook; each dismissal clears the static dialogShow
 * flag.
 */
package com.baidu.bcpoem.basic.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

/**
 * 普通文本框dialog
 *
 */

public class CommonDialog extends BaseDialog{
    @BindView(R2.id.title_content)
    TextView titleContent;//标题
    @BindView(R2.id.dialog_divider_1)
    ImageView divider1;//titile下的第一条分割线
    @BindView(R2.id.msg_content)
    TextView msgContent;//content内容
    @BindView(R2.id.cancel)
    TextView cancelView;//取消
    @BindView(R2.id.cancel_action_layout)
    RelativeLayout cancelActionLayout;
    @BindView(R2.id.ok)
    TextView okView;//确定
    @BindView(R2.id.dialog_button_layout)
    LinearLayout dialogButtonLayout;

    public static final String TITLE_TAG = "title";
    public static final String CONTENT_TAG = "content";
    public static final String OK_BUTTON = "OK_BUTTON";
    public static final String CANCEL_BUTTON = "CANCEL_BUTTON";

    /**
     * Shared by every instance. The shown code sets it to true only through setDialogShow, and
     * clears it in both dismiss() and onDismiss, so callers can check whether one of these dialogs
     * is open.
     */
    public static boolean dialogShow;


    public static boolean isDialogShow() {
        return dialogShow;
    }

    public static void setDialogShow(boolean dialogShow) {
        CommonDialog.dialogShow = dialogShow;
    }

    /**
     * Clears the shared flag before handing off to the base dismissal.
     */
    @Override
    public void dismiss() {
        dialogShow = false;
        super.dismiss();
    }

    private String mTitle;//标题
    private String mContent;//content内容
    /**
     * The shown code never changes this. It only travels through saved state and the arguments
     * under the key "isCancel", and defaults to true.
     */
    private boolean mCheckEnabled = true;
    private boolean isCenter = true;
    private String mOkButtonText;
    private String mCancelButtonText;

    /**
     * Builds a Bundle with the same keys that onActivityCreated reads through getArguments. A null
     * or empty button label later falls back to the default text.
     */
    public Bundle getArgumentsBundle(String title, String content, String okButtonText, String cancelButtonText) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putString(CONTENT_TAG, content);
        bundle.putString(OK_BUTTON, okButtonText);
        bundle.putString(CANCEL_BUTTON, cancelButtonText);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.basic_dialog_common;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

    }

    /**
     * Drops the title bar and gives the window a fully transparent background (ARGB 0). The width
     * is then set to wrap the content instead of the default dialog width.
     */
    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(attributes);
        }
    }

    /**
     * Arguments, when present, overwrite whatever onCreate restored. On a retained instance they
     * hold the values that onDestroyView copied back. With no arguments, the restored values or
     * null are shown.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTitle = arguments.getString(TITLE_TAG);
            mContent = arguments.getString(CONTENT_TAG);
            mOkButtonText = arguments.getString(OK_BUTTON);
            mCancelButtonText = arguments.getString(CANCEL_BUTTON);
        }
        titleContent.setText(mTitle);
        msgContent.setText(mContent);

        // TextUtils.isEmpty treats both null and "" as empty, so an absent key also gets the
        // default label.
        if(TextUtils.isEmpty(mOkButtonText)){
            okView.setText("确定");
        }else {
            okView.setText(mOkButtonText);
        }

        if(TextUtils.isEmpty(mCancelButtonText)){
            cancelView.setText("取消");
        }else {
            cancelView.setText(mCancelButtonText);
        }
    }

    /**
     * setRetainInstance(true) keeps this instance, and its listener fields, across configuration
     * changes. When state is restored into a new instance instead, title, message and isCancel are
     * read back from savedInstanceState.
     */
    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCheckEnabled = savedInstanceState.getBoolean("isCancel", true);
            mContent = savedInstanceState.getString(CONTENT_TAG);
            mTitle = savedInstanceState.getString(TITLE_TAG);
        }
    }

    /**
     * Copies the current title, message and flag into the arguments before the views go, so the
     * next onActivityCreated on this retained instance reads them again.
     */
    @Override
    public void onDestroyView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.putBoolean("isCancel", mCheckEnabled);
            arguments.putString(TITLE_TAG, mTitle);
            arguments.putString(CONTENT_TAG, mContent);
        }
        super.onDestroyView();
    }

    // 关闭按钮监听

    public void setonCancelClickedListener(OnCancelClickedListener listener) {
        this.cancelClickedListener = listener;
    }

    public void setOkClickListener(OkClickListener listener) {
        this.listener = listener;
    }

    /**
     * Dismisses only while attached to an activity; otherwise the call does nothing.
     */
    @Override
    public void requestComplete() {
        if (getActivity() != null) {
            dismiss();
        }
    }

    private OkClickListener listener;

    public interface OkClickListener {
        void onOkClicked();
    }

    private OnCancelClickedListener cancelClickedListener;

    public interface OnCancelClickedListener {
        void onCancelClicked();
    }

    /**
     * Empty hooks for subclasses. onViewClicked runs them after the dialog is dismissed and after
     * the registered listener.
     */
    public void onCancelClicked(){

    }

    public void onOkClicked(){

    }

    /**
     * Runs for dismissals that do not pass through the overridden dismiss(), such as the
     * getDialog().dismiss() calls in onViewClicked. That is why the shared flag is cleared here as
     * well before the dismiss listener fires.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogShow = false;
        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
    }

    private OnDismissListener dismisslistener;

    public void setonDismissListener(OnDismissListener listener) {
        this.dismisslistener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean("isCancel", mCheckEnabled);
            outState.putString(TITLE_TAG, mTitle);
            outState.putString(CONTENT_TAG, mContent);
        }
    }

    /**
     * Both buttons share this handler and branch on the view id. A click that ClickUtil reports as
     * a fast double click is dropped before anything happens. Otherwise the dialog closes first,
     * then the registered listener runs, then the subclass hook.
     */
    @OnClick({R2.id.cancel, R2.id.ok})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.cancel) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }

            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }

            onCancelClicked();

        } else if (i == R.id.ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (listener != null) {
                listener.onOkClicked();
            }

            onOkClicked();
        }
    }
}
