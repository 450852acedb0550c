/*
 * Shows a dialog with a code field, an obtain button and cancel and ok actions, and hides the
 * obtain button behind a countdown label while a wait is running. Callers build the arguments with
 * getArgumentsBundle, and initOrRestoreState reads the countdown seconds from the bundle it is
 * given. inflateView reads mCountdownSeconds, so that field must be set before it runs; a nonzero
 * value starts the timer, which brings the button back when it finishes. All three clickable views
 * reach onViewClicked, which routes by id. Dismissal hides the soft keyboard and calls the dismiss
 * callback, and destruction cancels any running timer.
 */
package com.baidu.bcpoem.core.transaction.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.BaseTimeCountUtil;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import androidx.annotation.Nullable;

public class TimingDialog extends BaseDialog {

    /**
     * Keys for the hint text and the countdown length; getArgumentsBundle writes them and
     * initOrRestoreState reads them.
     */
    public static final String CONTENT_TAG   = "hint_content";
    public static final String COUNTDOWN_TAG = "countdown";

    @BindView(R2.id.et_code)
    public EditText     mEtCode;
    @BindView(R2.id.obtain_button)
    public Button       mObtainButton;
    @BindView(R2.id.progress)
    public ProgressBar  mProgress;
    @BindView(R2.id.ad_time)
    public TextView     mAdTime;
    @BindView(R2.id.cancel)
    public TextView     mCancelView;
    @BindView(R2.id.ok)
    public TextView     mOkView;
    /**
     * Countdown length in seconds. Zero means no wait, so the obtain button shows at once; any
     * other value is multiplied by 1000 before it goes to the timer.
     */
    public long                mCountdownSeconds;
    /**
     * Kept so onDestroy can cancel the timer; it stays null when no countdown was started.
     */
    public BaseTimeCountUtil countDownTimer;
    /**
     * Optional callbacks. Each one is null-checked before use, so any of them can be left unset.
     */
    public     DismissListener     dismissListener;
    public     OkClickListener     okClickListener;
    public     FunctionClickListener    functionClickListener;

    @Override
    public int getContentLayoutId() {
        return R.layout.transaction_dialog_timing;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Example: a countdown of 60 hides the obtain button, shows mAdTime and passes 60000 as
        // the timer's total; afFinish swaps the two views back.
        if (mCountdownSeconds != 0L) {
            mAdTime.setVisibility(View.VISIBLE);
            mObtainButton.setVisibility(View.GONE);
            // The timer gets mAdTime and the label text to display; afFinish restores the obtain
            // button once the countdown completes.
            countDownTimer = new BaseTimeCountUtil(BaseTimeCountUtil.SECOND, "秒后可重新获取", null, mAdTime, mCountdownSeconds * 1000, 1000) {
                @Override
                public void afFinish() {
                    mAdTime.setVisibility(View.GONE);
                    mObtainButton.setVisibility(View.VISIBLE);
                }
            };
            countDownTimer.start();
        } else {
            // Without a countdown the button is available immediately and the label stays hidden.
            mAdTime.setVisibility(View.GONE);
            mObtainButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initBefore() {
        // requestWindowFeature must be called before the dialog's content is added, or Android
        // throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the window draws no default background
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
        savedInstanceState.getString(CONTENT_TAG);
        // getLong returns 0 when the key is absent, and inflateView treats 0 as no countdown. A
        // null bundle would throw here.
        mCountdownSeconds = savedInstanceState.getLong(COUNTDOWN_TAG);
    }

    /**
     * countDown is in seconds, because inflateView multiplies the stored value by 1000.
     */
    public Bundle getArgumentsBundle(String contentHint, long countDown) {
        Bundle argsBundle = new Bundle();
        argsBundle.putString(CONTENT_TAG, contentHint);
        argsBundle.putLong(COUNTDOWN_TAG, countDown);
        return argsBundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further timer work on mAdTime after the dialog is destroyed; the timer
        // is null when no countdown ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard that mEtCode may have opened, before the caller is notified.
        InputMethodUtil.hideActivitySoftInput(getActivity());
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @OnClick({R2.id.obtain_button, R2.id.cancel, R2.id.ok})
    public void onViewClicked(View view) {
        // A second filter on top of the debouncing listeners: when ClickUtil reports a fast double
        // click, the click is dropped entirely.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Compares against R ids, the same ids TimingDialog_ViewBinding used to find and wire
        // these views.
        int id = view.getId();
        if (id == R.id.obtain_button) {
            if (functionClickListener != null) {
                functionClickListener.onFunctionClick();
            }
        } else if (id == R.id.cancel) {
            // Guarded because getDialog may return null.
            if (getDialog() != null) {
                getDialog().dismiss();
            }

        } else if (id == R.id.ok) {
            mEtCode.getText().toString();
            // Ok only notifies the listener. The dialog stays open unless the listener closes it.
            if (okClickListener != null) {
                okClickListener.onOkClicked();
            }
        }
    }

    public interface OkClickListener {
        void onOkClicked();
    }

    public interface FunctionClickListener {
        void onFunctionClick();
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Each setter replaces the stored callback, and passing null turns that callback off.
     */
    public void setonFunctionClickeListener(FunctionClickListener clickListener) {
        functionClickListener = clickListener;
    }

    public void setOkClickeListener(OkClickListener clickListener) {
        okClickListener = clickListener;
    }

    public void setonDismissListener(DismissListener dismiss) {
        this.dismissListener = dismiss;
    }

}
