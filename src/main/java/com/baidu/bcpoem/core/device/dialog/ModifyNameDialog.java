/*
 * Bottom-anchored rename dialog that shows a title and an editable name prefilled from its
 * arguments, and passes the trimmed new name to an OnOkClickListener only when it is non-empty and
 * differs from the original. Title, name, hints and button labels go in through the Bundle built
 * by getArgumentsBundle and are applied in onActivityCreated. Title and name are also written back
 * to the arguments when the view is destroyed and to saved state, so a recreated view shows the
 * same values. A TextWatcher caps input by a weighted length and hides the error line on every
 * edit. The static isDialogShow flag is cleared in dismiss and onDismiss, and onDismiss also hides
 * the keyboard and notifies an optional OnDismissListener.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bcpoem.libcommon.commonutil.StringHelper;
import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

/**
 * 修改名称窗口
 */
public class ModifyNameDialog extends BaseDialog {


    /**
     * Static, so every instance shares it; in this code it is set true only through setDialogShow
     * and cleared on dismissal, which lets callers check whether a rename dialog is already up.
     */
    public static boolean isDialogShow = false;
    public TextView titleView, tipsView, okView, cancelView;
    /**
     * Bundle keys used by getArgumentsBundle, onActivityCreated, onCreate, onSaveInstanceState and
     * onDestroyView; each key must stay the same across all of them or values stop round-tripping.
     */
    public static final String CONTENT_TAG = "content";
    public static final String TITLE_TAG = "title";
    public static final String EDIT_HINT_TAG = "EDIT_HINT_TAG";
    public static final String IS_EMPTY_HINT = "IS_EMPTY_HINT";
    public OnOkClickListener okClickListener;
    public OnCancelClickedListener cancelClickedListener;
    public String title;
    /**
     * The original name: the OK handler rejects input equal to it, and typing never overwrites it.
     */
    public String content;
    public String okButtonText;
    public String cancelButtonText;
    public EditText editText;
    public String editHint;
    /**
     * Error text for an empty name; when null or empty the built-in default message is shown
     * instead.
     */
    public String emptyHint;
    public static final String OK_BUTTON = "OK_BUTTON";
    public static final String CANCEL_BUTTON = "CANCEL_BUTTON";


    /**
     * Weighted limit checked by the TextWatcher, not a plain character count: characters from code
     * 32 to 'z' that StringHelper.punctuationFormat does not flag count 1, all others count 2, so
     * 16 allows at most 8 Chinese characters.
     */
    public int maxLength = 16;

    public OnDismissListener dismissListener;

    public ModifyNameDialog() {
    }


    public static boolean isDialogShow() {
        return isDialogShow;
    }

