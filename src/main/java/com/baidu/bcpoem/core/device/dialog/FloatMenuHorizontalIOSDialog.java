/*
 * Shows a floating control menu as a full-screen dialog with a transparent window, and forwards
 * its button taps to a FloatMenuPresenterImpl and that presenter's callback. onAttach must run
 * first, because it stores the context and activity that inflateView and every setter check.
 * inflateView then builds the menu from a second layout, reads the arguments made by
 * createArgumentsBundle, enables or greys out the controls by mountState, and grows the menu out
 * of the floating view's position. The host keeps the menu current through updateNetworkDelay,
 * setFps and the enable setters. dismissWithAnimation plays the entry motion in reverse before
 * dismissing, and onDismiss destroys the presenter.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.core.device.widget.VerticalTextView;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;

import floatmenu.FloatMenuPresenter;
import floatmenu.FloatMenuPresenterImpl;

import tm.LineNameFormatter;

import listener.BackKeyListener;

import screen.ScreenUtil;

/**
 * Acts as the back-key target through BackKeyListener.AnimatedDialog and as its own click listener
 * for every menu button.
 */
public class FloatMenuHorizontalIOSDialog extends BaseDialog implements BackKeyListener.AnimatedDialog, VideoQualityDialog.QualityListener, View.OnClickListener {
    public String padName;
    public String lineName;
    /**
     * Filled from the "mountState" argument; 2 enables the quality, task, home and reboot
     * controls, and any other value greys them out.
     */
    public Integer mountState;
    /**
     * Set in onAttach; inflateView does nothing while it is null.
     */
    public Context context;
    /**
     * Always cast to FloatMenuPresenterImpl; inflateView and dismissWithAnimation read its
     * callback directly, so it must be assigned before the dialog is shown.
     */
    public FloatMenuPresenter presenter;
    public View rootLayout;
    public ImageView networkSpeedIcon;
    public TextView networkSpeedText;
    public TextView fpsText;
    public TextView qualityText;
    public TextView qualityTitleText;
    public View menuLayout;
    public ImageView menuIcon;
    public TextView menuText;

    public View homeLayout;
    public ImageView homeIcon;
    public TextView homeText;

    public View rebootLayout;
    public ImageView rebootIcon;
    public TextView rebootText;

    /**
     * Menu view inflated on its own in inflateView and placed inside flContent, so it is separate
     * from the layout returned by getContentLayoutId.
     */
    public View contentView;
    /**
     * Filled by FloatMenuHorizontalIOSDialog_ViewBinding from the outer layout, not by
     * inflateView.
     */
    @BindView(R.id.fl_content)
    public ViewGroup flContent;

    public TextView lineText;
    public VerticalTextView padNameText;


    /**
     * Icons decoded lazily, one per delay level and network type, on the first updateNetworkDelay
     * call that needs them, then reused by later calls.
     */
    public Bitmap wifiIconSmooth;
    public Bitmap flowIconSmooth;
    public Bitmap wifiIconSlow;
    public Bitmap flowIconSlow;
    public Bitmap wifiIconBlock;
    public Bitmap flowIconBlock;

