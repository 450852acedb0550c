/*
 * Full-screen dialog listing pad actions: clipboard, upload, reboot, shake, recover input mode,
 * screen share, watch switch and root. onAttach must store the context before inflateView, which
 * reads the fragment arguments and, from the mount state, grant and root status, enables or greys
 * out each item. Clicks go through onViewClicked to menuCallback, which must be set from outside
 * beforehand. The refresh methods share secondMenuCollapsed and isShareScreen to decide whether
 * the second menu is shown and how screen share looks.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.baidu.packagesdk.R;

import floatmenu.FloatMenuPresenterImpl;
import floatmenu.FloatMenuPresenter;

import androidx.annotation.Nullable;

public class ProfessionalMoreDialog extends BaseDialog {

    @BindView(R.id.ll_second_line)
    public LinearLayout llSecondLine;
    @BindView(R.id.ll_clipboard)
    public LinearLayout llClipboard;
    @BindView(R.id.ll_upload)
    public LinearLayout llUpload;
    @BindView(R.id.ll_reboot)
    public LinearLayout llReboot;
    @BindView(R.id.ll_shake)
    public LinearLayout llShake;
    @BindView(R.id.ll_recover_input_mode)
    public LinearLayout llRecoverInputMode;
    @BindView(R.id.iv_clipboard)
    public ImageView ivClipboard;
    @BindView(R.id.tv_clipboard)
    public TextView tvClipboard;
    @BindView(R.id.ll_screen_share)
    public LinearLayout llScreenShare;
    @BindView(R.id.iv_screen_share)
    public ImageView ivScreenShare;
    @BindView(R.id.ll_second_menu)
    public LinearLayout llSecondMenu;
    @BindView(R.id.tv_screen_share)
    public TextView tvScreenShare;
    @BindView(R.id.divide_line)
    public View divideLine;
    @BindView(R.id.tv_watch_switch)
    public TextView tvWatchSwitch;
    @BindView(R.id.iv_watch_switch)
    public ImageView ivWatchSwitch;
    @BindView(R.id.ll_watch_switch)
    public LinearLayout llWatchSwitch;
    @BindView(R.id.tv_upload)
    public TextView tvUpload;
    @BindView(R.id.tv_reboot)
    public TextView tvReboot;
    @BindView(R.id.tv_shake)
    public TextView tvShake;
    @BindView(R.id.iv_recover_input_mode)
    public ImageView ivRecoverInputMode;
    @BindView(R.id.tv_recover_input_mode)
    public TextView tvRecoverInputMode;

    @BindView(R.id.iv_reboot)
    public ImageView ivReboot;

    @BindView(R.id.iv_shake)
    public ImageView ivShake;

    @BindView(R.id.iv_upload)
    public ImageView ivUpload;

    /**
     * Starts true, so both refresh methods hide the divider and second menu unless this is cleared
     * first.
     */
    public boolean secondMenuCollapsed = true;

    /**
     * 0 is drawn as sharing off; any other value as sharing on.
     */
    public int isShareScreen;

    /**
     * Clicks are ignored while this is null, and each branch of onViewClicked casts it to
     * FloatMenuPresenterImpl, so another implementation would throw ClassCastException.
     */
    public FloatMenuPresenter menuCallback;

    /**
     * Set in onAttach; inflateView does nothing while it is null, and initBefore and
     * refreshScreenShareMenu read resources through it.
     */
    public Context context;

    public String padGrant;

    /**
     * Only the value 2 enables the pad actions in inflateView.
     */
    public Integer mountState;

    public String padCode;

    /**
     * 2 hides the second line in updateRootItem; 0 picks the root-off look; other values the
     * root-on look.
     */
    public int rootStatus;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @BindView(R.id.iv_root)
    public ImageView ivRoot;

    @BindView(R.id.tv_root)
    public TextView tvRoot;

    @Override
    public final int getContentLayoutId() {
        return R.layout.device_layout_professional_more;
    }

    @Override
    public final void initOrRestoreState(Bundle bundle) {

    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null) {
            return;
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("playMode");
            padGrant = arguments.getString("padGrant");
            // Bundle.getInt returns 0 for a missing key, so this is never null here, and an absent
            // mount state becomes 0 and takes the disabled branch.
            mountState = arguments.getInt("mountState");

            isShareScreen = arguments.getInt("isShareScreen");
            arguments.getBoolean("pauseShare");
            padCode = arguments.getString("padCode");
            rootStatus = arguments.getInt("rootStatus");

            // Any mount state other than 2 disables the pad actions
            if (mountState != null && mountState != 2) {
                // With the second menu expanded this greys out and disables screen share;
                // collapsed, it only hides the menu.
                refreshSecondMenu();

                updateClipboardItem(false);
                updateUploadItem(false);
                updateRebootItem(false);
                updateShakeItem();
                updateRecoverInputModeItem();
                updateRootItem(false);
            } else {
                // Mounted pads show their current screen-share state and watch-switch label.
                refreshScreenShareMenu();

                updateClipboardItem(true);
                updateShakeItem();
                updateRecoverInputModeItem();

                // Example: mountState 2 and padGrant "2" give clipboard and reboot on, upload and
                // root off, and screen share greyed, because refreshSecondMenu overrides the icon
                // and colour refreshScreenShareMenu set just before.
                if (TextUtils.equals(padGrant, "2")) {
                    updateUploadItem(false);
                    updateRebootItem(true);
                    refreshSecondMenu();
                    updateRootItem(false);
                } else {
                    // Any other grant, including a missing one (null), enables upload, reboot and
                    // root.
                    updateUploadItem(true);
                    updateRebootItem(true);
                    updateRootItem(true);
                }
            }
        }

    }

    public final void refreshScreenShareMenu() {
        // Returns quietly if any view it touches is not bound yet.
        if (llSecondMenu == null || llWatchSwitch == null || divideLine == null || ivScreenShare == null || tvScreenShare == null || tvWatchSwitch == null || ivWatchSwitch == null) {
            return;
        }

        if (secondMenuCollapsed) {
            divideLine.setVisibility(View.GONE);
            llSecondMenu.setVisibility(View.GONE);
        } else {
            divideLine.setVisibility(View.VISIBLE);
            llSecondMenu.setVisibility(View.VISIBLE);

            if (isShareScreen == 0) {
                // INVISIBLE keeps the watch switch's space in the row while hiding it.
                llWatchSwitch.setVisibility(View.INVISIBLE);
                ivScreenShare.setImageResource(R.drawable.device_screen_share_off_icon);
                tvScreenShare.setTextColor(context.getResources().getColor(R.color.device_menu_default_txt));
            } else {
                llWatchSwitch.setVisibility(View.VISIBLE);
                ivScreenShare.setImageResource(R.drawable.device_screen_share_on_icon);
                tvScreenShare.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                // The pause flag is stored per pad under "PAUSE_SHARE" plus padCode and defaults
                // to false, so a pad never paused gets the first label and the open icon.
                boolean pauseShare = (Boolean) CCSPUtil.get(context, "PAUSE_SHARE" + padCode, Boolean.FALSE);
                if (!pauseShare) {
                    tvWatchSwitch.setText("显示画面");
                    ivWatchSwitch.setImageResource(R.drawable.device_watch_open);
                } else {
                    tvWatchSwitch.setText("屏蔽画面");
                    ivWatchSwitch.setImageResource(R.drawable.device_watch_close);
                }
            }
        }
    }

    @Override
    public final void initBefore() {
        // Removes the dialog's title bar; this and the background colour need context, so onAttach
        // must have run.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.device_dialog_bg)));
        }
    }

    @Override
    public final void setWindow() {
        // Filling the whole screen lets professional_more_bg_view cover the area around the menu,
        // so a tap outside the items dismisses the dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.professional_more_bg_view, R.id.ll_clipboard, R.id.ll_upload, R.id.ll_shake, R.id.ll_recover_input_mode, R.id.ll_reboot, R.id.ll_screen_share, R.id.ll_watch_switch,R.id.ll_root})
    public void onViewClicked(View view) {
        // A second tap arriving too soon after the previous one is dropped before any action runs.
        if (ClickUtil.isFastDoubleClick()){
            return;
        }
        if (menuCallback == null) {
            return;
        }


        // ll_shake and ll_recover_input_mode are bound here but have no branch, so their clicks do
        // nothing; both are also disabled by inflateView.
        if (view.getId() == R.id.ll_watch_switch) {
            // 屏蔽画面
            ((FloatMenuPresenterImpl) menuCallback).onWatchSwitchClick();
        } else if (view.getId() == R.id.ll_clipboard) {
            ((FloatMenuPresenterImpl) menuCallback).onClipboardClick();
        } else if (view.getId() == R.id.ll_reboot) {
            ((FloatMenuPresenterImpl) menuCallback).onRebootClick();
        } else if (view.getId() == R.id.ll_upload) {
            ((FloatMenuPresenterImpl) menuCallback).onUploadClick();
        } else if (view.getId() == R.id.professional_more_bg_view) {
            // The background tap is the only branch that acts without menuCallback, yet it still
            // needs menuCallback non-null to reach this point.
            dismiss();
        } else if (view.getId() == R.id.ll_screen_share) {
            ((FloatMenuPresenterImpl) menuCallback).callback.onDialogClickScreenShare();
        } else if (view.getId() == R.id.ll_root) {
            ((FloatMenuPresenterImpl) menuCallback).onRootClick();
        }
    }

    /**
     * Toggles both the enabled state and the icon and text colour, so the greyed look always
     * matches a disabled item.
     */
    public final void updateClipboardItem(boolean enable) {
        if (enable) {
            llClipboard.setEnabled(true);
            ivClipboard.setImageResource(R.drawable.device_clipboard_icon);
            tvClipboard.setTextColor(getResources().getColor(R.color.device_menu_default_txt));
        } else {
            llClipboard.setEnabled(false);
            ivClipboard.setImageResource(R.drawable.device_clipboard_icon_gray);
            tvClipboard.setTextColor(getResources().getColor(R.color.basic_color_67686e));
        }
    }

    /**
     * Takes no flag and always disables shake, whatever the mount state or grant.
     */
    public final void updateShakeItem() {
        llShake.setEnabled(false);
        ivShake.setImageResource(R.drawable.device_shake_gray);
        tvShake.setTextColor(getResources().getColor(R.color.basic_color_67686e));
    }

    /**
     * Like shake, recover input mode is always disabled and drawn grey.
     */
    public final void updateRecoverInputModeItem() {
        llRecoverInputMode.setEnabled(false);
        ivRecoverInputMode.setImageResource(R.drawable.device_recovery_input_mode_gray);
        tvRecoverInputMode.setTextColor(getResources().getColor(R.color.basic_color_67686e));
    }

    public final void updateRootItem(boolean enable) {
        // rootStatus 2 hides the whole second line, even when enable is true.
        llSecondLine.setVisibility(rootStatus == 2 ? View.GONE : View.VISIBLE);
        if (enable) {
            llRoot.setEnabled(true);
            // Example: rootStatus 0 shows the root-off icon with white text; rootStatus 1 shows
            // the root-on icon with the highlighted colour.
            ivRoot.setImageResource(rootStatus == 0 ? R.drawable.device_icon_root_off : R.drawable.device_icon_root_on);
            tvRoot.setTextColor(getResources().getColor(rootStatus == 0 ? R.color.base_white : R.color.base_text_common_obvious_color));
        } else {
            // When disabled, the grey icon and colour are used whatever the root status.
            llRoot.setEnabled(false);
            ivRoot.setImageResource(R.drawable.device_icon_pad_root_gray);
            tvRoot.setTextColor(getResources().getColor(R.color.basic_color_83848f));
        }
    }

    public final void updateRebootItem(boolean enable) {
        if (enable) {
            llReboot.setEnabled(true);
            ivReboot.setImageResource(R.drawable.device_reboot_icon);
            tvReboot.setTextColor(getResources().getColor(R.color.device_menu_default_txt));
        } else {
            llReboot.setEnabled(false);
            ivReboot.setImageResource(R.drawable.device_reboot_icon_gray);
            tvReboot.setTextColor(getResources().getColor(R.color.basic_color_67686e));
        }
    }

    /**
     * Unlike refreshScreenShareMenu this has no null checks, so it needs the views bound before it
     * is called.
     */
    public final void refreshSecondMenu() {
        if (secondMenuCollapsed) {
            divideLine.setVisibility(View.GONE);
            llSecondMenu.setVisibility(View.GONE);
        } else {
            divideLine.setVisibility(View.VISIBLE);
            llSecondMenu.setVisibility(View.VISIBLE);

            llScreenShare.setEnabled(false);
            ivScreenShare.setImageResource(R.drawable.device_screen_share_gray);
            tvScreenShare.setTextColor(getResources().getColor(R.color.basic_color_67686e));
        }
    }

    /**
     * Disabled for unmounted pads and for grant "2", enabled otherwise.
     */
    public final void updateUploadItem(boolean enable) {
        if (enable) {
            llUpload.setEnabled(true);
            ivUpload.setImageResource(R.drawable.device_upload_icon);
            tvUpload.setTextColor(getResources().getColor(R.color.device_menu_default_txt));
        } else {
            llUpload.setEnabled(false);
            ivUpload.setImageResource(R.drawable.device_upload_icon_gray);
            tvUpload.setTextColor(getResources().getColor(R.color.basic_color_67686e));
        }
    }

}
