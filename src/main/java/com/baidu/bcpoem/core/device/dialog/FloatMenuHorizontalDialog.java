/*
 * Shows the landscape floating function menu as a full-screen dialog with a transparent window.
 * inflateView builds a 558dp-wide content view, fills it from the Bundle made by createArguments,
 * and grows it out of the floating button's position with a 300 ms move-and-scale animation.
 * onClick drops fast repeat taps and hands each action to the presenter, cast to
 * FloatMenuPresenterImpl, or to its callback or delegate. dismissWithAnimation plays the reverse
 * animation and dismisses when it ends, and onDismiss then tells the presenter. updateNetworkDelay
 * recolours the delay text, line label and network icon by latency band. The context and mActivity
 * fields come from onAttach, so the view code relies on attach running first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.baidu.packagesdk.R2;

import floatmenu.FloatMenuPresenter;
import floatmenu.FloatMenuPresenterImpl;

import listener.BackKeyListener;

import tm.LineNameFormatter;

import screen.ScreenUtil;

/**
 * 功能菜单（横屏）
 */
public class FloatMenuHorizontalDialog extends BaseDialog implements BackKeyListener.AnimatedDialog, VideoQualityDialog.QualityListener, View.OnClickListener {

    /**
     * Made visible by inflateView whenever the arguments Bundle is present.
     */
    public RelativeLayout switchPadLayout;
    // 移动设备名
    public VerticalTextView padNameText;
    /**
     * Looked up by id from contentView in inflateView and null before that, so the enable setters
     * and updateNetworkDelay must only run after inflation.
     */
    public View rootContainer;
    public View customServiceLayout;
    public View moduleLayout;
    public View functionMenuBar;
    public View bottomFunctionBar;
    public View exitGamePlayBar;
    public View exitGameLayout;
    public View qualityLayout;
    public View qualityLayout2;

    /**
     * The inflated menu content; setDirection sizes and rotates it and places it inside flContent.
     */
    public View contentView;
    /**
     * Filled by the generated ViewBinding class rather than by inflateView; this container is the
     * view the open and close animations move and scale.
     */
    @BindView(R2.id.fl_content)
    public ViewGroup flContent;


    public ImageView networkSpeedIcon;
    public TextView networkSpeedText;
    public TextView networkFpsText;
    public TextView qualityText;
    public TextView qualityText2;
    public TextView qualityTitleText;
    public TextView qualityTitleText2;

    public View menuLayout;
    public ImageView menuIcon;
    public TextView menuText;
    public View homeLayout;
    public ImageView homeIcon;
    public TextView homeText;
    public View backLayout;
    public ImageView backIcon;
    public TextView backText;
    public TextView lineText;

    /**
     * Read from the arguments; 2 enables the quality, menu, home and back controls, and any other
     * value greys them out.
     */
    public Integer mountState;
    public String padName;
    public String lineName;
    /**
     * Set in onAttach; inflateView does nothing while it is null.
     */
    public Context context;

    /**
     * Every use casts this to FloatMenuPresenterImpl; while it is null, onClick ignores all taps.
     */
    public FloatMenuPresenter presenter;

    /**
     * Icon bitmaps for each connection type and latency band, decoded by updateNetworkDelay the
     * first time that case is reached and then reused on later calls.
     */
    public Bitmap wifiIconSmooth;
    public Bitmap flowIconSmooth;
    public Bitmap wifiIconSlow;
    public Bitmap flowIconSlow;
    public Bitmap wifiIconBlock;
    public Bitmap flowIconBlock;

    /**
     * 设置横竖屏样式
     */
    public void setDirection(int direction) {
        // 宽度为558dp
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(DpToPxUtil.dip2px(context, 558), -2);
        // The width is 558dp converted to pixels, and -2 is WRAP_CONTENT for the height.
        contentView.setLayoutParams(params);
        // direction is applied directly as a rotation in degrees; for example, 90 turns the
        // content a quarter turn clockwise.
        contentView.setRotation(direction);
        // Clearing flContent first detaches contentView if an earlier call added it, so a repeated
        // call does not add a view that already has a parent.
        flContent.removeAllViews();
        flContent.addView(contentView);
    }

    @Override
    public int getContentLayoutId() {
        // Root layout of the dialog, which holds fl_content and the float_menu_dialog_bg backdrop;
        // the menu content itself is inflated separately in inflateView.
        return R.layout.device_play_float_menu_dxva_horizontal;
    }


