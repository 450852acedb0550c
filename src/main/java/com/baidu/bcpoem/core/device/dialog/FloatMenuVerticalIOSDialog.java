/*
 * Shows a full-screen, portrait floating-menu dialog that grows out of a floating view's screen
 * position. It forwards button taps to a presenter and displays the pad name, line, stream
 * quality, frame rate and network delay. A caller builds the arguments with buildArguments and
 * must set presenter, which is always used as a FloatMenuPresenterImpl, before showing the dialog.
 * inflateView reads those arguments, enables or greys out the quality, task, home and reboot
 * entries by mount state, and plays a 300 ms entry animation. updateFps, updateNetworkDelay and
 * updateRotation then refresh the views, and a background tap runs the reverse animation before
 * dismissing, which notifies the presenter.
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.activity.PlayActivity;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;

import floatmenu.FloatMenuPresenter;
import floatmenu.FloatMenuPresenterImpl;

import androidx.annotation.Nullable;

import listener.BackKeyListener;

import tm.LineNameFormatter;

import screen.ScreenUtil;

/**
 * Serves as the AnimatedDialog that BackKeyListener receives and as a
 * VideoQualityDialog.QualityListener. The view fields below are filled by ButterKnife binding, and
 * every method that touches them assumes binding has already run.
 */
