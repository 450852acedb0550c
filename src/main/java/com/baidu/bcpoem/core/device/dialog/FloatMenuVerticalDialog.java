/*
 * A full-screen, transparent dialog that shows the play screen's floating control menu. It grows
 * out of the floating view's position and shrinks back into it, using the coordinates from
 * PlayActivity reached through FloatMenuPresenterImpl. inflateView reads the arguments made by
 * buildArguments. From them it sets the menu's rotation, the visible items, the enabled state
 * driven by the mount state, the stored quality label and the pad and line names. Clicks go to the
 * presenter or the play activity, while updateNetworkDelay and updateFps refresh the network
 * readout. The host must be an Activity, and presenter must be a FloatMenuPresenterImpl set before
 * the view is inflated, because every use casts it without a check.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.packagesdk.R;

import floatmenu.FloatMenuPresenter;
import floatmenu.FloatMenuPresenterImpl;

import listener.BackKeyListener;

import tm.LineNameFormatter;

import screen.ScreenUtil;

/**
 * dxva浮窗菜单对话框
 *
 */
public class FloatMenuVerticalDialog extends BaseDialog implements BackKeyListener.AnimatedDialog, VideoQualityDialog.QualityListener {

    /**
     * Root panel of the menu; setRotation, the entry and exit animations and setDialogRotation all
     * move, scale or turn this view as one unit.
     */
    @BindView(4153)
    public View rlDialogContainer;
    @BindView(3845)
    public View llMore;
    @BindView(3781)
    public View llBottomFunc1;
    @BindView(3782)
    public View llBottomFunc2;

    @BindView(4559)
    public View vOther;
    /**
     * Shows the formatted line name; updateNetworkDelay later appends the current delay and
     * recolours the text and background by delay level.
     */
    @BindView(4519)
    public TextView tvLine;
    @BindView(4548)
    public TextView tvNetWorkSpeedVertical;
    @BindView(4545)
    public TextView tvNetWorkFpsVertical;
    @BindView(4602)
    public TextView tvQualityTitleVertical;
    @BindView(4603)
    public TextView tvQualityVertical;
    @BindView(4446)
    public TextView tvCurrentPadName;
    @BindView(3895)
    public RelativeLayout llSwitchPad;
    @BindView(4495)
    public TextView tvFloatMenuTaskVertical;
    @BindView(4489)
    public TextView tvFloatMenuHomeVertical;
    @BindView(4485)
    public TextView tvFloatMenuBackVertical;
    @BindView(3794)
    public View rlCustomServiceItem;
    @BindView(3846)
    public View rlMoreAndExitItem;

    @BindView(4142)
    public View rlControlModeItem;

    /**
     * Receives one of the six cached network bitmaps, picked by Wi-Fi versus mobile data and by
     * delay level.
     */
    @BindView(3500)
    public ImageView iconNetWorkSpeedVertical;
    //菜单
    @BindView(3606)
    public ImageView ivFloatMenuTaskVertical;
    @BindView(3726)
    public View layoutMenuVertical;
    //主页
    @BindView(3600)
    public ImageView ivFloatMenuHomeVertical;
    @BindView(3724)
    public View layoutHomeVertical;
    //返回
    @BindView(3596)
    public ImageView ivFloatMenuBackVertical;
    @BindView(3719)
    public View layoutBackVertical;

    @BindView(4726)
    public View vDivider;

    /**
     * Bitmap cache filled lazily by updateNetworkDelay: each icon is decoded on its first use and
     * reused on later calls, and a recycled bitmap is not displayed.
     */
    public Bitmap wifiSmoothIcon;
    public Bitmap flowSmoothIcon;
    public Bitmap wifiSlowIcon;
    public Bitmap flowSlowIcon;
    public Bitmap wifiBlockIcon;
    public Bitmap flowBlockIcon;