    /**
     * 设置功能按钮解析度是否可用
     *
     * @param enable true 可用false 不可用
     */
    public void setQualityEnabled(boolean enable) {
        // Both quality rows change together so whichever row is visible matches; when disabled,
        // the title and value turn grey and the value gets the grey outline.
        if (enable) {
            qualityText.setEnabled(true);
            qualityTitleText.setTextColor(getResources().getColor(R.color.device_gray_title));
            qualityText.setTextColor(getResources().getColor(R.color.base_text_common_obvious_color));
            qualityText.setBackgroundResource(R.drawable.device_stroke_oval_theme);

            qualityText2.setEnabled(true);
            qualityTitleText2.setTextColor(getResources().getColor(R.color.device_gray_title));
            qualityText2.setTextColor(getResources().getColor(R.color.base_text_common_obvious_color));
            qualityText2.setBackgroundResource(R.drawable.device_stroke_oval_theme);
        } else {
            qualityText.setEnabled(false);
            qualityTitleText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            qualityText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            qualityText.setBackgroundResource(R.drawable.device_stroke_oval_gray);

            qualityText2.setEnabled(false);
            qualityTitleText2.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            qualityText2.setTextColor(getResources().getColor(R.color.basic_color_83848f));
            qualityText2.setBackgroundResource(R.drawable.device_stroke_oval_gray);
        }
    }

