/*
 * Bottom-anchored dialog with two actions, reboot and customer service, plus a close icon. A
 * caller can build arguments with getArgumentsBundle to replace the reboot button label, registers
 * a FunctionClickListener, and shows the dialog. initBefore styles the window, inflateView wires
 * the three clicks, and onActivityCreated applies the label once the views are bound. The two
 * action buttons report to the listener and then dismiss, while the close icon only dismisses.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

public class DevRebootDialog extends BaseDialog {
    /**
     * Argument key that getArgumentsBundle writes and onActivityCreated reads for the custom
     * reboot-button label.
     */
    public static final String OK_BUTTON = "OK_BUTTON";
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.icon_close)
    public ImageView iconClose;
    @BindView(R2.id.btn_re_boot)
    public TextView btnReboot;
    @BindView(R2.id.btn_custom_service)
    public TextView btnCustomService;
    public String buttonText;
    public FunctionClickListener functionClickListener;

    /**
     * Only builds a new bundle; the caller must pass it to setArguments before showing, otherwise
     * onActivityCreated finds no arguments and uses the default label.
     */
    public Bundle getArgumentsBundle(String buttonText) {
        Bundle args = new Bundle();
        args.putString(OK_BUTTON, buttonText);
        return args;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.device_dialog_dev_re_boot;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        iconClose.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public final void onNotDoubleClick(View view) {
                dismiss();
            }
        });
        // Both action buttons act only when a listener is set: without one, a tap does nothing and
        // the dialog stays open. With one, the callback runs before the dismiss.
        btnReboot.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public final void onNotDoubleClick(View view) {
                if (functionClickListener != null) {
                    functionClickListener.onReboot();
                    dismiss();
                }
            }
        });
        btnCustomService.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public final void onNotDoubleClick(View view) {
                if (functionClickListener != null) {
                    functionClickListener.onCustomService();
                    dismiss();
                }
            }
        });
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void initBefore() {
        // Each early return leaves the window with its default attributes. requestWindowFeature
        // only takes effect if it is called before the dialog's content is set.
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // Anchors the dialog to the bottom edge at full screen width, with the height fitting the
        // content; the transparent background removes the default dialog frame, so only the layout
        // draws.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //应用进出动画
        window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            buttonText = args.getString(OK_BUTTON);
        }

        // A missing argument, a null string and an empty string all fall back to the built-in
        // label.
        if (TextUtils.isEmpty(buttonText)) {
            btnReboot.setText("重启云手机");
        } else {
            btnReboot.setText(buttonText);
        }
    }

    /**
     * The clicks read this field at tap time, so it must be set before the user presses either
     * action button.
     */
    public void setOnFunctionClickedListener(FunctionClickListener functionClickListener) {
        this.functionClickListener = functionClickListener;
    }

    public interface FunctionClickListener {

        void onReboot();

        void onCustomService();
    }
}