    /**
     * Set in onAttach; inflateView returns early while this is still null.
     */
    public Context context;
    /**
     * Every call site casts this to FloatMenuPresenterImpl, so another FloatMenuPresenter
     * implementation fails with ClassCastException.
     */
    public FloatMenuPresenter presenter;
    //设备名称与线路名称
    public String padName,lineName;
    //设备挂载状态
    public Integer mountState;    

    @Override
    public int getContentLayoutId() {
        return R.layout.device_play_float_menu_dxva_vertical;
    }

    @Override
    public void setWindow() {
        // Uses the host activity's display size, so the dialog covers the whole screen and the
        // container can animate from anywhere on it.
        DisplayMetrics dm = new DisplayMetrics();
        //获取窗口大小
        if (mActivity != null)
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置窗口大小为实际屏幕大小
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void initBefore() {
        // No title bar and a fully transparent window background, so only the layout's own views
        // are visible over the play screen.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without an attached context, none of the state below is applied and the entry animation
        // does not run.
        if (context == null){
            return;
        }   
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle != null){
            padName = argumentsBundle.getString("padName");
            lineName = argumentsBundle.getString("lineName");
            mountState = argumentsBundle.getInt("mountState");
            String padGrade = argumentsBundle.getString("padGrade");

            //dialog方向
            int direction = argumentsBundle.getInt("direction");
            // View.setRotation takes degrees, so a direction of 90 turns the whole menu a quarter
            // turn clockwise.
            rlDialogContainer.setRotation(direction);
            //设置各功能显示/隐藏
            rlCustomServiceItem.setVisibility(View.GONE);
            rlControlModeItem.setVisibility(View.VISIBLE);
            rlMoreAndExitItem.setVisibility(View.VISIBLE);
            layoutMenuVertical.setVisibility(View.VISIBLE);
            layoutHomeVertical.setVisibility(View.VISIBLE);
            layoutBackVertical.setVisibility(View.VISIBLE);
            llBottomFunc1.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.VISIBLE);
            vOther.setVisibility(View.VISIBLE);
            llSwitchPad.setVisibility(View.VISIBLE);
              
            // Quality, menu, home and back work only for mount state 2 or null; any other value
            // disables them and shows gray icons and text.
            if (mountState == null || mountState == 2) {
                setQualityEnabled(true);
                setMenuEnabled(true);
                setHomeEnabled(true);
                setBackEnabled(true);
            } else {
                setQualityEnabled(false);
                setMenuEnabled(false);
                setHomeEnabled(false);
                setBackEnabled(false);
            }
            //更新设备画质
            if (mountState == null || mountState == 2) {
                // The preference key is the stored userId (default 0L) followed by
                // "radioGroupChecked". For example, user 42 reads key "42radioGroupChecked", and
                // with nothing stored it reads index 2, which shows 高速. Indexes outside 0 to 3
                // show 自动.
                int qualityCheckedId = (int) CCSPUtil.get(context, CCSPUtil.get(context, "userId", 0L) + "radioGroupChecked", 2);
                String qualityText;
                switch (qualityCheckedId) {
                    case 0:
                        qualityText = "高清";
                        break;
                    case 1:
                        qualityText = "普通";
                        break;
                    case 2:
                        qualityText = "高速";
                        break;
                    case 3:
                        qualityText = "极速";
                        break;
                    default:
                        qualityText = "自动";
                        break;
                }
                tvQualityVertical.setText(qualityText);
            }
            tvCurrentPadName.setText(padName);
            tvLine.setText(LineNameFormatter.getInstance().format(lineName));
        }
        // The entry animation runs whether or not arguments were given. It starts at the float
        // view's offset from the screen centre at scale 0 and reaches offset 0 and scale 1 after
        // 300 ms. For example, a float view at (100, 200) on a 1080×1920 screen starts at
        // translation (-440, -760).
        float[] floatViewPosition = ((FloatMenuPresenterImpl) presenter).playActivity.getFloatViewPosition();
        float backAnimationX = floatViewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2f;
        float backAnimationY = floatViewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2f;
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(rlDialogContainer, "TranslationY", backAnimationY, 0);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(rlDialogContainer, "TranslationX", backAnimationX, 0);
        ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(rlDialogContainer, "scaleY", 0, 1f);
        ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(rlDialogContainer, "scaleX", 0, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2Y, objectAnimator2X);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public void onAttach(Context context) {
        // Keeps the context for preference reads and bitmap decoding; the cast assumes the host
        // context is an Activity.
        super.onAttach(context);
        this.context = context;
        this.mActivity = (Activity) context;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Tells the presenter the menu has closed. This fires both for a plain dismiss and after
        // dismissWithAnimation ends.
        if (presenter != null) ((FloatMenuPresenterImpl) presenter).onMenuDismissed();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The superclass call creates the dialog, so getDialog() is available for the window setup
        // below.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //不可获取焦点
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new BackKeyListener(this));
        return inflater;
    }

    @OnClick({3794, 3809, 3861, 4536, 3726, 3724, 3719, 3454, 4153, 3845, 4519, 4446})
    public void onViewClicked(View view){
        // A click that ClickUtil reports as a fast repeat is dropped, and all clicks are ignored
        // while no presenter is set.
        if (ClickUtil.isFastDoubleClick(100)) return;
        if (presenter == null) return;
        int id = view.getId();
        if (id == R.id.ll_custom_service
        ) {
            //客服入口在此菜单中无操作
        }else if(id == R.id.ll_exit_vertical){
            ((FloatMenuPresenterImpl) presenter).playActivity.onClickExitControl();
        }
        else if(id == R.id.ll_quality_btn_vertical){
            ((FloatMenuPresenterImpl) presenter).onQualityClicked();
        }else if (id == R.id.tv_mode_professional_vertical){
            ((FloatMenuPresenterImpl) presenter).onProfessionalModeClicked();
        }else if (id == R.id.layout_menu_vertical
        ) {
            // Recent tasks notifies the presenter's menu helper first and then the play activity.
            FloatMenuPresenterImpl presenterImpl = (FloatMenuPresenterImpl) presenter;
            presenterImpl.menuHelper.onRecentTasksClicked();
            presenterImpl.playActivity.onDialogClickRecentTasks();
        } else if (id == R.id.layout_home_vertical
        ) {
            ((FloatMenuPresenterImpl) presenter).onHomeClicked();
        } else if (id == R.id.layout_back_vertical
        ) {
            ((FloatMenuPresenterImpl) presenter).playActivity.onDialogClickBack();
        } else if (id == R.id.float_menu_dialog_bg) {
            // A tap on the background plays the shrink-back animation, which dismisses the dialog
            // when it ends.
            dismissWithAnimation();
        }else if(id == R.id.ll_more){
            ((FloatMenuPresenterImpl) presenter).onMoreClicked();
        }else if (id == R.id.tv_line){
            ((FloatMenuPresenterImpl) presenter).playActivity.onClickShowPadLine();
        }else if(id == R.id.tv_current_pad_name){
            ((FloatMenuPresenterImpl) presenter).playActivity.onClickSwitchPad();
        }
    }

    /**
     * Builds the Bundle that inflateView reads back by the same keys. A null mountState is stored
     * as 2, so by default the device controls are enabled.
     */
    public Bundle buildArguments(String padName, String padGrade, String lineName, Integer mountState, int isShareScreen, boolean pauseShare, int direction) {
        Rlog.d("enterDialog","getArgumentsBundle");
        Bundle bundle = new Bundle();
        bundle.putInt("mountState", mountState != null ? mountState : 2);
        bundle.putString("padName", padName);
        bundle.putInt("isShareScreen", isShareScreen);
        bundle.putBoolean("pauseShare", pauseShare);
        bundle.putInt("direction", direction);
        bundle.putString("padGrade",padGrade);
        bundle.putString("lineName",lineName);
        return bundle;
    }

    /**
     * Enabling swaps the icon and text colour between the white and gray variants, so the look
     * matches the clickable state of the home layout.
     */
    public void setHomeEnabled(boolean enabled) {
        if (enabled){
            layoutHomeVertical.setEnabled(true);
            ivFloatMenuHomeVertical.setImageResource(R.drawable.device_home_icon);
            tvFloatMenuHomeVertical.setTextColor(getResources().getColor(R.color.base_white));
        }else {
            layoutHomeVertical.setEnabled(false);
            ivFloatMenuHomeVertical.setImageResource(R.drawable.device_home_icon_gray);
            tvFloatMenuHomeVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * Only the quality value view is disabled. The title is only recoloured, and the value's oval
     * background switches between the theme and gray outlines.
     */
    public void setQualityEnabled(boolean enabled) {
        if (enabled){
            tvQualityVertical.setEnabled(true);
            tvQualityTitleVertical.setTextColor(getResources().getColor(R.color.device_gray_title));
            tvQualityVertical.setTextColor(getResources().getColor(R.color.base_text_common_obvious_color));
            tvQualityVertical.setBackgroundResource(R.drawable.device_stroke_oval_theme);
        }else {
            tvQualityVertical.setEnabled(false);
            tvQualityTitleVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            tvQualityVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            tvQualityVertical.setBackgroundResource(R.drawable.device_stroke_oval_gray);
        }
    }

    /**
     * Same pattern as setHomeEnabled, applied to the recent-tasks (menu) layout, icon and label.
     */
    public void setMenuEnabled(boolean enabled) {
        if (enabled){
            layoutMenuVertical.setEnabled(true);
            ivFloatMenuTaskVertical.setImageResource(R.drawable.device_menu_icon);
            tvFloatMenuTaskVertical.setTextColor(getResources().getColor(R.color.base_white));
        }else {
            layoutMenuVertical.setEnabled(false);
            ivFloatMenuTaskVertical.setImageResource(R.drawable.device_menu_icon_gray);
            tvFloatMenuTaskVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }

    }

    /**
     * Same pattern as setHomeEnabled, applied to the back layout, icon and label.
     */
    public void setBackEnabled(boolean enabled) {
        if (enabled){
            layoutBackVertical.setEnabled(true);
            ivFloatMenuBackVertical.setImageResource(R.drawable.device_back_icon);
            tvFloatMenuBackVertical.setTextColor(getResources().getColor(R.color.base_white));
        }else {
            layoutBackVertical.setEnabled(false);
            ivFloatMenuBackVertical.setImageResource(R.drawable.device_back_icon_gray);
            tvFloatMenuBackVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * 更新 FPS
     */
    public void updateFps(long fps) {
        // Updates the text only when called on the main thread; calls from other threads are
        // dropped, not posted. For example, 58 on the main thread shows "(58)".
        if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
            tvNetWorkFpsVertical.setText("(" + fps + ")");
        }
    }

    /**
     * 更新网络延时等级
     */
    public void updateNetworkDelay(int delay) {
        // Shown text is capped at 500 ms: a delay of 720 shows "500ms", and the line label becomes
        // the formatted line name followed by " 500ms".
        boolean wifi = AbstractNetworkHelper.isWifi(context);
        if (delay >= 500) {
            tvNetWorkSpeedVertical.setText("500ms");
            tvLine.setText(String.format("%s 500ms", LineNameFormatter.getInstance().format(lineName)));
        } else {
            tvNetWorkSpeedVertical.setText(delay + "ms");
            tvLine.setText(String.format("%s %sms", LineNameFormatter.getInstance().format(lineName), delay));
        }
        // Delay of 60 or less counts as SMOOTH, 61 to 130 as SLOW, and anything higher as BLOCK;
        // for example, 90 ms selects SLOW.
        PlayActivity.Delayed level = delay <= 60 ? PlayActivity.Delayed.SMOOTH : delay <= 130 ? PlayActivity.Delayed.SLOW : PlayActivity.Delayed.BLOCK;
        switch (level) {
            case SMOOTH:
                if(wifi) {
                    if (wifiSmoothIcon == null) {
                        // Decoding uses the stored context rather than getResources(), so the icon
                        // can be set even when the colour step below is skipped.
                        wifiSmoothIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi1);
                    }
                    if (wifiSmoothIcon != null && !wifiSmoothIcon.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(wifiSmoothIcon);
                    }
                }else {
                    if (flowSmoothIcon == null) {
                        flowSmoothIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow1);
                    }
                    if (flowSmoothIcon != null && !flowSmoothIcon.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(flowSmoothIcon);
                    }
                }
                    // Fragment.getResources() needs the fragment to be attached, so the colours
                    // and line background change only while isAdded() is true.
                    if (isAdded()) {
                        tvNetWorkSpeedVertical.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                        tvLine.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                        tvLine.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_04d1b5));
                    }
                    break;
                case SLOW:
                if(wifi) {
                    if (wifiSlowIcon == null) {
                        wifiSlowIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi2);
                    }
                    if (wifiSlowIcon != null && !wifiSlowIcon.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(wifiSlowIcon);
                    }
                }else {
                    if (flowSlowIcon == null) {
                        flowSlowIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow2);
                    }
                    if (flowSlowIcon != null && !flowSlowIcon.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(flowSlowIcon);
                    }
                }

                    // SLOW uses the middle delay colour and a matching rounded line background.
                    if (isAdded()) {
                        tvNetWorkSpeedVertical.setTextColor(getResources().getColor(R.color.basic_delay_color_m));
                        tvLine.setTextColor(getResources().getColor(R.color.basic_delay_color_m));
                        tvLine.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_f5a623));
                    }
                    break;
                case BLOCK:
                if(wifi) {
                    if (wifiBlockIcon == null) {
                        wifiBlockIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi3);
                    }
                    if (wifiBlockIcon != null && !wifiBlockIcon.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(wifiBlockIcon);
                    }
                }else {
                    if (flowBlockIcon == null) {
                        flowBlockIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow3);
                    }
                    if (flowBlockIcon != null && !flowBlockIcon.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(flowBlockIcon);
                    }
                }

                    // BLOCK uses the device delay colour and a line background without rounded
                    // corners, unlike the other two levels.
                    if (isAdded()) {
                        tvNetWorkSpeedVertical.setTextColor(getResources().getColor(R.color.device_delay_color));
                        tvLine.setTextColor(getResources().getColor(R.color.device_delay_color));
                        tvLine.setBackground(getResources().getDrawable(R.drawable.device_bg_pad_line_f98a8c));
                    }
                    break;
            }
    }

    /**
     * Turns the already shown menu, in degrees, the same way the "direction" argument does at
     * inflation.
     */
    public void setDialogRotation(int rotation) {
        rlDialogContainer.setRotation(rotation);
    }

    /**
     * 带动画的退出
     */
    public void dismissWithAnimation() {
        // Reverse of the entry animation: over 300 ms the container moves from its current state
        // to the float view's offset from the screen centre and to scale 0.
        float[] floatViewPosition = ((FloatMenuPresenterImpl) presenter).playActivity.getFloatViewPosition();
        float backAnimationX = floatViewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2f;
        float backAnimationY = floatViewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2f;
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(rlDialogContainer, "TranslationY", backAnimationY);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(rlDialogContainer, "TranslationX", backAnimationX);
        ObjectAnimator objectAnimator2Y = ObjectAnimator.ofFloat(rlDialogContainer, "scaleY", 0);
        ObjectAnimator objectAnimator2X = ObjectAnimator.ofFloat(rlDialogContainer, "scaleX", 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY, objectAnimator2Y, objectAnimator2X);
        animatorSet.setDuration(300);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // dismiss() runs only when the animation ends, which in turn triggers onDismiss
                // and the presenter callback; cancelling the animation leaves the dialog open.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * A quality chosen in VideoQualityDialog changes nothing in this menu; the quality label is
     * set only in inflateView.
     */
    @Override
    public void onQualitySelected(int qualityIndex) {

    }
}
