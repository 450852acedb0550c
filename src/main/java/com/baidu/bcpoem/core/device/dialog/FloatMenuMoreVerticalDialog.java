/*
 * Shows the floating-menu "more" panel as a full-screen, untitled dialog with a transparent
 * window, and forwards item clicks to the floating-menu presenter. inflateView reads the arguments
 * bundle, rotates the container, enables or greys out each item from the mount state, pad grant
 * and root status, and then plays an entrance animation. The animation starts at the floating
 * view's position at zero scale and grows to the screen centre. dismissWithAnimation plays the
 * reverse and dismisses at its end, and onDismiss then notifies the presenter. presenter must be a
 * FloatMenuPresenterImpl assigned before the view is inflated, because both animations read the
 * floating view position through it.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import floatmenu.FloatMenuPresenter;
import floatmenu.FloatMenuPresenterImpl;

import listener.BackKeyListener;

import screen.ScreenUtil;

/**
 * 悬浮球更多
 */
public class FloatMenuMoreVerticalDialog extends BaseDialog implements BackKeyListener.AnimatedDialog {

    /**
     * Set in onAttach; inflateView skips all setup while it is null.
     */
    public Context context;
    @BindView(R2.id.iv_watch_switch_vertical)
    public ImageView ivWatchSwitchVertical;
    @BindView(R2.id.tv_watch_switch_vertical)
    public TextView tvWatchSwitchVertical;
    @BindView(R2.id.iv_clipboard_vertical)
    public ImageView ivClipboardVertical;
    @BindView(R2.id.tv_clipboard_vertical)
    public TextView tvClipboardVertical;
    @BindView(R2.id.iv_reboot_vertical)
    public ImageView ivRebootVertical;
    @BindView(R2.id.tv_reboot_vertical)
    public TextView tvRebootVertical;
    @BindView(R2.id.iv_upload_vertical)
    public ImageView ivUploadVertical;
    @BindView(R2.id.tv_upload_vertical)
    public TextView tvUploadVertical;
    @BindView(R2.id.ll_watch_switch_vertical)
    public LinearLayout llWatchSwitchVertical;
    @BindView(R2.id.ll_clipboard_vertical)
    public View llClipboardVertical;
    @BindView(R2.id.ll_reboot_vertical)
    public View llRebootVertical;
    @BindView(R2.id.ll_upload_vertical)
    public View llUploadVertical;
    @BindView(R2.id.ll_dialog_container)
    public View llDialogContainer;

    @BindView(R2.id.tv_shake_vertical)
    public TextView tvShakeVertical;
    @BindView(R2.id.ll_shake_vertical)
    public LinearLayout llShakeVertical;
    @BindView(R2.id.iv_shake_vertical)
    public ImageView ivShakeVertical;


    /**
     * Every use casts this to FloatMenuPresenterImpl, so any other implementation would fail with
     * a ClassCastException.
     */
    public FloatMenuPresenter presenter;

    /**
     * Boxed from Bundle.getInt, which yields 0 for a missing key, so after inflateView it is
     * non-null and a missing key selects the fully disabled branch.
     */
    public Integer mountState;

    @BindView(R2.id.ll_second_menu)
    public LinearLayout llSecondMenu;


    @BindView(R2.id.iv_screen_share_vertical)
    public ImageView ivScreenShareVertical;

    @BindView(R2.id.tv_screen_share_vertical)
    public TextView tvScreenShareVertical;
    @BindView(R2.id.ll_screen_share_vertical)
    public LinearLayout llScreenShareVertical;
    @BindView(R2.id.iv_recover_input_mode_vertical)
    public ImageView ivRecoverInputModeVertical;
    @BindView(R2.id.tv_recover_input_mode_vertical)
    public TextView tvRecoverInputModeVertical;
    @BindView(R2.id.ll_recover_input_mode_vertical)
    public LinearLayout llRecoverInputModeVertical;
    @BindView(R2.id.iv_root_vertical)
    public ImageView ivRootVertical;