    /**
     * 设置功能按钮菜单是否可用
     *
     * @param enable true 可用 false 不可用
     */
    public void setMenuEnabled(boolean enable) {
        // A disabled layout does not deliver clicks to onClick, and the grey icon and text show
        // that state.
        if (enable) {
            menuLayout.setEnabled(true);
            menuIcon.setImageResource(R.drawable.device_menu_icon);
            menuText.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            menuLayout.setEnabled(false);
            menuIcon.setImageResource(R.drawable.device_menu_icon_gray);
            menuText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * 设置功能按钮Home键是否可用
     *
     * @param enable true 可用false 不可用
     */
    public void setHomeEnabled(boolean enable) {
        // Same pattern as the menu button: toggles the layout's enabled state and swaps the icon
        // and text colour.
        if (enable) {
            homeLayout.setEnabled(true);
            homeIcon.setImageResource(R.drawable.device_home_icon);
            homeText.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            homeLayout.setEnabled(false);
            homeIcon.setImageResource(R.drawable.device_home_icon_gray);
            homeText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * 设置功能按钮返回键是否可用
     *
     * @param enable true 可用false 不可用
     */
    public void setBackEnabled(boolean enable) {
        // Same pattern for the back button.
        if (enable) {
            backLayout.setEnabled(true);
            backIcon.setImageResource(R.drawable.device_back_icon);
            backText.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            backLayout.setEnabled(false);
            backIcon.setImageResource(R.drawable.device_back_icon_gray);
            backText.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * Nothing is restored; the menu is rebuilt from its arguments each time.
     */
    @Override
    public void initOrRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void initBefore() {
        // The title feature must be requested before the content is set, and the transparent
        // background leaves only the layout's own drawing visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a context, because onAttach has not run, nothing is inflated and every view
        // field stays null.
        if (context == null) {
            return;
        }
        // Inflated with no parent, so its layout params come later from setDirection.
        contentView = LayoutInflater.from(context).inflate(R.layout.device_layout_play_float_menu_dxva_horizontal, null);

        rootContainer = contentView.findViewById(R.id.rl_dialog_container);
        customServiceLayout = contentView.findViewById(R.id.ll_custom_service);
        moduleLayout = contentView.findViewById(R.id.rl_module_horizontal);
        functionMenuBar = contentView.findViewById(R.id.ll_function_menu_bar);
        bottomFunctionBar = contentView.findViewById(R.id.ll_bottom_function_bar);
        exitGamePlayBar = contentView.findViewById(R.id.ll_exit_game_play_bar);
        exitGameLayout = contentView.findViewById(R.id.ll_exit_game_horizontal);

        networkSpeedIcon = contentView.findViewById(R.id.icon_network_speed_horizontal);
        networkSpeedText = contentView.findViewById(R.id.tv_network_speed_horizontal);
        networkFpsText = contentView.findViewById(R.id.tv_network_fps_horizontal);
        qualityText = contentView.findViewById(R.id.tv_quality_horizontal);
        qualityTitleText = contentView.findViewById(R.id.tv_quality_title_horizontal);

        menuLayout = contentView.findViewById(R.id.layout_menu_horizontal);
        menuIcon = contentView.findViewById(R.id.iv_float_menu_task_horizontal);
        menuText = contentView.findViewById(R.id.tv_float_menu_task_horizontal);
        homeLayout = contentView.findViewById(R.id.layout_home_horizontal);
        homeIcon = contentView.findViewById(R.id.iv_float_menu_home_horizontal);
        homeText = contentView.findViewById(R.id.tv_float_menu_home_horizontal);
        backLayout = contentView.findViewById(R.id.layout_back_horizontal);
        backIcon = contentView.findViewById(R.id.iv_float_menu_back_horizontal);
        backText = contentView.findViewById(R.id.tv_float_menu_back_horizontal);
        lineText = contentView.findViewById(R.id.tv_line);
        qualityLayout = contentView.findViewById(R.id.ll_quality_horizontal);
        qualityLayout2 = contentView.findViewById(R.id.ll_quality_horizontal_2);
        qualityText2 = contentView.findViewById(R.id.tv_quality_horizontal_2);
        qualityTitleText2 = contentView.findViewById(R.id.tv_quality_title_horizontal_2);

        padNameText = contentView.findViewById(R.id.tv_current_pad_name);
        switchPadLayout = contentView.findViewById(R.id.ll_switch_pad);

        // The same listener handles every tappable view; onClick tells them apart by view id.
        customServiceLayout.setOnClickListener(this);
        exitGameLayout.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        rootContainer.setOnClickListener(this);
        lineText.setOnClickListener(this);
        contentView.findViewById(R.id.ll_exit_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.ll_quality_btn_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.ll_quality_btn_horizontal_2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_mode_professional_horizontal).setOnClickListener(this);
        // The backdrop belongs to the dialog root (mRootView), not to contentView; tapping it
        // closes the menu with the animation.
        mRootView.findViewById(R.id.float_menu_dialog_bg).setOnClickListener(this);
        contentView.findViewById(R.id.ll_more_horizontal).setOnClickListener(this);
        contentView.findViewById(R.id.ll_current_pad_name).setOnClickListener(this);

        // Without a Bundle, setDirection is never called, so contentView is never added to
        // flContent, and the labels keep their layout defaults.
        Bundle bundle = getArguments();
        if (bundle != null) {
            padName = bundle.getString("padName");
            lineName = bundle.getString("lineName");
            mountState = bundle.getInt("mountState");
            bundle.getString("padGrade");

            setDirection(bundle.getInt("direction"));
            // Fixed layout for this dialog: the second quality row, the exit-game bar and the
            // customer service entry are hidden, and the main bars and the pad switcher are shown.
            customServiceLayout.setVisibility(View.GONE);
            functionMenuBar.setVisibility(View.VISIBLE);
            moduleLayout.setVisibility(View.VISIBLE);
            bottomFunctionBar.setVisibility(View.VISIBLE);
            exitGamePlayBar.setVisibility(View.GONE);
            qualityLayout.setVisibility(View.VISIBLE);
            qualityLayout2.setVisibility(View.GONE);
            switchPadLayout.setVisibility(View.VISIBLE);
            //挂载状态不为2时，屏蔽部分功能按钮（解析度、菜单、Home、返回）
            if ((mountState != null && mountState != 2)) {
                setQualityEnabled(false);
                setMenuEnabled(false);
                setHomeEnabled(false);
                setBackEnabled(false);
            } else {
                setQualityEnabled(true);
                setMenuEnabled(true);
                setHomeEnabled(true);
                setBackEnabled(true);
            }

            // The quality label is only written when mounted, so a disabled control keeps its
            // layout text.
            if (mountState == null || mountState == 2) {
                String speed = "自动";
                // The preference key is the stored userId followed by "radioGroupChecked", for
                // example "42radioGroupChecked" for user 42, or "0radioGroupChecked" when no
                // userId is stored; a missing value reads as 2.
                int checkedId = (int) CCSPUtil.get(this.context, CCSPUtil.get(this.context, "userId", 0L) + "radioGroupChecked", 2);
                // Values 0 to 3 pick a named quality, and any other value leaves the label at
                // "自动".
                switch (checkedId) {
                    case 0:
                        //高清
                        speed = "高清";
                        break;
                    case 1:
                        //普通
                        speed = "普通";
                        break;
                    case 2:
                        //高速
                        speed = "高速";
                        break;
                    case 3:
                        //极速
                        speed = "极速";
                        break;
                    default:
                        break;
                }
                qualityText.setText(speed);
                qualityText2.setText(speed);
            }
            // Shows the formatted line name alone; updateNetworkDelay later rewrites it with the
            // delay appended.
            lineText.setText(LineNameFormatter.getInstance().format(lineName));
            padNameText.setText(padName);
        }
        // The entry animation runs only while the host activity is alive.
        if (mActivity != null && LifeCycleChecker.isActivitySurvival(mActivity)) {
            // The start offset is the float button's position minus the screen centre. For
            // example, a button at (100, 900) on a 1080x1920 screen gives x = -440 and y = -60, so
            // the content starts there at scale 0 and moves to offset 0 at full size over 300 ms.
            float[] viewPosition = ((FloatMenuPresenterImpl) presenter).callback.getFloatViewPosition();
            float x = (viewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2.0f);
            float y = (viewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2.0f);
            // 改变animator移动的控件和方向
            ObjectAnimator translationY = ObjectAnimator.ofFloat(flContent, "TranslationY", y, 0f);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(flContent, "TranslationX", x, 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(flContent, "scaleY", 0, 1f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(flContent, "scaleX", 0, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationX, translationY, scaleY, scaleX);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }


    /**
     * Quality picks are not handled here; the dialog only opens the quality picker through the
     * presenter.
     */
    @Override
    public void onQualitySelected(int quality) {

    }

    @Override
    public void onAttach(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        super.onAttach(context);
        this.context = context;
        mActivity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped when ClickUtil reports it as a fast repeat within 100 ms.
        if (ClickUtil.isFastDoubleClick(100)) {
            return;
        }
        // With no presenter, even the backdrop tap is ignored, so the menu cannot be closed this
        // way.
        if (null == presenter) {
            return;
        }
        int viewId = v.getId();
        // The customer service entry takes no action and is hidden in inflateView anyway.
        if (viewId == R.id.ll_custom_service) {
            // 客服入口此处无操作

        } else if (viewId == R.id.ll_exit_horizontal || viewId == R.id.ll_exit_game_horizontal) {
            ((FloatMenuPresenterImpl) presenter).callback.onClickExitControl();

        } else if (viewId == R.id.ll_quality_btn_horizontal || viewId == R.id.ll_quality_btn_horizontal_2) {
            ((FloatMenuPresenterImpl) presenter).toQualityDialog();

        } else if (viewId == R.id.tv_mode_professional_horizontal) {
            ((FloatMenuPresenterImpl) presenter).changeMode();

        } else if (viewId == R.id.ll_more_horizontal) {
            ((FloatMenuPresenterImpl) presenter).toMore();

        } else if (viewId == R.id.layout_menu_horizontal) {
            // The delegate hears about the recent-tasks tap before the callback does.
            FloatMenuPresenterImpl presenterImpl = (FloatMenuPresenterImpl) presenter;
            presenterImpl.delegate.onRecentTasksClick();
            presenterImpl.callback.onDialogClickRecentTasks();

        } else if (viewId == R.id.layout_home_horizontal) {
            ((FloatMenuPresenterImpl) presenter).toHome();

        } else if (viewId == R.id.layout_back_horizontal) {
            ((FloatMenuPresenterImpl) presenter).callback.onDialogClickBack();

        } else if (viewId == R.id.float_menu_dialog_bg) {
            // Uses the animated close instead of dismiss, so the menu shrinks back toward the
            // float button.
            dismissWithAnimation();

        } else if (viewId == R.id.tv_line) {
            ((FloatMenuPresenterImpl) presenter).callback.onClickShowPadLine();

        } else if (viewId == R.id.ll_current_pad_name) {
            ((FloatMenuPresenterImpl) presenter).callback.onClickSwitchPad();
        }
    }

    /**
     * dialog dismiss
     */
    public void dismissWithAnimation() {
        // Dereferences presenter and mActivity without checks, so callers need both set. The
        // single-value animators run from the current offset and scale to the float button's
        // offset and scale 0, which reverses the entry animation.
        float[] viewPosition = ((FloatMenuPresenterImpl) presenter).callback.getFloatViewPosition();
        float x = (viewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2.0f);
        float y = (viewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2.0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(flContent, "TranslationY", y);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(flContent, "TranslationX", x);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flContent, "scaleY", 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flContent, "scaleX", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY, scaleY, scaleX);
        animatorSet.setDuration(300);
        // The dialog is dismissed only from onAnimationEnd, so it stays shown for the 300 ms the
        // content takes to shrink away.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FloatMenuHorizontalDialog.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Touching outside or the default back action cannot cancel the dialog; key events go to
        // BackKeyListener with this dialog as its AnimatedDialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new BackKeyListener(this));
        return layoutInflater;
    }

    /**
     * 构建对话框参数
     */
    public Bundle createArguments(String padName, String padGrade,
                                  String lineName, Integer mountState, int orientation, boolean duration, int direction) {
        // inflateView reads padName, lineName, mountState and direction from this Bundle; a null
        // mountState is stored as 2, so it counts as mounted.
        Rlog.d("enterDialog", "getArgumentsBundle");
        Bundle args = new Bundle();
        args.putInt("mountState", mountState == null ? 2 : mountState);
        args.putString("padName", padName);
        args.putInt("isShareScreen", orientation);
        args.putBoolean("pauseShare", duration);
        args.putInt("direction", direction);
        args.putString("padGrade", padGrade);
        args.putString("lineName", lineName);
        return args;
    }

    @Override
    public void setWindow() {
        // Sizes the dialog window to the full display; if mActivity is null, the metrics are never
        // filled in from the display.
        DisplayMetrics dm = new DisplayMetrics();
        if (mActivity != null) {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }


    /**
     * 刷新延时
     *
     * @param mDelay delay
     */
    public void updateNetworkDelay(int mDelay) {
        // The text is capped at 500: a delay of 750 shows "500ms". The band is SMOOTH up to 60,
        // SLOW from 61 to 130 and BLOCK above that, so 90 shows "90ms" in the SLOW colour. The
        // Wi-Fi or mobile icon set is chosen by isWifi.
        Context context = this.context;
        boolean isWifi = AbstractNetworkHelper.isWifi(context);
        if (mDelay >= 500) {
            networkSpeedText.setText("500ms");
            lineText.setText(String.format("%s 500ms", LineNameFormatter.getInstance().format(lineName)));
        } else {
            networkSpeedText.setText(mDelay + "ms");
            lineText.setText(String.format("%s %sms", LineNameFormatter.getInstance().format(lineName), mDelay));
        }

        PlayActivity.Delayed delayed;
        if (mDelay <= 60) {
            delayed = PlayActivity.Delayed.SMOOTH;
        } else if (mDelay <= 130) {
            delayed = PlayActivity.Delayed.SLOW;
        } else {
            delayed = PlayActivity.Delayed.BLOCK;
        }
        switch (delayed) {
            case SMOOTH:
                if (isWifi) {
                    // Decoded only on first use and then cached; a recycled cached bitmap is
                    // skipped and the icon stays unchanged.
                    if (wifiIconSmooth == null) {
                        wifiIconSmooth = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi1);
                    }
                    if (wifiIconSmooth != null && !wifiIconSmooth.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(wifiIconSmooth);
                    }
                } else {
                    if (flowIconSmooth == null) {
                        flowIconSmooth = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow1);
                    }
                    if (flowIconSmooth != null && !flowIconSmooth.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(flowIconSmooth);
                    }
                }
                // Fragment resources are only reachable while the fragment is added, so colours
                // are skipped when detached, while icons use the attach-time context and are still
                // updated.
                if (isAdded()) {
                    networkSpeedText.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                    lineText.setTextColor(getResources().getColor(R.color.basic_delay_color_l));
                    lineText.setBackground(getResources().getDrawable(R.drawable.device_bg_fillet_pad_line_04d1b5));
                }
                break;

            case SLOW:
                if (isWifi) {
                    if (wifiIconSlow == null) {
                        wifiIconSlow = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi2);
                    }
                    if (wifiIconSlow != null && !wifiIconSlow.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(wifiIconSlow);
                    }
                } else {
                    if (flowIconSlow == null) {
                        flowIconSlow = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow2);
                    }
                    if (flowIconSlow != null && !flowIconSlow.isRecycled()) {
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
                    if (wifiIconBlock == null) {
                        wifiIconBlock = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_wifi3);
                    }
                    if (wifiIconBlock != null && !wifiIconBlock.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(wifiIconBlock);
                    }
                } else {
                    if (flowIconBlock == null) {
                        flowIconBlock = BitmapFactory.decodeResource(context.getResources(), R.drawable.device_icon_network_flow3);
                    }
                    if (flowIconBlock != null && !flowIconBlock.isRecycled()) {
                        networkSpeedIcon.setImageBitmap(flowIconBlock);
                    }
                }
                if (isAdded()) {
                    networkSpeedText.setTextColor(getResources().getColor(R.color.device_delay_color));
                    lineText.setTextColor(getResources().getColor(R.color.device_delay_color));
                    lineText.setBackground(getResources().getDrawable(R.drawable.device_bg_pad_line_f98a8c));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal, whether animated or not, so the presenter hears about each
        // close.
        if (null != presenter) {
            ((FloatMenuPresenterImpl) presenter).onDialogDismiss();
        }
    }
}