    /**
     * Builds the arguments that onActivityCreated reads; any value may be null, because empty
     * button labels fall back to defaults and an empty hint is simply not applied.
     */
    public Bundle getArgumentsBundle(String title, String content, String editHint, String emptyHint, String okButtonText, String cancelButtonText) {
        Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putString(CONTENT_TAG, content);
        args.putString(EDIT_HINT_TAG, editHint);
        args.putString(IS_EMPTY_HINT, emptyHint);
        args.putString(OK_BUTTON, okButtonText);
        args.putString(CANCEL_BUTTON, cancelButtonText);
        return args;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.device_dialog_modify_name;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        okView = (TextView) mRootView.findViewById(R.id.tv_ok);
        cancelView = (TextView) mRootView.findViewById(R.id.tv_cancel);
        titleView = (TextView) mRootView.findViewById(R.id.title_content);
        editText = (EditText) mRootView.findViewById(R.id.msg_content);
        tipsView = (TextView) mRootView.findViewById(R.id.tips);
        ImageView clear = (ImageView) mRootView.findViewById(R.id.clear_content);
        // Setting null text fires the TextWatcher, which also hides any error tip.
        clear.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                editText.setText(null);
            }
        });
        okView.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                // Without an OK listener the button does nothing, not even validation.
                if (null != okClickListener) {
                    // The trimmed text is both what is checked and what is passed on, so "  abc "
                    // is delivered as "abc".
                    String text = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        if (text.equals(content)) {
                            tipsView.setText("不能与原名称相同");
                            tipsView.setVisibility(View.VISIBLE);
                        } else {
                            // The dialog stays open after the callback; the caller closes it, for
                            // example through requestComplete.
                            okClickListener.onOkClicked(text);
                        }
                    } else {
                        if (TextUtils.isEmpty(emptyHint)) {
                            tipsView.setText("名称不能为空");
                            tipsView.setVisibility(View.VISIBLE);
                        } else {
                            tipsView.setText(emptyHint);
                            tipsView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        cancelView.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public void onNotDoubleClick(View v) {
                if (null != getDialog()) {
                    getDialog().dismiss();
                }
                if (null != cancelClickedListener) {
                    cancelClickedListener.onCancelClicked();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including the clear button and the truncation below, hides the error
                // tip.
                tipsView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 英文字符计1，其他字符计2，超出最大长度时截断
                String temp = s.toString();
                // Worked example with maxLength 16: fifteen letters that count 1 each followed by
                // one Chinese character give 17 at index 15, so the text is cut back to the
                // fifteen letters.
                int len = 0;
                for (int i = 0; i < temp.length(); i++) {
                    char char1 = temp.charAt(i);
                    if (char1 >= 32 && char1 <= 'z' && !StringHelper.punctuationFormat(String.valueOf(char1))) {
                        len++;
                    } else {
                        len += 2;
                    }
                    if (len > maxLength) {
                        // Keeps only the characters before i, the one that pushed the count over;
                        // setText fires this watcher again, but the shorter text is within the
                        // limit, so no further cut happens. The cursor is then put at the end of
                        // the shortened text.
                        String str = s.subSequence(0, i).toString();
                        editText.setText(str);
                        editText.setSelection(str.length());
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void requestComplete() {
        // Goes through the overridden dismiss, so isDialogShow is cleared as well.
        dismiss();
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void initBefore() {
        // requestWindowFeature has to be called before the dialog's content view is set; the
        // transparent background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getDialog().getWindow()) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard so it does not stay up after the dialog closes; when no view in
        // the activity has focus a new View supplies the window token. Any exception is only
        // logged so the dismissal still completes.
        try {
            Activity activity = getActivity();
            if (activity != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != inputMethodManager) {
                    View currentFocus = activity.getCurrentFocus();
                    if (null == currentFocus) {
                        currentFocus = new View(activity);
                    }
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
        }
        // The flag reset and listener call come after the superclass handling, and they also cover
        // closes by back press, which do not pass through dismiss().
        super.onDismiss(dialog);
        isDialogShow = false;
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }
    }

    public static void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }

    /**
     * Updates both the EditText's ems and the weighted limit used by the TextWatcher; before
     * inflateView has run, only the limit is stored. The new limit applies from the next edit, so
     * existing longer text is not cut at once.
     */
    public void setEtMaxLength(int maxLenght) {
        if (editText != null) {
            editText.setMaxEms(maxLenght);
        }
        this.maxLength = maxLenght;
    }

    /**
     * Shows the given error in the tips line, where the next edit hides it again; does nothing
     * before the views exist.
     */
    public void setFailText(String ferror) {
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(ferror);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read here, after onCreate, so when present they override values restored
        // from saved state; onDestroyView keeps title and content in them current.
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString(TITLE_TAG);
            content = bundle.getString(CONTENT_TAG);
            okButtonText = bundle.getString(OK_BUTTON);
            cancelButtonText = bundle.getString(CANCEL_BUTTON);
            editHint = bundle.getString(EDIT_HINT_TAG);
            emptyHint = bundle.getString(IS_EMPTY_HINT);
        }
        titleView.setText(title);
        if (null != content) {
            // The name is shown trimmed, with the cursor placed after it.
            editText.setText(content.trim());
            editText.setSelection(editText.getText().toString().trim().length());
        }
        // Missing or empty button labels fall back to 确认 and 取消.
        if (TextUtils.isEmpty(okButtonText)) {
            okView.setText("确认");
        } else {
            okView.setText(okButtonText);
        }
        if (TextUtils.isEmpty(cancelButtonText)) {
            cancelView.setText("取消");
        } else {
            cancelView.setText(cancelButtonText);
        }
        if (!TextUtils.isEmpty(editHint)) {
            editText.setHint(editHint);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setRetainInstance(true) keeps this instance, including its listener fields, across
        // activity recreation; the saved-state restore below covers a fresh instance.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // Button labels are not restored here; they return only through the arguments.
        if (null != savedInstanceState) {
            content = savedInstanceState.getString(CONTENT_TAG);
            title = savedInstanceState.getString(TITLE_TAG);
            editHint = savedInstanceState.getString(EDIT_HINT_TAG);
            emptyHint = savedInstanceState.getString(IS_EMPTY_HINT);
        }
    }

    @Override
    public void onDestroyView() {
        // Writes title and content back to the arguments so the next onActivityCreated on this
        // retained instance shows the same values; content is still the original name, not the
        // edited text.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString(TITLE_TAG, title);
            bundle.putString(CONTENT_TAG, content);
        }
        super.onDestroyView();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the four strings that onCreate restores; button labels are not included.
        super.onSaveInstanceState(outState);
        if (null != outState) {
            outState.putString(TITLE_TAG, title);
            outState.putString(CONTENT_TAG, content);
            outState.putString(EDIT_HINT_TAG, editHint);
            outState.putString(IS_EMPTY_HINT, emptyHint);
        }
    }


    @Override
    public void setWindow() {
        if (getDialog() == null) {
            return;
        }
        if (getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        setCancelable(true);
    }

    /**
     * The listener receives only a trimmed, non-empty name that differs from the original.
     */
    public void setOkClickListener(OnOkClickListener cancelClickedListener) {
        this.okClickListener = cancelClickedListener;
    }

    public void setCancelClickedListener(OnCancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    public interface OnOkClickListener {
        void onOkClicked(String content);
    }


    public interface OnCancelClickedListener {
        void onCancelClicked();
    }


    /**
     * Called from onDismiss after isDialogShow has been cleared.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        isDialogShow = false;
        super.dismiss();
    }
}
