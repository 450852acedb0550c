/*
 * Shows a confirmation dialog with cancel and OK actions and a checkbox whose state is stored in
 * shared preferences under "dialog_replace_pad" and passed to a ConfirmListener. inflateView loads
 * the stored state, and onViewClicked saves it again on OK. initBefore and setWindow give the
 * window a transparent background and size it to the screen width minus a fixed margin.
 * buildArguments packs pad type and grade into the bundle keys that initOrRestoreState reads.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import androidx.annotation.Nullable;

/**
 * <pre>
 * description: 替换云机提示弹框
 *
 * </pre>
 */

public class ReplacePadDialog extends BaseDialog {

    @BindView(R2.id.check_box)
    public CheckBox mCheckBox;
    @BindView(R2.id.check_show_bar)
    public LinearLayout mCheckShowBar;
    @BindView(R2.id.tv_cancel)
    public TextView mCancelView;
    @BindView(R2.id.tv_ok)
    public TextView mOkView;

    /**
     * Set by the caller before OK is pressed; when null, OK still dismisses and saves the checkbox
     * state but notifies no one.
     */
    public ConfirmListener callback;

    /***************************Implements View*****************************/

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_dialog_replace_pad;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle arguments) {
        // The toggle row is hidden, so the stored checkbox value is shown and submitted as it is
        // unless it is changed some other way; the preference defaults to true when it has never
        // been written.
        mCheckShowBar.setVisibility(View.GONE);
        Boolean isCheck = (Boolean) CCSPUtil.get(SingletonHolder.application, "dialog_replace_pad", true);
        mCheckBox.setChecked(isCheck);
    }

    /**************************Implements Data********************************/

    @Override
    public final void initOrRestoreState(Bundle instanceState) {
        String padType = instanceState.getString("padType");
        String padGrade = instanceState.getString("padGrade");
    }

    public final Bundle buildArguments(String padType, String padGrade) {
        Bundle args = new Bundle();
        args.putString("padType", padType);
        args.putString("padGrade", padGrade);
        return args;
    }

    /**************************Events********************************/

    @OnClick({R2.id.check_show_bar, R2.id.tv_cancel, R2.id.tv_ok})
    public void onViewClicked(View view) {
        // ClickUtil.isFastDoubleClick gates all three actions, on top of the debouncing in the
        // generated binding.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.check_show_bar) {
            mCheckBox.setChecked(!mCheckBox.isChecked());
        } else if (id == R.id.tv_cancel) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.tv_ok) {
            // OK dismisses first, then saves the checkbox, then calls back with that same value,
            // so the next inflateView starts from the state chosen here.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            boolean isCheck = mCheckBox.isChecked();
            CCSPUtil.put(SingletonHolder.application, "dialog_replace_pad", isCheck);
            if (callback != null) {
                callback.onConfirm(isCheck);
            }
        }
    }

    @Override
    public final void initBefore() {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
    }

    @Override
    public final void setWindow() {
        super.setWindow();
        // Width is the screen width minus 74 dp: on a 1080 px wide screen at density 3, 74 dp is
        // 222 px, leaving an 858 px window; height keeps whatever the window attributes already
        // hold.
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(dm.widthPixels - DpToPxUtil.dip2px(SingletonHolder.application, 74.0F), getDialog().getWindow().getAttributes().height);
        }
    }

    /**
     * Receives the checkbox state at the moment OK was pressed, which is also the value just
     * written to preferences.
     */
    public interface ConfirmListener {
        void onConfirm(boolean isCheck);
    }
}
