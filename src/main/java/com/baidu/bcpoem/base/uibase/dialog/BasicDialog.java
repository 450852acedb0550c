/*
 * Shows a confirmation dialog whose layout is picked by a type code passed in its arguments.
 * Callers build the arguments with getArgumentsBundle. onActivityCreated reads them and shows or
 * hides the title, second title, content bar, button row, jump row and dividers for types 10, 11
 * and 12; any other type only gets its title text set. Each click dismisses the dialog first, then
 * calls the registered listener, then the overridable hook. Title, content and tag survive
 * recreation through saved state and through the arguments rewritten in onDestroyView, and a
 * static flag shared by all instances is cleared whenever any of them dismisses.
 */
package com.baidu.bcpoem.base.uibase.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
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
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class BasicDialog extends BaseDialog {
    public static final int REQUEST_WITH_COPY_TYPE = 12;
    public static final int REQUEST_TYPE = 11;

    /**
     * Static, so every instance shares one value; this class only clears it, in dismiss and
     * onDismiss, and setDialogShow is the only setter shown.
     */
    public static boolean dialogShow = false;
    @BindView(2081)
    TextView mCancelView;
    @BindView(2309)
    TextView mOkView;
    @BindView(2441)
    TextView mTitleContent;
    @BindView(2083)
    RelativeLayout mCancelLayout;
    @BindView(2140)
    LinearLayout mButtonLayout;
    @BindView(2364)
    TextView mSecondTitleContent;
    @BindView(2080)
    TextView mJumpTextView;
    @BindView(2223)
    RelativeLayout mJumpLayout;
    @BindView(2094)
    LinearLayout mCheckShowBar;
    @BindView(2095)
    TextView mCheckShowText;
    @BindView(2142)
    ImageView mDivider1;
    @BindView(2143)
    ImageView mDivider2;

    /**
     * Keys for the arguments and saved-state bundles; getArgumentsBundle, onActivityCreated,
     * onSaveInstanceState and onDestroyView must all use the same ones.
     */
    private final String titleTag = "title";
    private final String contentTag = "content";
    private final String tag = "tag";
    private final String okButton = "OK_BUTTON";
    private final String cancelButton = "CANCEL_BUTTON";
    private final String secondTitle = "SECOND_TITLE";
    private final String isCancelable = "IS_CANCELABLE";
    private final String type = "type";
    /**
     * Type code for the layout that replaces the OK/cancel row with a content bar and a single
     * jump row.
     */
    private final int padPlayType = 10;
    private String mTitle;
    private String mContent;
    private String mTag;
    /**
     * Saved and restored under the key "isCancel", together with title, content and tag.
     */
    private boolean mCheckEnabled = true;
    private String mCancelButtonText;
    private String mOkButtonText;
    private DismissListener dismisslistener;
    private CancelClickedListener cancelClickedListener;
    private OkClickListener listener;
    private String mSecondTitle;
    private int mType;
    private ClipboardManager myClipboard;
    private ClipData myClip;
    /**
     * These two flags are read only in onActivityCreated, so setSecondTitleGravityCenterOrNot and
     * setTitleBold only take effect if they are called before that.
     */
    private boolean isCenter = true;
    private boolean isTitleBold = false;

    /**
     * Reads the static flag, so it returns the same value for every instance.
     */
    public boolean isDialogShow() {
        return dialogShow;
    }

    public static void setDialogShow(boolean dialogShow) {
        BasicDialog.dialogShow = dialogShow;
    }

    @Override
    public void dismiss() {
        dialogShow = false;
        super.dismiss();
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.base_dialog;
    }

    /**
     * Removes the title bar, makes the window background transparent and sizes the window width to
     * its content.
     */
    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题。

        Window window = getDialog().getWindow();
        if (window != null) {
            ColorDrawable dw = new ColorDrawable(0x00000000);
            window.setBackgroundDrawable(dw);// 可以消除dialog的背景。
        }

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // 这里设置dialogAdapterUser的大小。
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);

    }

    /**
     * Bound to the cancel and OK views; a tap is ignored when ClickUtil reports a fast double
     * click.
     */
    @OnClick({2081, 2309})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastDoubleClick())
            return;
        int i = view.getId();

        // 取消键
        if (i == R.id.cancel) {
            // The listener runs before the overridable onCancelClicked hook, and both still run
            // when no dialog is attached.
            if (getDialog() != null)
                getDialog().dismiss();

            // 调用接口的回调函数
            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }
            onCancelClicked();

            // 进入按键
        } else if (i == R.id.ok) {
            if (getDialog() != null)
                getDialog().dismiss();

            // 调用接口的回调函数
            if (listener != null) {
                listener.onOkClicked();
            }

            onOkClicked();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Type, button texts and second title are not saved here; they come back from the
        // arguments, which onActivityCreated reads again.
        if (outState != null) {
            outState.putBoolean("isCancel", mCheckEnabled);
            outState.putString(titleTag, mTitle);
            outState.putString(contentTag, mContent);
            outState.putString(this.tag, mTag);

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dialogShow = false;

        if (dismisslistener != null) {
            dismisslistener.onDismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the fragment instance across configuration changes; the saved values below replace
        // the field defaults only when saved state exists.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCheckEnabled = savedInstanceState.getBoolean("isCancel", true);
            mContent = savedInstanceState.getString(contentTag);
            mTitle = savedInstanceState.getString(titleTag);
            mTag = savedInstanceState.getString(this.tag);
        }

    }

    @Override
    public void onDestroyView() {
        // Writing the current values into the arguments lets onActivityCreated read them back when
        // a retained instance creates its view again.
        if (getArguments() != null) {
            getArguments().putBoolean("isCancel", mCheckEnabled);
            getArguments().putString(titleTag, mTitle);
            getArguments().putString(contentTag, mContent);
            getArguments().putString(this.tag, mTag);
        }
        super.onDestroyView();
    }

    @Override
    public void requestComplete() {
        dismiss();
    }

    /**
     * Builds the arguments read by onActivityCreated. For type 11, a null cancelButton hides the
     * cancel half. For type 12, a null title, secondTitle or content hides that view.
     */
    public Bundle getArgumentsBundle(int type, String title, String secondTitle, String content, String tag,
                                     String okButton, String cancelButton) {
        Bundle bundle = new Bundle();
        bundle.putString(titleTag, title);
        bundle.putInt(this.type, type);
        bundle.putString(contentTag, content);
        bundle.putString(this.tag, tag);
        bundle.putString(this.okButton, okButton);
        bundle.putString(this.cancelButton, cancelButton);
        bundle.putString(this.secondTitle, secondTitle);
        return bundle;
    }

    /**
     * Empty hooks that a subclass can override; each runs after the matching listener.
     */
    public void onOkClicked() {
    }

    public void onCancelClicked() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 获取传递过来的Bundle数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString(titleTag);
            mContent = bundle.getString(contentTag);
            mTag = bundle.getString(this.tag);
            mOkButtonText = bundle.getString(this.okButton);
            mCancelButtonText = bundle.getString(this.cancelButton);
            // Defaults to 0 when absent; 0 selects the default branch, which changes no view
            // except the title text.
            mType = bundle.getInt(this.type);
            mSecondTitle = bundle.getString(this.secondTitle);
        }
        switch (mType) {
            // Type 11 shows only the OK/cancel row, with the cancel half hidden when no cancel
            // text was given; both dividers are hidden and the title's visibility is left
            // unchanged.
            case REQUEST_TYPE:
                mCheckShowBar.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.VISIBLE);
                mJumpLayout.setVisibility(View.GONE);
                mOkView.setText(mOkButtonText);
                if (mCancelButtonText == null) {
                    mCancelLayout.setVisibility(View.GONE);
                } else {
                    mCancelLayout.setVisibility(View.VISIBLE);
                    mCancelView.setText(mCancelButtonText);
                }
                mDivider1.setVisibility(View.GONE);
                if (mSecondTitle != null) {
                    // When centering is off, the second title is left-aligned and can be scrolled.
                    if (!isCenter) {
                        mSecondTitleContent.setGravity(Gravity.LEFT);
                        mSecondTitleContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                    }
                    mSecondTitleContent.setText(mSecondTitle);
                    mSecondTitleContent.setVisibility(View.VISIBLE);
                } else {
                    mSecondTitleContent.setVisibility(View.GONE);
                }
                mDivider2.setVisibility(View.GONE);
                break;

            // Type 10 puts the content in the check bar, replaces the button row with the jump row
            // carrying the OK text, shows both dividers and hides the second title.
            case padPlayType:
                mCheckShowText.setText(mContent);
                mCheckShowBar.setVisibility(View.VISIBLE);
                mButtonLayout.setVisibility(View.GONE);
                // 设置界面显示
                mJumpLayout.setVisibility(View.VISIBLE);
                mJumpTextView.setText(mOkButtonText);
                mDivider1.setVisibility(View.VISIBLE);
                if (!isCenter) {
                    mSecondTitleContent.setGravity(Gravity.LEFT);
                }
                mSecondTitleContent.setVisibility(View.GONE);
                mDivider2.setVisibility(View.VISIBLE);
                // 获取界面上的按钮
                mJumpLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastDoubleClick())
                            return;
                        if (getDialog() != null)
                            getDialog().dismiss();

                        // 进入键的回调
                        if (listener != null) {
                            listener.onOkClicked();
                        }

                        onOkClicked();
                    }
                });

                mCheckShowBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastDoubleClick())
                            return;
                        // Stores true under "dialog" plus the tag, so tag "update" gives the key
                        // "dialogupdate", then dismisses without calling any listener.
                        SPUtils.put(getActivity(), "dialog" + mTag, true);
                        if (getDialog() != null)
                            getDialog().dismiss();
                    }
                });
                break;
            // Type 12 shows both buttons and hides both dividers; the title, second title and
            // content bar each appear only when their text is non-null.
            case REQUEST_WITH_COPY_TYPE:
                mButtonLayout.setVisibility(View.VISIBLE);
                mJumpLayout.setVisibility(View.GONE);
                mDivider1.setVisibility(View.GONE);
                mDivider2.setVisibility(View.GONE);
                if (!isCenter) {
                    mSecondTitleContent.setGravity(Gravity.LEFT);
                }
                mOkView.setText(mOkButtonText);
                mCancelView.setText(mCancelButtonText);
                if (mSecondTitle != null) {
                    mSecondTitleContent.setText(mSecondTitle);
                    mSecondTitleContent.setVisibility(View.VISIBLE);
                    // Tapping the second title copies its current text to the clipboard as plain
                    // text; the toast is shown even when the clipboard service is unavailable.
                    mSecondTitleContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastDoubleClick())
                                return;
                            myClip = ClipData.newPlainText("text", mSecondTitleContent.getText());
                            myClipboard = (ClipboardManager) mActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);

                            if (myClipboard != null) {
                                myClipboard.setPrimaryClip(myClip);
                            }
                            ToastHelper.show("已复制到剪贴板");
                        }
                    });
                } else {
                    mSecondTitleContent.setVisibility(View.GONE);
                }
                if (mContent != null) {
                    mCheckShowText.setText(mContent);
                    mCheckShowBar.setVisibility(View.VISIBLE);
                } else {
                    mCheckShowBar.setVisibility(View.GONE);
                }
                if (mTitle != null) {
                    mTitleContent.setVisibility(View.VISIBLE);
                } else {
                    mTitleContent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Runs for every type, so a title passed in the arguments is set even in the default
        // branch.
        mTitleContent.setText(mTitle);
        if (isTitleBold) {
            mTitleContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setCancelEnabled(boolean checkEnabled) {
        mCheckEnabled = checkEnabled;
    }

    public void setDismissListener(DismissListener listener) {
        this.dismisslistener = listener;
    }

    public void setCancelClickedListener(CancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    public void setOkClickListener(OkClickListener listener) {
        this.listener = listener;
    }

    public void setSecondTitleGravityCenterOrNot(boolean center) {
        this.isCenter = center;
    }

    public void setTitleBold(boolean titleBold) {
        this.isTitleBold = titleBold;
    }

    /**
     * Called from onDismiss after the static flag has been cleared.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public interface CancelClickedListener {
        void onCancelClicked();
    }

    /**
     * Called after the dialog is dismissed by the OK button or by the jump row of type 10.
     */
    public interface OkClickListener {
        void onOkClicked();
    }
}
