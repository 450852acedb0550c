/*
 * Shows a full-width dialog pinned to the bottom of the screen, in which a second action, the
 * close-screen-share TextView, is shown or hidden by shareScreenFlag. The flag arrives through
 * setArguments, which hands any non-null Bundle to initOrRestoreState to read "isShareScreen".
 * inflateView reads the flag afterwards, so arguments must be set before the view is built.
 * onAttach keeps the Context that inflateView and initBefore rely on. setWindow sets gravity,
 * size, a transparent background, the slide animation and cancelability. A click on icon_close
 * dismisses the dialog.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.content.Context;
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
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class ScreenShareDialog extends BaseDialog {
    @BindView(R.id.tv_close_screen_share)
    public TextView tvCloseScreenShare;//关闭屏幕

    /**
     * Only 0 hides the close button; any other value, such as 1 or 5, shows it.
     */
    public int shareScreenFlag; //0 显示分享屏幕 1显示分享屏幕 和 关闭分享屏幕
    public Context context;


    @Override
    public int getContentLayoutId() {
        return R.layout.device_dialog_screen_share;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Until onAttach has stored a context the visibility is left as the layout defines it.
        if (context == null) return;


        if(shareScreenFlag==0){
            tvCloseScreenShare.setVisibility(View.GONE);
        }else{
            tvCloseScreenShare.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void initBefore() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.device_dialog_bg)));
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 for a missing key, so a Bundle without "isShareScreen" keeps the
        // close button hidden; the Bundle itself must be non-null, which setArguments checks
        // before calling here.
        shareScreenFlag = savedInstanceState.getInt("isShareScreen");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.icon_close, R.id.tv_screen_share,  R.id.tv_close_screen_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.icon_close) {//关闭
            dismiss();
        } 
    }


    @Override
    public void setArguments(Bundle args) {
        // A failure in super.setArguments is only printed, so the flag is still read from args
        // below even when the framework rejected them.
        try {
            super.setArguments(args);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());

        }
        if (args != null) {
            initOrRestoreState(args);
        }
    }

    @Override
    public void setWindow() {
        // Before the dialog or its window exists there is nothing to style, so each check returns
        // early.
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
        // Pins the dialog to the bottom edge at full screen width, with its height following the
        // content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Colour 0 is fully transparent ARGB, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.base_ui_style_anim_dialog_bottom);
        // A cancelable dialog can also be closed with the back key, not just with icon_close.
        this.setCancelable(true);
    }


}
