/*
 * A confirm dialog for deleting a logged-in device, shown docked at the bottom of the screen at
 * full width. Cancel only closes it. OK closes it and then calls listener.onConfirm. Both buttons
 * ignore rapid repeat taps through ClickUtil. The binding class routes clicks on both views to
 * onViewClicked, which tells them apart by view id.
 */
package com.baidu.bcpoem.core.user.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

/****************************************************************************
 * @description 删除登录过的机器确认弹窗
 ****************************************************************************/
public class DelLoginMachineDialog extends BaseDialog {

    /**
     * Filled in by DelLoginMachineDialog_ViewBinding.
     */
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;

    @Override
    public int getContentLayoutId() {
        return R.layout.user_dialog_del_login_machine;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initBefore() {
        // Android requires the title feature to be removed before the dialog's content is added.
        // The transparent background lets the layout's own shape show.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.tv_ok) {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }

            if (getDialog() != null) {
                getDialog().dismiss();
            }

            // Confirm runs after the dismiss; if no listener is set, OK only closes the dialog.
            if (listener != null) {
                listener.onConfirm();
            }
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
        // Pins the window to the bottom edge at full width with the content's height, and applies
        // the bottom slide-in animation style.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        // Lets the back key close the dialog; that path does not call the listener.
        setCancelable(true);
    }

    //删除确认监听
    public interface DeleteConfirmListener {
        void onConfirm();
    }

    /**
     * Set by the caller before showing; it is the only way a confirmed delete reaches outside
     * code.
     */
    public DeleteConfirmListener listener;
}
