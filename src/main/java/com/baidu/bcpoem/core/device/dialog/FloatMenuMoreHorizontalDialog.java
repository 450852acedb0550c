/*
 * Shows a landscape "more" menu for a device screen as a full-screen dialog with a transparent
 * window. inflateView reads the arguments bundle (mount state, grant, share flag, pad code,
 * rotation, root status) and uses it to enable or gray out each entry. It then animates the
 * container so it grows out of the floating button's position. Clicks are throttled and passed to
 * the presenter. The back key and background taps run the reverse animation before dismissing, and
 * onDismiss notifies the presenter. context and mActivity come from onAttach, and presenter must
 * be set by the caller; most view work depends on both.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.LifeCycleChecker;
import com.baidu.packagesdk.R;

import floatmenu.FloatMenuPresenter;
import floatmenu.FloatMenuPresenterImpl;

import androidx.annotation.Nullable;

import screen.ScreenUtil;

public class FloatMenuMoreHorizontalDialog extends BaseDialog {
    /**
     * Set in onAttach; while it is null, inflateView returns before touching any view or starting
     * the animation.
     */
    public Context context;
    /**
     * Must be assigned by the caller before the dialog is shown. Every use casts it to
     * FloatMenuPresenterImpl to reach deviceView and the click handlers.
     */
    public FloatMenuPresenter presenter;
    /**
     * Read from the "isShareScreen" argument. In updateSecondMenu, 0 selects the share-off look;
     * any other value selects the share-on look and shows the watch switch.
     */
    public int isShareScreen;
    /**
     * Appended directly to "PAUSE_SHARE" to build the preference key read in updateSecondMenu. For
     * example, pad code "A1" gives the key "PAUSE_SHARE" followed by "A1", with no separator.
     */
    public String padCode;
    /**
     * While true, updateSecondMenu and disableScreenShare both hide the whole second menu. It
     * starts true and nothing in this class changes it.
     */
    public boolean secondMenuHidden = true;
    /**
     * 2 hides the second line row, 0 shows the root-off icon with white text, and other values
     * show the root-on icon with the emphasized color.
     */
    public int rootStatus;

    @BindView(R.id.ll_watch_switch_horizontal)
    public LinearLayout llWatchSwitchHorizontal;

    /**
     * Rotated by the direction argument and moved and scaled as one unit by both animations.
     */
    @BindView(R.id.ll_dialog_container)
    public View llDialogContainer;

    @BindView(R.id.ll_clipboard_horizontal)
    public View llClipboardHorizontal;

    @BindView(R.id.iv_clipboard_horizontal)
    public ImageView ivClipboardHorizontal;

    @BindView(R.id.tv_clipboard_horizontal)
    public TextView tvClipboardHorizontal;

    @BindView(R.id.ll_reboot_horizontal)
    public View llRebootHorizontal;

    @BindView(R.id.iv_reboot_horizontal)
    public ImageView ivRebootHorizontal;

    @BindView(R.id.tv_reboot_horizontal)
    public TextView tvRebootHorizontal;

    @BindView(R.id.ll_upload_horizontal)
    public View llUploadHorizontal;

    @BindView(R.id.iv_upload_horizontal)
    public ImageView ivUploadHorizontal;

    @BindView(R.id.tv_upload_horizontal)
    public TextView tvUploadHorizontal;

    @BindView(R.id.iv_recover_input_mode_horizontal)
    public ImageView ivRecoverInputModeHorizontal;

    @BindView(R.id.tv_recover_input_mode_horizontal)
    public TextView tvRecoverInputModeHorizontal;

    @BindView(R.id.iv_shake_horizontal)
    public ImageView ivShakeHorizontal;

    @BindView(R.id.tv_shake_horizontal)
    public TextView tvShakeHorizontal;

    @BindView(R.id.ll_second_menu)
    public LinearLayout llSecondMenu;

    @BindView(R.id.ll_screen_share_horizontal)
    public LinearLayout llScreenShareHorizontal;

    @BindView(R.id.divide_line)
    public View divideLine;

    @BindView(R.id.iv_screen_share_horizontal)
    public ImageView ivScreenShareHorizontal;

    @BindView(R.id.tv_screen_share_horizontal)
    public TextView tvScreenShareHorizontal;

    @BindView(R.id.iv_watch_switch_horizontal)
    public ImageView ivWatchSwitchHorizontal;
    @BindView(R.id.tv_watch_switch_horizontal)
    public TextView tvWatchSwitchHorizontal;

    @BindView(R.id.ll_recover_input_mode_horizontal)
    public LinearLayout llRecoverInputModeHorizontal;

    @BindView(R.id.ll_shake_horizontal)
    public LinearLayout llShakeHorizontal;

    @BindView(R.id.ll_root_horizontal)
    public LinearLayout llRootHorizontal;

    @BindView(R.id.iv_root_horizontal)
    public ImageView ivRootHorizontal;
    @BindView(R.id.tv_root_horizontal)
    public TextView tvRootHorizontal;
    /**
     * Row holding the root entry; setRootEnabled hides it when rootStatus is 2.
     */
    @BindView(R.id.ll_second_line)
    public LinearLayout llSecondLine;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_play_float_menu_more_horizontal;
    }

    /**
     * No saved state is restored; the menu is rebuilt from the arguments bundle on every inflate.
     */
    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            return;
        }
        // Without arguments, no entry is enabled or disabled here, so the layout's defaults
        // remain, but the open animation still runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("playMode");
            padGrant = arguments.getString("padGrant");
            mountState = arguments.getInt("mountState");
            isShareScreen = arguments.getInt("isShareScreen");
            arguments.getBoolean("pauseShare");
            padCode = arguments.getString("padCode");
            // Used as a rotation in degrees for the container, so the menu matches the device
            // screen orientation.
            int direction = arguments.getInt("direction");
            llDialogContainer.setRotation(direction);
            rootStatus = arguments.getInt("rootStatus");
            // Any mount state other than 2 grays out every entry. For example, mountState 1
            // disables all of them, while 2 goes to the branch below.
            if (mountState != null && mountState != 2) {
                disableScreenShare();
                setClipboardEnabled(false);
                setUploadEnabled(false);
                setRebootEnabled(false);
                disableShake();
                disableRecoverInputMode();
                setRootEnabled(false);
            } else {
                // Shake and recover-input-mode are disabled in both branches. Only the share menu,
                // clipboard and the grant-dependent entries differ.
                updateSecondMenu();
                setClipboardEnabled(true);
                disableShake();
                disableRecoverInputMode();
                // padGrant "2" keeps reboot and disables upload, screen share and root. Any other
                // value, including a missing one, enables upload, reboot and root.
                if (TextUtils.equals(padGrant, "2")) {
                    setUploadEnabled(false);
                    setRebootEnabled(true);
                    disableScreenShare();
                    setRootEnabled(false);
                } else {
                    setUploadEnabled(true);
                    setRebootEnabled(true);
                    setRootEnabled(true);
                }
            }
        }

        // Skipped when the activity is gone, because the offsets below need its screen size.
        if (mActivity != null && LifeCycleChecker.isActivitySurvival(mActivity)) {
            // Grow the menu out of the floating button's position
            float[] location = ((FloatMenuPresenterImpl) presenter).deviceView.getFloatViewPosition();

            // Offset of the floating button from the screen center. For example, a button at (100,
            // 900) on a 1080x1920 screen gives tran_x = 100 - 540 = -440 and tran_y = 900 - 960 =
            // -60. The container starts shifted by that much at scale 0 and ends at offset 0 and
            // scale 1.
            float tran_x = location[0] - ScreenUtil.getScreenWidth(mActivity) / 2.0F;
            float tran_y = location[1] - ScreenUtil.getScreenHeight(mActivity) / 2.0F;

            // ObjectAnimator maps these property names to the view's setTranslationY,
            // setTranslationX, setScaleY and setScaleX setters.
            ObjectAnimator tranDownAnim = ObjectAnimator.ofFloat(llDialogContainer, "TranslationY", tran_y, 0f);
            ObjectAnimator tranLeftAnim = ObjectAnimator.ofFloat(llDialogContainer, "TranslationX", tran_x, 0f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(llDialogContainer, "scaleY", 0.0f, 1.0f);
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(llDialogContainer, "scaleX", 0.0f, 1.0f);
            // All four animators run together for 300 ms, so movement and growth stay in step.
            final AnimatorSet amSet = new AnimatorSet();
            amSet.playTogether(tranLeftAnim, tranDownAnim, scaleYAnim, scaleXAnim);
            amSet.setDuration(300);
            amSet.start();
        }
    }

    /**
     * Shake is only ever disabled in this class; there is no matching enable method.
     */
    public final void disableShake() {
        llShakeHorizontal.setEnabled(false);
        ivShakeHorizontal.setImageResource(R.drawable.device_shake_gray);
        tvShakeHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
    }

    /**
     * true restores the normal icon with white text; false sets the gray icon, the gray text color
     * and a disabled row, so clicks on it are not delivered.
     */
    public final void setClipboardEnabled(boolean isClipboard) {
        if (isClipboard) {
            llClipboardHorizontal.setEnabled(true);
            ivClipboardHorizontal.setImageResource(R.drawable.device_clipboard_icon);
            tvClipboardHorizontal.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            llClipboardHorizontal.setEnabled(false);
            ivClipboardHorizontal.setImageResource(R.drawable.device_clipboard_icon_gray);
            tvClipboardHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public final void setUploadEnabled(boolean isUpload) {
        if (isUpload) {
            llUploadHorizontal.setEnabled(true);
            ivUploadHorizontal.setImageResource(R.drawable.device_upload_icon);
            tvUploadHorizontal.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            llUploadHorizontal.setEnabled(false);
            ivUploadHorizontal.setImageResource(R.drawable.device_upload_icon_gray);
            tvUploadHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public final void setRootEnabled(boolean isRoot) {
        // Row visibility depends only on rootStatus and is applied whether or not the entry is
        // enabled.
        llSecondLine.setVisibility(rootStatus == 2 ? View.GONE : View.VISIBLE);
        if (isRoot) {
            llRootHorizontal.setEnabled(true);
            // When enabled, the icon and text color show whether root is currently off (0) or on
            // (other values).
            ivRootHorizontal.setImageResource(rootStatus == 0 ?
                    R.drawable.device_icon_root_off :
                    R.drawable.device_icon_root_on);
            tvRootHorizontal.setTextColor(getResources().getColor(rootStatus == 0 ? R.color.base_white : R.color.base_text_common_obvious_color));
        } else {
            llRootHorizontal.setEnabled(false);
            ivRootHorizontal.setImageResource(R.drawable.device_icon_pad_root_gray);
            tvRootHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public final void setRebootEnabled(boolean isReboot) {
        if (isReboot) {
            llRebootHorizontal.setEnabled(true);
            ivRebootHorizontal.setImageResource(R.drawable.device_reboot_icon);
            tvRebootHorizontal.setTextColor(getResources().getColor(R.color.base_white));
        } else {
            llRebootHorizontal.setEnabled(false);
            ivRebootHorizontal.setImageResource(R.drawable.device_reboot_icon_gray);
            tvRebootHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    /**
     * Like disableShake, this is a one-way change with no enable counterpart here.
     */
    public final void disableRecoverInputMode() {
        llRecoverInputModeHorizontal.setEnabled(false);
        ivRecoverInputModeHorizontal.setImageResource(R.drawable.device_recovery_input_mode_gray);
        tvRecoverInputModeHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
    }

    public final void disableScreenShare() {
        // When the second menu is visible, only the screen-share entry is grayed; the watch switch
        // and divider are left as they are.
        if (secondMenuHidden) {
            llSecondMenu.setVisibility(View.GONE);
        } else {
            llSecondMenu.setVisibility(View.VISIBLE);
            llScreenShareHorizontal.setEnabled(false);
            ivScreenShareHorizontal.setImageResource(R.drawable.device_screen_share_gray);
            tvScreenShareHorizontal.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public final void updateSecondMenu() {

        // Returns silently if any needed view is not yet bound, so calling this before binding
        // leaves the menu unchanged.
        if (llSecondMenu == null || llWatchSwitchHorizontal == null || divideLine == null || ivScreenShareHorizontal == null ||
                tvScreenShareHorizontal == null || tvWatchSwitchHorizontal == null || ivWatchSwitchHorizontal == null) {
            return;
        }

        if (secondMenuHidden) {
            llSecondMenu.setVisibility(View.GONE);
        } else {
            llSecondMenu.setVisibility(View.VISIBLE);
            // Sharing off hides the watch switch and divider with INVISIBLE, so they keep their
            // layout space and the row does not shift.
            if (isShareScreen == 0) {
                llWatchSwitchHorizontal.setVisibility(View.INVISIBLE);
                divideLine.setVisibility(View.INVISIBLE);
                ivScreenShareHorizontal.setImageResource(R.drawable.device_screen_share_off_icon);
                tvScreenShareHorizontal.setTextColor(context.getResources().getColor(R.color.base_white));
            } else {
                llWatchSwitchHorizontal.setVisibility(View.VISIBLE);
                divideLine.setVisibility(View.VISIBLE);
                ivScreenShareHorizontal.setImageResource(R.drawable.device_screen_share_on_icon);
                tvScreenShareHorizontal.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                // Reads the per-pad pause flag, with FALSE as the default when nothing is stored.
                // The cast assumes the stored value is a Boolean.
                boolean pause = (Boolean) CCSPUtil.get(context, "PAUSE_SHARE" + padCode, Boolean.FALSE);
                if (!pause) {
                    // The label and icon are chosen as a pair from the stored pause flag, so the
                    // two always match.
                    tvWatchSwitchHorizontal.setText("显示画面");
                    ivWatchSwitchHorizontal.setImageResource(R.drawable.device_watch_open);
                } else {
                    tvWatchSwitchHorizontal.setText("屏蔽画面");
                    ivWatchSwitchHorizontal.setImageResource(R.drawable.device_watch_close);
                }
            }
        }
    }

    /**
     * Lets the caller re-rotate the menu after it is shown, for example when the device
     * orientation changes.
     */
    public final void setContainerRotation(int direction) {
        llDialogContainer.setRotation(direction);
    }

    @Override
    public final void initBefore() {
        // Title removal must be requested before content is set. The transparent background leaves
        // only the layout's own views visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Outside touches and back cannot cancel the dialog directly. Back is routed to handleKeyEvent
     * so it can play the closing animation first.
     */
    public final void setupDialog() {
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(this::handleKeyEvent);
    }

    private boolean handleKeyEvent(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Reacts only to the key-down event, so one back press starts a single closing animation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            animateDismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Casting assumes the host context is an Activity; any other context type throws
        // ClassCastException here.
        this.mActivity = (Activity) context;
    }

    @Override
    public final void setWindow() {
        // If mActivity is null, the metrics keep their default field values and those are passed
        // to setLayout.
        DisplayMetrics dm = new DisplayMetrics();
        if (mActivity != null) {
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Sizing the window to the full display lets the layout's background view cover the
            // screen and catch taps outside the menu.
            getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // setupDialog runs after the superclass call and relies on getDialog() returning the
        // dialog at this point.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        setupDialog();
        return layoutInflater;
    }

    @OnClick({R.id.ll_watch_switch_horizontal,
            R.id.ll_clipboard_horizontal, R.id.ll_reboot_horizontal,
            R.id.ll_upload_horizontal, R.id.ll_shake_horizontal,
            R.id.ll_screen_share_horizontal, R.id.ll_recover_input_mode_horizontal,
            R.id.float_menu_more_bg, R.id.ll_root_horizontal,
    })
    public void onViewClicked(View view) {
        // Drops clicks that ClickUtil reports as too close to the previous one.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Without a presenter every click is ignored, including the background tap that would
        // close the menu.
        if (presenter == null) {
            return;
        }
        int viewId = view.getId();
        // Ids listed in the annotation without a branch here, such as shake and recover input
        // mode, fall through and do nothing.
        if (viewId == R.id.ll_watch_switch_horizontal) {
            ((FloatMenuPresenterImpl) presenter).onWatchSwitchClick();
        } else if (viewId == R.id.ll_clipboard_horizontal) {
            ((FloatMenuPresenterImpl) presenter).onClipboardClick();
        } else if (viewId == R.id.ll_reboot_horizontal) {
            ((FloatMenuPresenterImpl) presenter).onRebootClick();
        } else if (viewId == R.id.ll_upload_horizontal) {
            ((FloatMenuPresenterImpl) presenter).onUploadClick();
        } else if (viewId == R.id.float_menu_more_bg) {
            // A tap on the full-screen background closes the menu the same way the back key does.
            animateDismiss();
        } else if (viewId == R.id.ll_screen_share_horizontal) {
            ((FloatMenuPresenterImpl) presenter).deviceView.onDialogClickScreenShare();
        } else if (viewId == R.id.ll_root_horizontal) {
            ((FloatMenuPresenterImpl) presenter).onRootClick();
        }
    }

    // Shrinks the menu back into the floating button, then dismisses the dialog
    public final void animateDismiss() {
        // Recomputes the button's offset from the screen center, so the menu shrinks toward the
        // button's current position. The animators are given only end values, so they start from
        // the container's current state.
        float[] location = ((FloatMenuPresenterImpl) presenter).deviceView.getFloatViewPosition();
        float tran_x = location[0] - ScreenUtil.getScreenWidth(mActivity) / 2.0F;
        float tran_y = location[1] - ScreenUtil.getScreenHeight(mActivity) / 2.0F;

        ObjectAnimator tranDownAnim = ObjectAnimator.ofFloat(llDialogContainer, "TranslationY", tran_y);
        ObjectAnimator tranLeftAnim = ObjectAnimator.ofFloat(llDialogContainer, "TranslationX", tran_x);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(llDialogContainer, "scaleY", 0.0f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(llDialogContainer, "scaleX", 0.0f);
        final AnimatorSet amSet = new AnimatorSet();
        amSet.playTogether(tranLeftAnim, tranDownAnim, scaleYAnim, scaleXAnim);
        amSet.setDuration(300);
        // Dismissal is tied to the animation end; a cancelled animation leaves the dialog open.
        amSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        amSet.start();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Tells the presenter the menu has closed, whichever path led to dismissal.
        if (presenter != null) {
            ((FloatMenuPresenterImpl) presenter).onMoreMenuDismiss();
        }
    }

    /**
     * Boxed so it can be compared against null; it is filled from the "mountState" argument in
     * inflateView.
     */
    public Integer mountState;
    /**
     * Compared with "2" to decide which entries a limited grant may use.
     */
    public String padGrant;
}
