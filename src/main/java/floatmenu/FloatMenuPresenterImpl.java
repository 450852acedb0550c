package floatmenu;

import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.view.impl.SwPlayFragment;

/**
 * The link from the function menus to the play screen. Each menu names the screen and its helpers under its own
 * field name; all of them are this screen and this presenter.
 */
public class FloatMenuPresenterImpl implements FloatMenuPresenter {
    public final SwPlayFragment callback, view, playActivity, floatView, deviceView;
    public final FloatMenuPresenterImpl menuHelper = this, delegate = this, imeHelper = this, controller = this;

    public FloatMenuPresenterImpl(SwPlayFragment host) {
        callback = view = playActivity = floatView = deviceView = host;
    }

    private void closeMenus() {
        callback.hideFunctionDialog();
    }

    public void onQualityClicked() {
        closeMenus();
        callback.onDialogClickQuality();
    }

    public void toQualityDialog() {
        onQualityClicked();
    }

    public void showQualityDialog() {
        onQualityClicked();
    }

    public void onClickQuality() {
        onQualityClicked();
    }

    public void onProfessionalModeClicked() {
        closeMenus();
        callback.onDialogClickProfessionalMode();
    }

    public void changeMode() {
        onProfessionalModeClicked();
    }

    public void toggleProfessionalMode() {
        onProfessionalModeClicked();
    }

    public void onClickProfessionalMode() {
        onProfessionalModeClicked();
    }

    public void onHomeClicked() {
        callback.onDialogClickHome();
    }

    public void toHome() {
        onHomeClicked();
    }

    public void pressHome() {
        onHomeClicked();
    }

    public void onClickHome() {
        onHomeClicked();
    }

    public void onMoreClicked() {
        callback.dialogPresenter.showMore(callback.getDirection());
    }

    public void toMore() {
        onMoreClicked();
    }

    public void onRebootClick() {
        closeMenus();
        callback.onDialogClickReboot();
    }

    public void reboot() {
        onRebootClick();
    }

    public void onClickReboot() {
        onRebootClick();
    }

    public void onRecentTasksClicked() {
        closeMenus();
    }

    public void onRecentTasksClick() {
        closeMenus();
    }

    public void show() {
        closeMenus();
    }

    public void onKeyboardClick() {
        closeMenus();
    }

    /** Shows or hides the pad's picture to those it is shared with ("PAUSE_SHARE" + pad code). */
    public void onWatchSwitchClick() {
        String key = "PAUSE_SHARE" + callback.dataHolder().mPadCode;
        CCSPUtil.put(callback.getContext(), key, !(boolean) CCSPUtil.get(callback.getContext(), key, false));
        callback.updateOtherDialogShareStatus();
    }

    public void onClipboardClick() {
        closeMenus();
    }

    public void onUploadClick() {
        closeMenus();
    }

    public void onRootClick() {
        closeMenus();
        callback.onDialogClickRoot();
    }

    public void onMenuDismissed() {
        callback.onFunctionDialogsDismiss();
    }

    public void onDialogDismiss() {
        onMenuDismissed();
    }

    public void onDestroy() {
        onMenuDismissed();
    }

    public void onDialogDismissed() {
        onMenuDismissed();
    }

    public void onMoreMenuDismiss() {
        onMenuDismissed();
    }
}
