/*
 * Builds and opens the play screen's float menus through the host fragment. The dialog class is
 * chosen by pad type (the literal "IOS" or any other) and by orientation, and every menu gets one
 * argument bundle built from the fragment's PlayDataHolder. showDefault and showMore first dismiss
 * every float menu and "more" menu held in the fields, so only the newly opened one stays up; the
 * professional menu is opened on its own and dismissAll leaves it alone. The last delay and fps
 * the player reported are replayed into a newly opened float menu, and share-state changes refresh
 * the professional menu while it is resumed.
 */
package gk;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizModel;
import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.biz.play.PlayDataHolder;
import com.baidu.bcpoem.core.device.dialog.FloatMenuHorizontalDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuHorizontalIOSDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuMoreHorizontalDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuMoreVerticalDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuVerticalDialog;
import com.baidu.bcpoem.core.device.dialog.FloatMenuVerticalIOSDialog;
import com.baidu.bcpoem.core.device.dialog.ProfessionalMoreDialog;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;

import floatmenu.FloatMenuPresenterImpl;

/**
 * Holds the play screen's function menus: the float menu (Android or iOS pad, portrait or landscape), the "more"
 * menus, and the professional mode's "more" page.
 */
public class PrivacyPageHelper extends BaseFragBizPresenter<SwPlayFragment, BaseFragBizModel> {
    public FloatMenuVerticalDialog defaultVerticalDialog;
    public FloatMenuVerticalIOSDialog extraVerticalDialog;
    public FloatMenuHorizontalDialog defaultHorizontalDialog;
    public FloatMenuHorizontalIOSDialog extraHorizontalDialog;
    public FloatMenuMoreVerticalDialog verticalMenu;
    public FloatMenuMoreHorizontalDialog horizontalMenu;
    public ProfessionalMoreDialog professionalMenu;
    public boolean functionDialogRotated, moreDialogRotated;
    /**
     * A value of -1 means no report yet, and showDefault replays lastFps and lastDelay only when
     * they are 0 or more.
     */
    public long lastFps = -1;
    public int lastDelay = -1;
    public int shareScreenState;

    /**
     * Packs the pad's name, code, grade, type, grant and root status with the given direction and
     * line name; a null mountState is sent as 2. pauseShare is read from preferences under
     * "PAUSE_SHARE" plus the pad code, false when unset, so each pad keeps its own pause flag.
     */
    public Bundle createArguments(int direction, Integer mountState, String lineName) {
        PlayDataHolder data = mHostFragment.dataHolder();
        Bundle bundle = new Bundle();
        bundle.putString("padName", data.padName);
        bundle.putString("lineName", lineName);
        bundle.putInt("mountState", mountState == null ? 2 : mountState);
        bundle.putInt("isShareScreen", data.isShareScreen);
        bundle.putBoolean("pauseShare", (boolean) CCSPUtil.get(mContext, "PAUSE_SHARE" + data.mPadCode, false));
        bundle.putInt("direction", direction);
        bundle.putString("padGrade", data.mPadGrade);
        bundle.putString("playMode", data.mPadType);
        bundle.putString("padGrant", data.padGrantStatus);
        bundle.putString("padCode", data.mPadCode);
        bundle.putInt("rootStatus", data.rootStatus);
        return bundle;
    }

    /**
     * Opens the dialog with the host fragment as its owner and the given arguments, then returns
     * the same dialog instance.
     */
    private <T extends BaseDialog> T open(T dialog, Bundle arguments) {
        mHostFragment.openDialog(mHostFragment, dialog, arguments);
        return dialog;
    }

    public void showDefault(Activity activity, int direction, Integer mountState, boolean controlMode, String lineName) {
        // Closes any float or "more" menu still added, so a menu of the other orientation or type
        // does not stay up beside the new one.
        dismissAll();
        Bundle arguments = createArguments(direction, mountState, lineName);
        FloatMenuPresenterImpl presenter = new FloatMenuPresenterImpl(mHostFragment);
        // 0 and 180 count as portrait; any other value, such as 90 or 270, gives the landscape
        // dialog.
        boolean portrait = direction == 0 || direction == 180;
        // The comparison is case-sensitive and null-safe: a null or "ios" type takes the Android
        // branch.
        if ("IOS".equals(mHostFragment.dataHolder().mPadType)) {
            if (portrait) {
                extraVerticalDialog = new FloatMenuVerticalIOSDialog();
                extraVerticalDialog.presenter = presenter;
                open(extraVerticalDialog, arguments);
            } else {
                extraHorizontalDialog = new FloatMenuHorizontalIOSDialog();
                extraHorizontalDialog.presenter = presenter;
                open(extraHorizontalDialog, arguments);
            }
        } else if (portrait) {
            defaultVerticalDialog = new FloatMenuVerticalDialog();
            defaultVerticalDialog.presenter = presenter;
            open(defaultVerticalDialog, arguments);
        } else {
            defaultHorizontalDialog = new FloatMenuHorizontalDialog();
            defaultHorizontalDialog.presenter = presenter;
            open(defaultHorizontalDialog, arguments);
        }
        // the player's last report, once the menu shows; later ones reach it as they come
        if (lastDelay >= 0) mHostFragment.uiHandler.post(() -> mHostFragment.showMenuDelay(lastDelay));
        // Unlike the delay, fps is set at once; the -1 sentinel keeps a menu from getting a value
        // before any report.
        if (lastFps >= 0) mHostFragment.setDialogFps(lastFps);
    }

    /** The "more" page of the float menu, in the menu's orientation. */
    public void showMore(int direction) {
        // Replaces any open float menu, so the float menu and its "more" page are not open
        // together.
        dismissAll();
        // Unlike showDefault, the mount state and line name come from the fragment's current
        // values.
        Bundle arguments = createArguments(direction, mHostFragment.getMountState(), mHostFragment.getCurrLineName());
        FloatMenuPresenterImpl presenter = new FloatMenuPresenterImpl(mHostFragment);
        if (direction == 0 || direction == 180) {
            verticalMenu = new FloatMenuMoreVerticalDialog();
            verticalMenu.presenter = presenter;
            open(verticalMenu, arguments);
        } else {
            horizontalMenu = new FloatMenuMoreHorizontalDialog();
            horizontalMenu.presenter = presenter;
            open(horizontalMenu, arguments);
        }
    }

    /**
     * dismissAll does not close this menu; each call opens a new dialog, and the field keeps only
     * the latest.
     */
    public void showProfessionalMenu(Integer mountState) {
        professionalMenu = new ProfessionalMoreDialog();
        professionalMenu.menuCallback = new FloatMenuPresenterImpl(mHostFragment);
        open(professionalMenu, createArguments(mHostFragment.getDirection(), mountState, mHostFragment.getCurrLineName()));
    }

    public void dismissAll() {
        // The array is rebuilt on each call so it sees the fields' current dialogs; a field stays
        // null until its show method runs, and isAdded skips dialogs already gone.
        for (BaseDialog dialog : new BaseDialog[]{defaultVerticalDialog, extraVerticalDialog, defaultHorizontalDialog,
                extraHorizontalDialog, verticalMenu, horizontalMenu}) {
            if (dialog != null && dialog.isAdded()) dialog.dismiss();
        }
    }

    public void refreshShareState() {
        // Only a resumed professional menu is refreshed; an absent or paused one is skipped.
        if (professionalMenu != null && professionalMenu.isResumed()) professionalMenu.refreshScreenShareMenu();
    }

    public void setShareScreenState(int state) {
        shareScreenState = state;
        refreshShareState();
    }
}