public class FloatMenuVerticalIOSDialog extends BaseDialog implements BackKeyListener.AnimatedDialog, VideoQualityDialog.QualityListener {
    @BindView(3604)
    public ImageView            ivFloatMenuRebootVertical;
    @BindView(4493)
    public TextView             tvFloatMenuRebootVertical;
    @BindView(3602)
    public ImageView            ivFloatMenuKeyboardVertical;
    @BindView(4491)
    public TextView             tvFloatMenuKeyboardVertical;
    @BindView(3835)
    public View                 layoutKeyboardVertical;
    @BindView(3868)
    public View                 layoutRebootVertical;
    @BindView(4603)
    public TextView             tvQualityVertical;
    @BindView(4602)
    public TextView             tvQualityTitleVertical;
    @BindView(3844)
    public View                 layoutMenuVertical;
    @BindView(3819)
    public View                 layoutHomeVertical;
    @BindView(3600)
    public ImageView            ivFloatMenuHomeVertical;
    @BindView(3598)
    public ImageView            ivFloatMenuExitVertical;
    @BindView(3500)
    public ImageView            iconNetWorkSpeedVertical;
    @BindView(3606)
    public ImageView            ivFloatMenuTaskVertical;
    @BindView(4545)
    public TextView             tvNetWorkFpsVertical;
    @BindView(4548)
    public TextView             tvNetWorkSpeedVertical;
    @BindView(4495)
    public TextView             tvFloatMenuTaskVertical;
    @BindView(4489)
    public TextView             tvFloatMenuHomeVertical;
    @BindView(4487)
    public TextView             tvFloatMenuExitVertical;
    @BindView(3809)
    public View                 layoutExitVertical;
    @BindView(4519)
    public TextView             tvLine;
    @BindView(4446)
    public TextView             tvCurrentPadName;
    /**
     * 初始化时获取的云手机名
     */
    public String       padName;
    /**
     * Raw line name from the arguments; tvLine text is always built by passing it through
     * LineNameFormatter, with the delay appended once updateNetworkDelay runs.
     */
    public String       lineName;
    /**
     * All uses cast this to FloatMenuPresenterImpl, and inflateView and dismissWithAnimation read
     * it without a null check, so it must be assigned before the dialog is shown or closed by
     * animation.
     */
    public FloatMenuPresenter presenter;
    /**
     * Stored in onAttach; inflateView does nothing while it is still null.
     */
    public Context      context;
    /**
     * Mount state taken from the arguments; only the value 2 leaves the quality, task menu, home
     * and reboot entries enabled.
     */
    public Integer      mountState;
    /**
     * Cached network icons, one per delay level for mobile data (flow) and for WiFi; each is
     * decoded the first time updateNetworkDelay needs it and reused on later calls.
     */
    public Bitmap       flowBitmapSmooth;
    public Bitmap       wifiBitmapSmooth;
    public Bitmap       flowBitmapSlow;
    public Bitmap       wifiBitmapSlow;
    public Bitmap       flowBitmapBlock;
    public Bitmap       wifiBitmapBlock;
    /**
     * Root container that is rotated and animated; its id 4153 also appears among the click ids
     * handled by onViewClicked.
     */
    @BindView(4153)
    public View                 rlDialogContainer;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_play_float_menu_ios_vertical;
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public final void initBefore() {
        //隐藏默认的titleBar
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title bar must be removed before the dialog content is set; the window background is
        // then set to colour 0, which is fully transparent, so only the layout's own background
        // shows.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires attachment to an Activity context; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Skipped when no presenter has been set; otherwise the presenter learns that the menu has
        // closed, whatever path dismissed it.
        if (presenter != null) {
            ((FloatMenuPresenterImpl) presenter).onMenuDismissed();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        //  设置Dialog参数
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // With the window flagged not focusable above and both outside touches and cancel turned
        // off, the dialog closes only when code dismisses it, such as dismissWithAnimation;
        // back-key events go to BackKeyListener, which is given this dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        //按键监听
        getDialog().setOnKeyListener(new BackKeyListener(this));
        return inflater;
    }


    @OnClick({R.id.ll_custom_service, R.id.tv_mode_professional_vertical, R.id.ll_keyboard_vertical,
            R.id.ll_menu_vertical, R.id.ll_home_vertical, R.id.ll_reboot_vertical,
            R.id.ll_quality_btn_vertical, R.id.ll_exit_vertical,
            R.id.float_menu_dialog_bg, R.id.tv_line, R.id.tv_current_pad_name, 4153})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as a fast double click are dropped, and no button does
        // anything until a presenter exists.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_custom_service) {
            presenter.getClass();
        } else if (id == R.id.ll_keyboard_vertical) {
            // The controller handles the keyboard click first, and only then is the presenter's
            // view told about it.
            FloatMenuPresenterImpl presenterImpl = (FloatMenuPresenterImpl) presenter;
            presenterImpl.controller.onKeyboardClick();
            presenterImpl.view.onDialogClickKeyboard();
        } else if (id == R.id.ll_exit_vertical) {
            ((FloatMenuPresenterImpl) presenter).view.onClickExitControl();
        } else if (id == R.id.ll_quality_btn_vertical) {
            ((FloatMenuPresenterImpl) presenter).onClickQuality();
        } else if (id == R.id.tv_mode_professional_vertical) {
            ((FloatMenuPresenterImpl) presenter).onClickProfessionalMode();
        } else if (id == R.id.ll_menu_vertical) {
            //连续两次home
            ((FloatMenuPresenterImpl) presenter).onClickHome();
            ((FloatMenuPresenterImpl) presenter).onClickHome();
        } else if (id == R.id.ll_home_vertical) {
            ((FloatMenuPresenterImpl) presenter).onClickHome();
        } else if (id == R.id.ll_reboot_vertical) {
            ((FloatMenuPresenterImpl) presenter).onClickReboot();
        } else if (id == R.id.float_menu_dialog_bg) {
            // A background tap closes the menu through the shrink animation rather than an
            // immediate dismiss.
            dismissWithAnimation();
        } else if (id == R.id.tv_line) {
            ((FloatMenuPresenterImpl) presenter).view.onClickShowPadLine();
        } else if (id == R.id.tv_current_pad_name) {
            ((FloatMenuPresenterImpl) presenter).view.onClickSwitchPad();
        }
    }

    @Override
    public final void setWindow() {
        // Sizes the window to the full display of mActivity. If mActivity is null, the metrics
        // keep their zero defaults and those zeros are passed to setLayout.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // mActivity为当前显示的activity
        if (mActivity != null) {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // 设置宽高
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

    /**
     * 初始化参数
     *
     * @param currentPlayPadName 当前操作的云手机名
     * @return 封装的参数
     */
    public final Bundle buildArguments(String currentPlayPadName, String lineName,
                                 Integer mountState, int isShareScreenPosition, boolean pauseShare,
                                 int currentOrientation) {
        Rlog.d("enterDialog", "getArgumentsBundle");
        // The keys padName, lineName, mountState and direction must match the names inflateView
        // reads back.
        Bundle arguments = new Bundle();
        // A null mountState is stored as 2, the value inflateView treats as mounted, so a caller
        // with no state gets every option enabled.
        arguments.putInt("mountState", mountState == null ? 2 : mountState);
        arguments.putString("padName", currentPlayPadName);
        arguments.putInt("isShareScreen", isShareScreenPosition);
        arguments.putBoolean("pauseShare", pauseShare);
        // Read back as a rotation for rlDialogContainer, so it is an angle in degrees.
        arguments.putInt("direction", currentOrientation);
        arguments.putString("lineName", lineName);
        return arguments;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        // Nothing is set up before onAttach has stored the context.
        if (context == null) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            padName = arguments.getString("padName");
            lineName = arguments.getString("lineName");
            //挂载状态影响到菜单的可用性
            mountState = arguments.getInt("mountState");
            //旋转方向
            int direction = arguments.getInt("direction");
            // setRotation takes degrees clockwise, so a direction of 90 turns the whole menu a
            // quarter turn.
            rlDialogContainer.setRotation(direction);
            if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
                return;
            }
            // Example: mountState 2 enables all four entries and shows the saved quality. Any
            // other value, such as 1, greys them out and leaves the quality text unchanged.
            if (mountState != null && mountState != 2) {
                //只有挂载状态下，相关的选项才可操作
                setQualityEnabled(false);
                setMenuEnabled(false);
                setHomeEnabled(false);
                setRebootEnabled(false);
            } else {
                setQualityEnabled(true);
                setMenuEnabled(true);
                setHomeEnabled(true);
                setRebootEnabled(true);
            }
            // The quality index is looked up per user, under the stored user id followed by
            // "radioGroupChecked". The defaults passed are 0 for the user id and 2 for the index,
            // and 2 maps to 高速.
            if (mountState == null || mountState == 2) {
                //当前选择的分辨率
                int radioGroupChecked =
                        (int) CCSPUtil
                                .get(context, CCSPUtil.get(context, "userId", Long.valueOf(0L)) + "radioGroupChecked",
                                        Integer.valueOf(2));
                String currentQuality;
                // Indices 0 to 3 map to fixed labels; any other stored value shows 自动.
                switch (radioGroupChecked) {
                    case 0:
                        currentQuality = "高清";
                        break;
                    case 1:
                        currentQuality = "普通";
                        break;
                    case 2:
                        currentQuality = "高速";
                        break;
                    case 3:
                        currentQuality = "极速";
                        break;
                    default:
                        currentQuality = "自动";
                        break;
                }
                //分辨率选择
                tvQualityVertical.setText(currentQuality);
            }
            //云手机名
            tvCurrentPadName.setText(padName);
            //线路信息
            tvLine.setText(LineNameFormatter.getInstance().format(lineName));
        }
        // Checked again because the arguments block, with its own check, is skipped entirely when
        // getArguments() returns null.
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        //进入动画
        float[] floatViewPosition = ((FloatMenuPresenterImpl) presenter).view.getFloatViewPosition();
        //缩放的中心点是屏幕中心，所以需要计算目标点到中心点的距离
        float tx = floatViewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2.0f;
        // Example: with a screen width of 1080 and a float view x of 100, tx = 100 - 540 = -440,
        // so the container starts 440 px left of its resting place and moves to offset 0. ty is
        // worked out the same way from the screen height, so floatViewPosition needs at least two
        // entries.
        float ty = floatViewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2.0f;
        ObjectAnimator translationY =
                ObjectAnimator.ofFloat(rlDialogContainer, "TranslationY", ty, 0);
        ObjectAnimator translationX =
                ObjectAnimator.ofFloat(rlDialogContainer, "TranslationX", tx, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rlDialogContainer, "scaleY", 0, 1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rlDialogContainer, "scaleX", 0, 1);
        //加入动画集合
        AnimatorSet set = new AnimatorSet();
        // Translation and scale from 0 to 1 run in parallel over 300 ms, so the menu appears to
        // grow out of the float view's position.
        set.playTogether(translationX, translationY, scaleY, scaleX);
        set.setDuration(300);
        set.start();
    }

    /**
     * 分辨率选择回调
     *
     * @param selectedPosition 选中的item
     */
    @Override
    public final void onQualitySelected(int selectedPosition) {
    }

    /**
     * 更新Fps
     */
    public final void updateFps(long averageFps) {
        // Like the other update methods, this leaves bound views alone once the hosting activity
        // is no longer alive.
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Example: an average of 58 is shown as "(58)".
        tvNetWorkFpsVertical.setText("(" + averageFps + ")");
    }

    /**
     * 更新网速
     *
     * @param value ping
     */
    public final void updateNetworkDelay(int value) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // 连接了WiFi还是移动网络，false为移动网络
        boolean isWiFi = AbstractNetworkHelper.isWifi(context);
        // Delays of 500 or more are shown capped at "500ms". Smaller values print as they are: 95
        // gives "95ms", and tvLine shows the formatted line name followed by " 95ms".
        if (value >= 500) {
            //大于500
            tvNetWorkSpeedVertical.setText("500ms");
            //线路信息
            tvLine.setText(String.format("%s 500ms", LineNameFormatter.getInstance().format(lineName)));
        } else {
            //网速情况
            tvNetWorkSpeedVertical.setText(value + "ms");
            //线路信息
            tvLine.setText(String.format("%s %sms", LineNameFormatter.getInstance().format(lineName), value));
        }
        //判断网络情况
        PlayActivity.Delayed delayed =
                value <= 60 ? PlayActivity.Delayed.SMOOTH : value <= 130 ? PlayActivity.Delayed.SLOW : PlayActivity.Delayed.BLOCK;
        // The level uses the raw value, not the capped text: 60 or less is SMOOTH, 61 to 130 is
        // SLOW, and above 130 is BLOCK. For example, 95 is SLOW and 800 is BLOCK. Each level picks
        // the WiFi or mobile icon and its own text colour and line background.
        switch (delayed) {
            case SMOOTH:
                // 连接是否为Wifi
                if (isWiFi) {
                    // 这里也会有可能是空的，所以每次都要去decodeResource
                    if (wifiBitmapSmooth == null) {
                        // Decoded once and kept in the field; the isRecycled check below skips a
                        // recycled bitmap, which leaves the previous icon in place.
                        wifiBitmapSmooth =
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi1);
                    }
                    if (wifiBitmapSmooth != null && !wifiBitmapSmooth.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(wifiBitmapSmooth);
                    }
                } else {
                    // 这里也会有可能是空的，所以每次都要去decodeResource
                    if (flowBitmapSmooth == null) {
                        flowBitmapSmooth =
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow1);
                    }
                    if (flowBitmapSmooth != null && !flowBitmapSmooth.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(flowBitmapSmooth);
                    }
                }
                // The icon is set before this check, but the colours need getResources(), which
                // throws while the fragment is not added, so the method stops here in that case.
                if (!isAdded()) {
                    return;
                }
                tvNetWorkSpeedVertical.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                tvLine.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                tvLine.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_04d1b5));
                break;
            case SLOW:
                // 连接是否为Wifi
                if (isWiFi) {
                    // 这里也会有可能是空的，所以每次都要去decodeResource wifiBitmapSlow
                    if (wifiBitmapSlow == null) {
                        // Same lazy decode and cache as the smooth icons, using the second-level
                        // WiFi drawable.
                        wifiBitmapSlow =
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi2);
                    }
                    if (wifiBitmapSlow != null && !wifiBitmapSlow.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(wifiBitmapSlow);
                    }
                } else {
                    // 这里也会有可能是空的，所以每次都要去decodeResource flowBitmapSlow
                    if (flowBitmapSlow == null) {
                        flowBitmapSlow =
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow2);
                    }
                    if (flowBitmapSlow != null && !flowBitmapSlow.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(flowBitmapSlow);
                    }
                }
                // Same guard as in SMOOTH: the icon may already be updated while colours and
                // background are left unchanged.
                if (!isAdded()) {
                    return;
                }
                tvNetWorkSpeedVertical.setTextColor(getResources().getColor(R.color.basic_delay_color_m));
                tvLine.setTextColor(getResources().getColor(R.color.basic_delay_color_m));
                tvLine.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_f5a623));
                break;
            case BLOCK:
                // 连接是否为Wifi
                if (isWiFi) {
                    // 这里也会有可能是空的，所以每次都要去decodeResource wifiBitmapBlock
                    if (wifiBitmapBlock == null) {
                        // Third-level icons mark a delay above 130 ms.
                        wifiBitmapBlock =
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi3);
                    }
                    if (wifiBitmapBlock != null && !wifiBitmapBlock.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(wifiBitmapBlock);
                    }
                } else {
                    // 这里也会有可能是空的，所以每次都要去decodeResource
                    if (flowBitmapBlock == null) {
                        flowBitmapBlock =
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow3);
                    }
                    if (flowBitmapBlock != null && !flowBitmapBlock.isRecycled()) {
                        iconNetWorkSpeedVertical.setImageBitmap(flowBitmapBlock);
                    }
                }
                if (!isAdded()) {
                    return;
                }
                // BLOCK uses device_delay_color and a non-rounded line background, unlike the two
                // lower levels.
                tvNetWorkSpeedVertical.setTextColor(getResources().getColor(R.color.device_delay_color));
                tvLine.setTextColor(getResources().getColor(R.color.device_delay_color));
                tvLine.setBackground(getResources().getDrawable(R.drawable.device_bg_pad_line_f98a8c));
                break;
            default:
                break;
        }
    }

    /**
     * 更新屏幕旋转角度
     *
     * @param displayRotation 需要旋转的角度
     */
    public final void updateRotation(int displayRotation) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Uses the same degree value as the direction argument, so the caller can turn the menu
        // when the display rotates after setup.
        rlDialogContainer.setRotation(displayRotation);
    }

    /**
     * 质量显示不可点
     */
    public final void setQualityEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Enabled restores the theme oval and normal colours; disabled turns both title and value
        // gray and switches to the gray oval. setEnabled(false) also stops the value view from
        // being treated as enabled.
        if (enabled) {
            tvQualityVertical.setEnabled(true);
            tvQualityTitleVertical.setTextColor(getResources().getColor(R.color.device_gray_title));
            tvQualityVertical.setTextColor(getResources().getColor(R.color.base_text_common_obvious_color));
            tvQualityVertical.setBackgroundResource(R.drawable.device_stroke_oval_theme);
        } else {
            tvQualityVertical.setEnabled(false);
            tvQualityTitleVertical
                    .setTextColor(getResources().getColor(R.color.basic_color_83848f));
            tvQualityVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            tvQualityVertical.setBackgroundResource(R.drawable.device_stroke_oval_gray);
        }
    }

    /**
     * 任务菜单不可点
     */
    public final void setMenuEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // The enabled state of the layout is switched together with the icon and label colour, so
        // appearance and clickability change as one.
        if (enabled) {
            layoutMenuVertical.setEnabled(true);
            ivFloatMenuTaskVertical.setImageResource(R.drawable.device_icon_ios_menu);
            tvFloatMenuTaskVertical.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            layoutMenuVertical.setEnabled(false);
            ivFloatMenuTaskVertical.setImageResource(R.drawable.device_menu_icon_gray);
            tvFloatMenuTaskVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * 回到桌面不可点
     */
    public final void setHomeEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Same pattern as setMenuEnabled, applied to the home entry.
        if (enabled) {
            layoutHomeVertical.setEnabled(true);
            ivFloatMenuHomeVertical.setImageResource(R.drawable.device_icon_ios_home);
            tvFloatMenuHomeVertical.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            layoutHomeVertical.setEnabled(false);
            ivFloatMenuHomeVertical.setImageResource(R.drawable.device_home_icon_gray);
            tvFloatMenuHomeVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * 重启不可点
     */
    public final void setRebootEnabled(boolean enabled) {
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        // Same pattern again for reboot; the disabled icon is the gray back drawable.
        if (enabled) {
            layoutRebootVertical.setEnabled(true);
            ivFloatMenuRebootVertical.setImageResource(R.drawable.device_icon_ios_reboot);
            tvFloatMenuRebootVertical.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            layoutRebootVertical.setEnabled(false);
            ivFloatMenuRebootVertical.setImageResource(R.drawable.device_back_icon_gray);
            tvFloatMenuRebootVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * 退出时的动画
     */
    public final void dismissWithAnimation() {
        // When the activity is gone the method returns without dismissing, so the dialog stays up
        // in that case.
        if (!LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }
        //退出动画
        float[] floatViewPosition = ((FloatMenuPresenterImpl) presenter).view.getFloatViewPosition();
        //缩放的中心点是屏幕中心，所以需要计算目标点到中心点的距离
        float tx = floatViewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2.0f;
        // tx and ty are computed exactly as on entry, so the menu shrinks back toward the point it
        // grew from.
        float ty = floatViewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2.0f;
        // Animators given a single value start from the property's current value, so the container
        // moves and shrinks from wherever it is now to that offset at scale 0.
        ObjectAnimator translationY =
                ObjectAnimator.ofFloat(rlDialogContainer, "TranslationY", ty);
        ObjectAnimator translationX =
                ObjectAnimator.ofFloat(rlDialogContainer, "TranslationX", tx);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rlDialogContainer, "scaleY", 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rlDialogContainer, "scaleX", 0);
        //加入动画集合
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationX, translationY, scaleY, scaleX);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dismissal waits until the shrink has finished, and it then triggers
                // onDismiss and the presenter notification. Android also calls onAnimationEnd
                // after a cancel, so a cancelled animation still dismisses.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }
}
