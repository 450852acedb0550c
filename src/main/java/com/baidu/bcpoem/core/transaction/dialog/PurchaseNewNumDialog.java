/*
 * A dialog for choosing a purchase quantity from 1 up to a maximum, with a text field, minus and
 * plus buttons, and configurable title and button labels. Callers build the arguments with
 * getArgumentsBundle. onActivityCreated reads them into fields and fills the views, while
 * onSaveInstanceState and onDestroyView write the same fields back so that a re-created view sees
 * the same values. A text watcher clamps typed values above maxNum, and the buttons step by one
 * within 1..maxNum. OK dismisses the dialog and then reports the entered number, or the initial
 * num if the field is blank. A static flag shared by all instances tracks whether a dialog is
 * showing; dismiss and onDismiss both clear it.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.Timer;
import java.util.TimerTask;

import androidx.annotation.Nullable;

public class PurchaseNewNumDialog extends BaseDialog {
    /**
     * Shared by every instance. Nothing in this class sets it to true; callers do so through
     * setDialogShow.
     */
    public static boolean dialogIsShow;
    /**
     * These keys, together with OK_BUTTON and CANCEL_BUTTON, are used alike for the arguments
     * bundle, the saved-state bundle and the write-back in onDestroyView.
     */
    public static final String TITLE_TAG = "title";
    public static final String NUM_TAG = "num";
    public static final String MAX_NUM_TAG = "maxNum";
    @BindView(R2.id.title_content)
    public TextView titleContent;
    @BindView(R2.id.cancel)
    public TextView cancelView;
    @BindView(R2.id.ok)
    public TextView okView;
    @BindView(R2.id.et_input)
    public EditText etInput;
    public OnOkClickedListener okClickedListener;
    public OnCancelClickedListener cancelClickedListener;
    public OnDismissListener dismissListener;

    /**
     * This is the initial quantity from the arguments, and editing never updates it. OK falls back
     * to it only when the field is empty.
     */
    public int num;
    /**
     * It is 0 when the arguments are missing or lack the key. In that case the watcher resets any
     * typed positive value to 0.
     */
    public int maxNum;
    public String title;
    public static final String OK_BUTTON = "OK_BUTTON";
    public static final String CANCEL_BUTTON = "CANCEL_BUTTON";


    public static boolean isDialogIsShow() {
        return dialogIsShow;
    }

    public static void setDialogShow(boolean dialogIsShow) {
        PurchaseNewNumDialog.dialogIsShow = dialogIsShow;
    }

    public String okText;
    public String cancelText;

    @Override
    public void dismiss() {
        // Clears the shared flag before the base dismissal. onDismiss clears it again once the
        // window closes.
        setDialogShow(false);
        super.dismiss();
    }

    /**
     * 参数集合
     */
    public Bundle getArgumentsBundle(String title, int num, int maxNum, String ok, String cancel) {
        // The result takes effect only once the caller sets it as the fragment's arguments,
        // because onActivityCreated reads getArguments().
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_TAG, title);
        bundle.putInt(NUM_TAG, num);
        bundle.putInt(MAX_NUM_TAG, maxNum);
        bundle.putString(OK_BUTTON, ok);
        bundle.putString(CANCEL_BUTTON, cancel);
        return bundle;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_dialog_purchase_new_num;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 监听文本框内容修改事件
                if (s.length() != 0) {
                    // For example, with maxNum 5, typing 7 makes the text "57" or "7", and the
                    // watcher replaces it with "5" and moves the cursor to the end. That setText
                    // runs this watcher again, but 5 is not above 5, so the recursion stops.
                    int i1 = Integer.valueOf(s.toString());
                    if (i1 > maxNum) {
                        etInput.setText(String.valueOf(maxNum));
                        etInput.setSelection(etInput.getText().length());
                    }
                }
            }
        });
    }

    @Override
    public void initBefore() {
        //隐藏标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            //透明背景，宽度自适应内容
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their current values, such as those kept by the
        // retained instance.
        if (bundle != null) {
            title = bundle.getString(TITLE_TAG);
            num = bundle.getInt(NUM_TAG);
            maxNum = bundle.getInt(MAX_NUM_TAG);
            okText = bundle.getString(OK_BUTTON);
            cancelText = bundle.getString(CANCEL_BUTTON);
        }
        titleContent.setText(title);
        // Empty or null labels fall back to the default confirm and cancel texts.
        if (TextUtils.isEmpty(okText)) {
            okView.setText("确认");
        } else {
            okView.setText(okText);
        }
        if (TextUtils.isEmpty(cancelText)) {
            cancelView.setText("取消");
        } else {
            cancelView.setText(cancelText);
        }

        // A num below 1, including 0 when the argument is missing, shows as 1.
        if (num < 1) {
            etInput.setText("1");
        } else {
            etInput.setText("" + num);
            etInput.setSelection(etInput.getText().length());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Retaining the instance keeps these fields alive across configuration changes while the
        // view is re-created.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        // Only the title is restored from saved state. The other values return through the
        // arguments bundle written in onDestroyView.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE_TAG);
        }
    }

    @Override
    public void onDestroyView() {
        // Writes the fields back into the arguments so that the next onActivityCreated reads the
        // same values again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putString(TITLE_TAG, title);
            bundle.putInt(NUM_TAG, num);
            bundle.putInt(MAX_NUM_TAG, maxNum);
            bundle.putString(OK_BUTTON, okText);
            bundle.putString(CANCEL_BUTTON, cancelText);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss listener runs after every dismissal of the window, whether it came from a
        // button, requestComplete or elsewhere.
        super.onDismiss(dialog);
        setDialogShow(false);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString(TITLE_TAG, title);
            outState.putInt(NUM_TAG, num);
            outState.putInt(MAX_NUM_TAG, maxNum);
            outState.putString(OK_BUTTON, okText);
            outState.putString(CANCEL_BUTTON, cancelText);
        }
    }

    /**
     * 按键点击事件
     *
     * @param view
     */
    @OnClick({R2.id.cancel, R2.id.ok, R2.id.iv_minus, R2.id.iv_plus})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.cancel) {//关闭弹窗
            // ClickUtil drops a second tap that comes too fast. The dialog is dismissed before the
            // cancel listener is told.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            if (cancelClickedListener != null) {
                cancelClickedListener.onCancelClicked();
            }
        } else if (view.getId() == R.id.ok) {//确定提交
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            // For example, with num 3 and an empty field, it calls onOkClicked(3). A typed value
            // is passed as entered, so "0" is reported as 0, since only the watcher's upper cap
            // applies.
            if (okClickedListener != null && etInput != null) {
                //输入为空时使用初始数量
                int number = 0;
                if (etInput.getText().toString().equals("")) {
                    number = num;
                } else {
                    number = Integer.valueOf(etInput.getText().toString());
                }
                okClickedListener.onOkClicked(number);
            }
        } else if (view.getId() == R.id.iv_minus) {//减号
            if (etInput == null) {
                return;
            }
            etInput.clearFocus();
            // An empty field becomes 1. Otherwise the value drops by one with a floor of 1, so 4
            // becomes 3 and 1 stays 1.
            int number = 1;
            if (!etInput.getText().toString().equals("")) {
                number = Integer.valueOf(etInput.getText().toString());
                number--;
                if (number < 1) {
                    number = 1;
                }
            }
            etInput.setText("" + number);
            etInput.setSelection(etInput.getText().length());
        } else if (view.getId() == R.id.iv_plus) {//加号
            if (etInput == null) {
                return;
            }
            etInput.clearFocus();
            // An empty field becomes 1. Otherwise the value rises by one, capped at maxNum: with
            // maxNum 5, 4 becomes 5 and 5 stays 5. The watcher still applies the cap to the new
            // text.
            int number = 1;
            if (!etInput.getText().toString().equals("")) {
                number = Integer.valueOf(etInput.getText().toString());
                number++;
                if (number > maxNum) {
                    number = maxNum;
                }
            }
            etInput.setText("" + number);
            etInput.setSelection(etInput.getText().length());
        }

    }

    @Override
    public void requestComplete() {
        // It dismisses only while the fragment is attached to an activity.
        if (getActivity() != null) {
            dismiss();
        }
    }

    /**
     * 设置确认按钮回调
     *
     * @param okClickedListener
     */
    public void setOkClickedListener(OnOkClickedListener okClickedListener) {
        this.okClickedListener = okClickedListener;
    }

    /**
     * 设置取消按钮回调
     *
     * @param cancelClickedListener
     */
    public void setOnCancelClickedListener(OnCancelClickedListener cancelClickedListener) {
        this.cancelClickedListener = cancelClickedListener;
    }

    /**
     * 设置弹窗消失回调
     *
     * @param listener
     */
    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Receives the quantity chosen when OK is pressed, after the dialog has been dismissed.
     */
    public interface OnOkClickedListener {
        void onOkClicked(int num);
    }

    public interface OnCancelClickedListener {
        void onCancelClicked();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * 弹出软键盘
     */
    public void showSoftInput() {
        if (etInput == null) {
            return;
        }
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        // The keyboard is requested 1100 ms after focus, on the Timer's own thread. The timer
        // cancels itself on its single run, so its thread ends after that one call.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // Unbinding nulls etInput, so a dialog torn down during the delay skips the
                // keyboard request.
                if (etInput == null) {
                    return;
                }
                InputMethodManager inputManager = (InputMethodManager) (etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                inputManager.showSoftInput(etInput, 0);
            }
        }, 1100);
    }
}