    @Override
    public int getContentLayoutId() {
        return R.layout.device_play_float_menu_ios_horizontal;
    }

    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Before onAttach there is no context, so nothing is inflated and no animation runs.
        if (context == null) {
            return;
        }
        // Inflated with a null parent, so its root layout attributes are not applied; explicit
        // LayoutParams are set further down.
        contentView = LayoutInflater.from(context).inflate(R.layout.device_layout_float_menu_ios_horizontal, null);
        //主容器
        rootLayout = contentView.findViewById(R.id.rl_dialog_container);
        //网络状态控件初始化
        networkSpeedIcon = contentView.findViewById(R.id.icon_network_speed_horizontal);
        networkSpeedText = contentView.findViewById(R.id.tv_network_speed_horizontal);
        //fps控件初始化
        fpsText = contentView.findViewById(R.id.tv_network_fps_horizontal);
        qualityText = contentView.findViewById(R.id.tv_quality_horizontal);
        qualityTitleText = contentView.findViewById(R.id.tv_quality_title_horizontal);
        //任务相关控件初始化
        menuLayout = contentView.findViewById(R.id.ll_menu_horizontal);
        menuIcon = contentView.findViewById(R.id.iv_float_menu_task_horizontal);
        menuText = contentView.findViewById(R.id.tv_float_menu_task_horizontal);
        //主屏相关控件初始化
        homeLayout = contentView.findViewById(R.id.ll_home_horizontal);
        homeIcon = contentView.findViewById(R.id.iv_float_menu_home_horizontal);
        homeText = contentView.findViewById(R.id.tv_float_menu_home_horizontal);
        //专线
        lineText = contentView.findViewById(R.id.tv_line);
        //重启相关初始化
        rebootLayout = contentView.findViewById(R.id.ll_reboot_horizontal);
        rebootIcon = contentView.findViewById(R.id.iv_float_menu_reboot_horizontal);
        rebootText = contentView.findViewById(R.id.tv_float_menu_reboot_horizontal);
        //云手机
        padNameText = contentView.findViewById(R.id.tv_current_pad_name);
        //点击事件
        contentView.findViewById(R.id.ll_custom_service).setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        rebootLayout.setOnClickListener(this);
        lineText.setOnClickListener(this);
        contentView.findViewById(R.id.ll_keyboard_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.ll_exit_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.ll_quality_btn_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.tv_mode_professional_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.ll_current_pad_name).setOnClickListener(this);
        // mRootView is the outer layout; tapping its background starts the animated dismissal
        // rather than an immediate one.
        mRootView.findViewById(R.id.float_menu_dialog_bg).setOnClickListener(this);
        //获取入参
        Bundle bundle = getArguments();
        // Without arguments the menu is never added to flContent and the controls keep their
        // layout defaults, though the entry animation below still runs.
        if (bundle != null) {
            padName = bundle.getString("padName");
            lineName = bundle.getString("lineName");
            mountState = bundle.getInt("mountState");
            int direction = bundle.getInt("direction");

            // Width is 380 + 14 = 394 dp converted to pixels; the height wraps the content.
            int dp = 380;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpToPxUtil.dip2px(context, dp + 14),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.setLayoutParams(layoutParams);
            // Rotation in degrees taken from the arguments, applied to the whole menu.
            contentView.setRotation(direction);
            flContent.removeAllViews();
            flContent.addView(contentView);
            if (LifeCycleChecker.isActivitySurvival(mActivity)) {
                // getInt returns 0 when the key is missing, which takes the disabled branch;
                // createArgumentsBundle stores 2 for a null mountState, which takes the enabled
                // branch.
                if (mountState == null || mountState == 2) {
                    setQualityEnabled(true);
                    setMenuEnabled(true);
                    setHomeEnabled(true);
                    setRebootEnabled(true);
                } else {
                    setQualityEnabled(false);
                    setMenuEnabled(false);
                    setHomeEnabled(false);
                    setRebootEnabled(false);
                }

                // The quality label is only filled in for the enabled state; otherwise the text
                // keeps its layout default.
                if (mountState == null || mountState == 2) {
                    // The quality index is stored per user under the user id followed by
                    // "radioGroupChecked" and defaults to 2 when unset; indexes 0 to 3 each pick a
                    // label, and any other value falls to the default branch.
                    Object id = CCSPUtil.get(context, "userId", 0L);
                    int radioChecked = (int) CCSPUtil.get(context, id + "radioGroupChecked", 2);
                    String defaultName;
                    switch (radioChecked) {
                        case 0:
                            defaultName = "高清";
                            break;
                        case 1:
                            defaultName = "普通";
                            break;
                        case 2:
                            defaultName = "高速";
                            break;
                        case 3:
                            defaultName = "极速";
                            break;
                        default:
                            defaultName = "自动";
                            break;
                    }
                    qualityText.setText(defaultName);
                }
                // The pad name is shown whatever the mountState.
                padNameText.setText(padName);
            }
        }
        if (LifeCycleChecker.isActivitySurvival(mActivity)) {
            // Offsets are measured from the screen centre; for example, with a screen width of
            // 1080 and a float view at x 100, finalX = 100 - 540 = -440, so the menu starts 440 px
            // left of its place.
            float[] xy = ((FloatMenuPresenterImpl) presenter).callback.getFloatViewPosition();
            float finalX = xy[0] - (ScreenUtil.getScreenWidth(mActivity) / 2f);
            float finalY = xy[1] - (ScreenUtil.getScreenHeight(mActivity) / 2f);
            // Each animator runs from the float-view offset to 0 and from scale 0 to 1, so the
            // menu grows out of the floating view into its laid-out position within 300 ms.
            ObjectAnimator translateAnimYStart = ObjectAnimator.ofFloat(rootLayout, "TranslationY", finalY, 0);
            ObjectAnimator translateAnimXStart = ObjectAnimator.ofFloat(rootLayout, "TranslationX", finalX, 0);
            // 设置控件逐渐变大动画
            ObjectAnimator scaleAnimYStart = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0.0f, 1.0f);
            ObjectAnimator scaleAnimXStart = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0.0f, 1.0f);
            //设置动画播放顺序
            AnimatorSet startAnimatorSet = new AnimatorSet();
            startAnimatorSet.playTogether(translateAnimXStart, translateAnimYStart, scaleAnimYStart, scaleAnimXStart);
            startAnimatorSet.setDuration(300);
            startAnimatorSet.start();

        }
    }

    @Override
    public void initBefore() {
        // Android only honours requestWindowFeature before the dialog content is set, so this call
        // must stay in this early hook.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an Activity, otherwise this cast throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that come too fast are dropped before any dispatch.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // With no presenter every tap is ignored, including the background tap that would dismiss.
        if (presenter == null) {
            return;
        }
        // Dispatches by view id; the task button calls pressHome twice in a row, the home button
        // calls it once, and the customer-service entry consumes the tap without an action.
        int id = v.getId();
        if (id == R.id.ll_custom_service) {
            // 客服入口在此无操作
        } else if (id == R.id.ll_keyboard_horizontal) {
            FloatMenuPresenterImpl presenterImpl = (FloatMenuPresenterImpl) presenter;
            // The keyboard is shown through the presenter's helper before the callback is told, so
            // the callback sees the IME already requested.
            presenterImpl.imeHelper.show();//显示键盘
            presenterImpl.callback.onDialogClickKeyboard();
        } else if (id == R.id.ll_exit_horizontal) {
            ((FloatMenuPresenterImpl) presenter).callback.onClickExitControl();
        } else if (id == R.id.ll_quality_btn_horizontal) {
            ((FloatMenuPresenterImpl) presenter).showQualityDialog();
        } else if (id == R.id.tv_mode_professional_horizontal) {
            ((FloatMenuPresenterImpl) presenter).toggleProfessionalMode();
        } else if (id == R.id.ll_menu_horizontal) {
            ((FloatMenuPresenterImpl) presenter).pressHome();
            ((FloatMenuPresenterImpl) presenter).pressHome();
        } else if (id == R.id.ll_home_horizontal) {
            ((FloatMenuPresenterImpl) presenter).pressHome();
        } else if (id == R.id.ll_reboot_horizontal) {
            ((FloatMenuPresenterImpl) presenter).reboot();
        } else if (id == R.id.float_menu_dialog_bg) {
            // Background tap: reverses the entry animation, then dismisses.
            dismissWithAnimation();
        } else if (id == R.id.tv_line) {
            ((FloatMenuPresenterImpl) presenter).callback.onClickShowPadLine();
        } else if (id == R.id.ll_current_pad_name) {
            ((FloatMenuPresenterImpl) presenter).callback.onClickSwitchPad();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is destroyed on every dismissal, whether it was animated or not.
        if (presenter != null) {
            ((FloatMenuPresenterImpl) presenter).onDestroy();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Flags are applied after super.onGetLayoutInflater, when getDialog() exists; the window
        // cannot take focus, and neither outside taps nor back cancel the dialog.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //设置dialog不可获焦
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //不可点击外部取消
        getDialog().setCanceledOnTouchOutside(false);
        //设置dialog不可取消
        getDialog().setCancelable(false);
        // With cancel disabled, key events, including back, go to BackKeyListener, which receives
        // this dialog as its AnimatedDialog.
        getDialog().setOnKeyListener(new BackKeyListener(this));
        return inflater;
    }

    @Override
    public void setWindow() {
        // The window is sized to the activity's display; without an activity the metrics stay at
        // their zero defaults.
        DisplayMetrics dm = new DisplayMetrics();
        if (mActivity != null) {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void onQualitySelected(int quality) {

    }

    /**
     * Its keys match what inflateView reads; "isShareScreen" and "pauseShare" are stored but not
     * read in this class, and a null mountState becomes 2.
     */
    public Bundle createArgumentsBundle(String padName, String lineName, Integer mountState, int isShareScreen, boolean pauseShare, int direction) {
        Rlog.d("enterDialog", "getArgumentsBundle");
        Bundle bundle = new Bundle();
        bundle.putInt("mountState", (mountState == null) ? 2 : mountState);
        bundle.putString("padName", padName);
        bundle.putInt("isShareScreen", isShareScreen);
        bundle.putBoolean("pauseShare", pauseShare);
        bundle.putInt("direction", direction);
        bundle.putString("lineName", lineName);
        return bundle;
    }

    /**
     * Text is capped at 500: delayT 45 shows "45ms" and is smooth, 100 is slow, and 700 shows
     * "500ms" and is blocked; the line label shows the formatted line name followed by the same
     * text.
     */
    public void updateNetworkDelay(int delayT) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Wi-Fi or mobile data is checked on every call, so the icon family can switch between
        // updates.
        boolean isWifi = AbstractNetworkHelper.isWifi(context);
        String longLine = "500ms";
        String shortLine = String.format("%sms", delayT);
        if (delayT >= 500) {
            networkSpeedText.setText(longLine);
            lineText.setText(String.format("%s %s", LineNameFormatter.getInstance().format(lineName), longLine));
        } else {
            networkSpeedText.setText(shortLine);
            lineText.setText(String.format("%s %s", LineNameFormatter.getInstance().format(lineName), shortLine));
        }
        // <=60ms 流畅, <=130ms 较慢, 其余为卡顿
        PlayActivity.Delayed delay = delayT <= 60 ? PlayActivity.Delayed.SMOOTH
                : delayT <= 130 ? PlayActivity.Delayed.SLOW : PlayActivity.Delayed.BLOCK;
        switch (delay) {
            case SMOOTH:
                if (isWifi) {
                    if (null == wifiIconSmooth) {
                        wifiIconSmooth = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi1);
                    }
                    // A cached bitmap that has been recycled is not decoded again, so the icon
                    // keeps its previous image.
                    if (null != wifiIconSmooth && !wifiIconSmooth.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(wifiIconSmooth);
                    }
                } else {
                    if (null == flowIconSmooth) {
                        flowIconSmooth = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow1);
                    }
                    if (null != flowIconSmooth && !flowIconSmooth.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(flowIconSmooth);
                    }
                }
                // getResources() on a fragment needs it to be attached, so colours and backgrounds
                // are only changed while isAdded() holds; the icon and text above are updated
                // either way.
                if (isAdded()) {
                    networkSpeedText.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                    lineText.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                    lineText.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_04d1b5));
                }
                break;
            case SLOW:
                if (isWifi) {
                    if (null == wifiIconSlow) {
                        wifiIconSlow = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi2);
                    }
                    if (null != wifiIconSlow && !wifiIconSlow.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(wifiIconSlow);
                    }
                } else {
                    if (null == flowIconSlow) {
                        flowIconSlow = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow2);
                    }
                    if (null != flowIconSlow && !flowIconSlow.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(flowIconSlow);
                    }
                }
                if (isAdded()) {
                    networkSpeedText.setTextColor(getResources().getColor(R.color.basic_delay_color_m));
                    lineText.setTextColor(getResources().getColor(R.color.basic_delay_color_m));
                    lineText.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_f5a623));

                }
                break;
            case BLOCK:
                if (isWifi) {
                    if (null == wifiIconBlock) {
                        wifiIconBlock = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi3);
                    }
                    if (null != wifiIconBlock && !wifiIconBlock.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(wifiIconBlock);
                    }
                } else {
                    if (null == flowIconBlock) {
                        flowIconBlock = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow3);
                    }
                    if (null != flowIconBlock && !flowIconBlock.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(flowIconBlock);
                    }
                }
                if (isAdded()) {
                    networkSpeedText.setTextColor(getResources().getColor(R.color.device_delay_color));
                    lineText.setTextColor(getResources().getColor(R.color.device_delay_color));
                    lineText.setBackground(getResources().getDrawable(R.drawable.device_bg_pad_line_f98a8c));

                }
                break;
        }
    }

    /**
     * Like the other setters here, this is a no-op once the activity is gone; otherwise it needs
     * the views from inflateView, so it must not run before that.
     */
    public void setMenuEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        if (enabled) {
            // Enabling also restores the white text and the normal icon; disabling swaps in the
            // grey icon and the 83848f colour.
            menuLayout.setEnabled(true);
            menuIcon.setImageResource(R.drawable.device_icon_ios_menu);
            menuText.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            menuLayout.setEnabled(false);
            menuIcon.setImageResource(R.drawable.device_menu_icon_gray);
            menuText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public void setHomeEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        if (enabled) {
            homeLayout.setEnabled(true);
            homeIcon.setImageResource(R.drawable.device_icon_ios_home);
            homeText.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            homeLayout.setEnabled(false);
            homeIcon.setImageResource(R.drawable.device_home_icon_gray);
            homeText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * Enabling turns the label itself on and off, and recolours both the title and the label
     * together with its oval background.
     */
    public void setQualityEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        if (enabled) {
            qualityText.setEnabled(true);
            qualityTitleText.setTextColor(getResources().getColor(R.color.device_gray_title));
            qualityText.setTextColor(getResources().getColor(R.color.base_text_common_obvious_color));
            qualityText.setBackgroundResource(R.drawable.device_stroke_oval_theme);
        } else {
            qualityText.setEnabled(false);
            qualityTitleText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            qualityText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            qualityText.setBackgroundResource(R.drawable.device_stroke_oval_gray);
        }
    }


    public void setRebootEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        if (enabled) {
            rebootLayout.setEnabled(true);
            rebootIcon.setImageResource(R.drawable.device_icon_ios_reboot);
            rebootText.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            rebootLayout.setEnabled(false);
            rebootIcon.setImageResource(R.drawable.device_back_icon_gray);
            rebootText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public void setContentRotation(int rotation) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Rotates rootLayout, while inflateView applied the argument rotation to contentView.
        rootLayout.setRotation(rotation);
    }

    public void setFps(long fps) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Shows the count in parentheses, for example 30 becomes "(30)".
        fpsText.setText("(" + fps + ")");
    }

    public void dismissWithAnimation() {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Uses the same screen-centre offsets as the entry animation, so the menu shrinks back
        // toward where it grew from.
        float[] xy = ((FloatMenuPresenterImpl) presenter).callback.getFloatViewPosition();
        float finalX = xy[0] - (ScreenUtil.getScreenWidth(mActivity) / 2f);
        float finalY = xy[1] - (ScreenUtil.getScreenHeight(mActivity) / 2f);
        // Single-value animators run from the current translation and scale to the target, so
        // dismissal also works if the entry animation was cut short.
        ObjectAnimator translateAnimY = ObjectAnimator.ofFloat(rootLayout, "TranslationY", finalY);
        ObjectAnimator translateAnimX = ObjectAnimator.ofFloat(rootLayout, "TranslationX", finalX);
        // 设置控件逐渐缩小动画
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(rootLayout, "scaleY", 0.0f);
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(rootLayout, "scaleX", 0.0f);
        //设置动画播放顺序
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateAnimX, translateAnimY, scaleAnimY, scaleAnimX);
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dialog is dismissed only when the animation ends; a cancelled animation
                // leaves it open.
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
}
