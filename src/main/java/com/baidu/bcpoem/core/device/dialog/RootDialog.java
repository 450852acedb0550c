/*
 * Shows a bottom-anchored dialog asking whether to turn Root permission on or off, with the title,
 * message and confirm label all chosen from rootMode. initOrRestoreState reads rootMode from the
 * "rootStatus" bundle entry. inflateView then sets the texts and click handlers, and initBefore
 * styles the window as a full-width sheet with the bottom dialog animation style.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.libcommon.listener.OnNotDoubleClickListener;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import androidx.annotation.Nullable;

/**
 * <pre>
 * description: root状态修改弹框
 *
 * </pre>
 */

public class RootDialog extends BaseDialog {
    //1 关闭弹框，其余为开启弹框
    public int rootMode;

    @BindView(R2.id.msg_content)
    public TextView msgContent;
    @BindView(R2.id.cancel)
    public TextView cancelView;
    @BindView(R2.id.ok)
    public TextView okView;
    @BindView(R2.id.title_content)
    public TextView titleContent;

    /***************************Implements View*****************************/
    @Override
    public final int getContentLayoutId() {
        return R.layout.device_dialog_root;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle arguments) {
        // Being cancelable lets the back key dismiss the dialog, as the cancel label does.
        setCancelable(true);
        okView.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public final void onNotDoubleClick(View v) {
                // 确认点击不做任何处理
            }
        });

        cancelView.setOnClickListener(new OnNotDoubleClickListener() {
            @Override
            public final void onNotDoubleClick(View v) {
                dismiss();
            }
        });
        // Only rootMode 1 selects the closing wording; 0, the default when nothing was restored,
        // and any other value select the opening wording, and the title and confirm label always
        // match.
        titleContent.setText(rootMode == 1 ? "关闭Root权限" : "开启Root权限");
        msgContent.setText(String.format("%s云手机Root权限需要重启云手机才能生效，是否立刻重启修改", rootMode == 1 ? "关闭" : "开启"));
        okView.setText(rootMode == 1 ? "关闭Root权限" : "开启Root权限");
    }

    /**************************Implements Data********************************/
    @Override
    public final void initOrRestoreState(Bundle instanceState) {
        // A null bundle leaves rootMode as it was, and a bundle without "rootStatus" yields 0,
        // which shows the opening texts.
        if (instanceState != null) {
            rootMode = instanceState.getInt("rootStatus");
        }
    }

    //region common
    @Override
    public final void initBefore() {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            // The no-title feature is requested before this check, so it still applies when the
            // window or activity is missing; only the layout and style steps are skipped.
            if (window == null || getActivity() == null) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(0));
            // 添加弹出动画
            window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        }
    }
    //endregion common
}