    @BindView(R2.id.tv_root_vertical)
    public TextView tvRootVertical;
    @BindView(R2.id.divide_line)
    public View divideLine;
    @BindView(R2.id.ll_second_line)
    public LinearLayout llSecondLine;
    @BindView(R2.id.ll_root_vertical)
    public LinearLayout llRootVertical;

    /**
     * The value "2" selects the restricted layout inside the mounted branch of inflateView.
     */
    public String padGrant;
    /**
     * Read by updateRootItem: 2 hides the whole second line, 0 shows the "off" icon and any other
     * value shows the "on" icon.
     */
    public int rootStatus;

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
    }

    /**
     * 初始化之前，可以设置dialog的style等
     * Resources.Theme#defaultDialog
     */
    @Override
    public final void initBefore() {
        // The title feature must be requested before content is added; the transparent background
        // leaves only the layout's own drawing visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_play_float_menu_more_vertical;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without an attached context the fragment cannot resolve resources or the activity, so
        // nothing is configured or animated.
        if (context == null) {
            return;
        }

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String playMode = bundle.getString("playMode");
            padGrant = bundle.getString("padGrant");
            mountState = bundle.getInt("mountState");
            int shareScreen = bundle.getInt("isShareScreen");
            boolean pauseShare = bundle.getBoolean("pauseShare");
            String padCode = bundle.getString("padCode");
            int direction = bundle.getInt("direction");

            // 设置悬浮菜单方向
            setContainerRotation(direction);

            // Read before any updateRootItem call below, since that method branches on rootStatus.
            rootStatus = bundle.getInt("rootStatus");
            // 挂载状态
            if (mountState == null || mountState == 2) {
                hideSecondMenu();
                updateClipboardItem(true);
                disableShakeItem();
                disableRecoverInputModeItem();
                // With mountState 2 and padGrant "2", upload and root are disabled and the second
                // menu is hidden; reboot and clipboard stay enabled.
                if (TextUtils.equals(padGrant, "2")) {
                    updateUploadItem(false);
                    updateRebootItem(true);
                    llSecondMenu.setVisibility(View.GONE);
                    updateRootItem(false);
                } else {
                    updateUploadItem(true);
                    updateRebootItem(true);
                    updateRootItem(true);
                }
            } else {
                // Unmounted case: every item is greyed out. updateRootItem(false) still hides the
                // second line when rootStatus is 2.
                llSecondMenu.setVisibility(View.GONE);
                updateClipboardItem(false);
                updateUploadItem(false);
                updateRebootItem(false);
                disableShakeItem();
                disableRecoverInputModeItem();
                updateRootItem(false);
            }
        }

        // The screen size is needed from a live activity to compute the animation offsets, so a
        // finishing activity gets no entrance animation.
        if (mActivity == null || !LifeCycleChecker.isActivitySurvival(mActivity)) {
            return;
        }

        // 拿到悬浮窗的位置
        float[] floatViewPosition = ((FloatMenuPresenterImpl) presenter).floatView.getFloatViewPosition();

        // 计算悬浮窗位置和Dialog中心点的差值, 即设置动画中从 悬浮窗位置 --> 0
        float translationX = floatViewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2f;
        float translationY = floatViewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2f;

        // Example on a 1080x2340 screen with the ball at (100, 1800): translationX = 100 - 540 =
        // -440 and translationY = 1800 - 1170 = 630. The container therefore starts over the ball
        // and slides to zero offset. This relies on the container being centred in the full-screen
        // window set by setWindow.
        ObjectAnimator translateYAnim = ObjectAnimator
                .ofFloat(llDialogContainer, "TranslationY", translationY, 0);
        ObjectAnimator translateXAnim = ObjectAnimator
                .ofFloat(llDialogContainer, "TranslationX", translationX, 0);
        // Scaling from 0 to 1 alongside the slide makes the panel appear to grow out of the ball
        // over the 300 ms run.
        ObjectAnimator animY = ObjectAnimator.ofFloat(llDialogContainer, "scaleY", 0.0f, 1.0f);
        ObjectAnimator animX = ObjectAnimator.ofFloat(llDialogContainer, "scaleX", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateXAnim, translateYAnim,
                animY, animX);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the hosting context to be an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Lets the presenter update its own state once the dialog is gone, whether it closed
        // through animation or otherwise.
        if (presenter != null) {
            ((FloatMenuPresenterImpl) presenter).onDialogDismissed();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Outside touches and plain cancel are turned off, so the panel closes only through the
        // background click or the back key. BackKeyListener receives this dialog as its
        // AnimatedDialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new BackKeyListener(this));
        return inflater;
    }

    @OnClick({
            R2.id.ll_watch_switch_vertical, R2.id.ll_clipboard_vertical, R2.id.ll_reboot_vertical,
            R2.id.ll_upload_vertical, R2.id.ll_shake_vertical, R2.id.ll_screen_share_vertical,
            R2.id.ll_recover_input_mode_vertical, R2.id.float_menu_more_bg, R2.id.ll_root_vertical

    })
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped so a presenter action such as reboot is not triggered
        // twice.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        int id = view.getId();
        // The annotation uses R2 constants while this comparison uses R ids, which carry the same
        // values. Shake and recover-input-mode are bound but have no branch here.
        if (id == R.id.ll_watch_switch_vertical) {
            ((FloatMenuPresenterImpl) presenter).onWatchSwitchClick();
        } else if (id == R.id.ll_clipboard_vertical) {
            ((FloatMenuPresenterImpl) presenter).onClipboardClick();
        } else if (id == R.id.ll_reboot_vertical) {
            ((FloatMenuPresenterImpl) presenter).onRebootClick();
        } else if (id == R.id.ll_upload_vertical) {
            ((FloatMenuPresenterImpl) presenter).onUploadClick();
        } else if (id == R.id.float_menu_more_bg) {
            // A tap on the background closes with the shrink animation instead of an immediate
            // dismiss.
            dismissWithAnimation();
        } else if (id == R.id.ll_screen_share_vertical) {
            ((FloatMenuPresenterImpl) presenter).floatView.onDialogClickScreenShare();
        } else if (id == R.id.ll_root_vertical) {
            ((FloatMenuPresenterImpl) presenter).onRootClick();
        }
    }

    @Override
    public final void setWindow() {
        // 获取屏幕大小：
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Uses the activity's display metrics so the window fills the screen and the container is
        // centred, which the translation math assumes.
        if (mActivity != null) {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        }

        // 宽高与屏幕一致
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(outMetrics.widthPixels, outMetrics.heightPixels);
        }
    }


    /**
     * Each update method switches a row's enabled flag, icon and text colour together. Disabling
     * the row stops its clicks from reaching onViewClicked, and the grey icon and colour show
     * that.
     */
    public final void updateClipboardItem(boolean enabled) {
        if (enabled) {
            llClipboardVertical.setEnabled(true);
            ivClipboardVertical.setImageResource(R.drawable.device_clipboard_icon);
            tvClipboardVertical.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            llClipboardVertical.setEnabled(false);
            ivClipboardVertical.setImageResource(R.drawable.device_clipboard_icon_gray);
            tvClipboardVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * Same enabled/grey pattern as the clipboard row, applied to the reboot row.
     */
    public final void updateRebootItem(boolean enabled) {
        if (enabled) {
            llRebootVertical.setEnabled(true);
            ivRebootVertical.setImageResource(R.drawable.device_reboot_icon);
            tvRebootVertical.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            llRebootVertical.setEnabled(false);
            ivRebootVertical.setImageResource(R.drawable.device_reboot_icon_gray);
            tvRebootVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * Same enabled/grey pattern, applied to the upload row.
     */
    public final void updateUploadItem(boolean enabled) {
        if (enabled) {
            llUploadVertical.setEnabled(true);
            ivUploadVertical.setImageResource(R.drawable.device_upload_icon);
            tvUploadVertical.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            llUploadVertical.setEnabled(false);
            ivUploadVertical.setImageResource(R.drawable.device_upload_icon_gray);
            tvUploadVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public final void updateRootItem(boolean enabled) {

        // Visibility depends only on rootStatus, so rootStatus 2 hides the line even when enabled
        // is true.
        llSecondLine.setVisibility(rootStatus == 2 ? View.GONE : View.VISIBLE);

        if (enabled) {
            llRootVertical.setEnabled(true);
            // rootStatus 0 gives the "off" icon with white text; any other value gives the "on"
            // icon with the emphasised text colour.
            ivRootVertical.setImageResource(rootStatus == 0 ? R.drawable.device_icon_root_off
                    : R.drawable.device_icon_root_on);
            tvRootVertical.setTextColor(getResources().getColor(rootStatus == 0
                    ? R.color.base_white : R.color.base_text_common_obvious_color));
        } else {
            llRootVertical.setEnabled(false);
            ivRootVertical.setImageResource(R.drawable.device_icon_pad_root_gray);
            tvRootVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }


    /**
     * Shake is only ever disabled here; no path in this class enables it.
     */
    public final void disableShakeItem() {
        llShakeVertical.setEnabled(false);
        ivShakeVertical.setImageResource(R.drawable.device_shake_gray);
        tvShakeVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
    }

    /**
     * Like the shake row, recover-input-mode is only greyed out by this class.
     */
    public final void disableRecoverInputModeItem() {
        llRecoverInputModeVertical.setEnabled(false);
        ivRecoverInputModeVertical.setImageResource(R.drawable.device_recovery_input_mode_gray);
        tvRecoverInputModeVertical.setTextColor(getResources().getColor(R.color.basic_color_83848f));
    }

    public final void dismissWithAnimation() {
        // Single-value ofFloat animates from the current property values, so this reverses the
        // entrance from wherever the container now is. The ball position is re-read because the
        // ball may have moved since opening.
        FloatMenuPresenterImpl presenterImpl = (FloatMenuPresenterImpl) presenter;
        float[] floatViewPosition = presenterImpl.floatView.getFloatViewPosition();
        float translationX = floatViewPosition[0] - ScreenUtil.getScreenWidth(mActivity) / 2f;
        float translationY = floatViewPosition[1] - ScreenUtil.getScreenHeight(mActivity) / 2f;

        // 动画, 缩放 + 平移
        ObjectAnimator translateYAnim = ObjectAnimator.ofFloat(llDialogContainer, "TranslationY", translationY);
        ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(llDialogContainer, "TranslationX", translationX);
        ObjectAnimator animY = ObjectAnimator.ofFloat(llDialogContainer, "scaleY", 0.0f);
        ObjectAnimator animX = ObjectAnimator.ofFloat(llDialogContainer, "scaleX", 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateXAnim, translateYAnim, animY, animX);
        animatorSet.setDuration(300);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismissing only after the shrink ends keeps the animation visible. The dismissal
                // then reaches onDismiss and the presenter.
                dismiss();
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

    public final void hideSecondMenu() {
        // The menu is hidden only when all seven bound views are present, although only
        // llSecondMenu is changed.
        if (llSecondMenu != null
                && llWatchSwitchVertical != null
                && divideLine != null
                && ivScreenShareVertical != null
                && tvScreenShareVertical != null
                && tvWatchSwitchVertical != null
                && ivWatchSwitchVertical != null) {
            llSecondMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 设置容器旋转
     *
     * @param rotation 旋转角度
     */
    public final void setContainerRotation(int rotation) {
        // Rotation is in degrees about the view's pivot; the entrance translation is then applied
        // on top in parent coordinates.
        llDialogContainer.setRotation(rotation);
    }

}
