package deviceitem;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.helper.SettingUtil;
import com.baidu.bcpoem.core.device.bean.ScreenshotTokenBean;

import java.util.List;

import devicehost.DeviceHost;
import helper.ActivationHelper;

/**
 * One pad's cell in the pad grid (2, 3 or 4 to a row). The cell keeps the pad it shows, so the
 * screenshot pipeline finds the cell of a pad; its parts (getPresenters) call back the state and
 * screenshot methods below.
 */
public abstract class BaseDeviceItem implements AdapterItem<PadBean> {
    public final ItemHost host;
    public PadBean currentPad;
    public int position;
    private ItemAnimHelper animHelper;

    public BaseDeviceItem(ItemHost host) {
        this.host = host;
    }

    public abstract List<ItemPresenter> getPresenters();

    @Override
    public void initItemViews(View itemView) {
        animHelper = new ItemAnimHelper();
    }

    public ItemAnimHelper getAnimHelper() {
        return animHelper;
    }

    /** Whether an answer about padBean is for the pad this cell shows now. */
    public boolean isPadValid(PadBean padBean) {
        return padBean != null && currentPad != null && TextUtils.equals(padBean.getInstanceCode(), currentPad.getInstanceCode());
    }

    public void openRenew(PadBean pad, boolean fromItem, String from) {
        ActivationHelper.openRenew(((DeviceHost) host).getFragment().getActivity(), pad, from);
    }

    public void handleScreenshotError() {
        resetPadViews();
    }

    // ---- the screenshot pipeline (ScreenshotPresenter) ----

    public void prepareScreenshot() {
        showScreenshotLoading();
    }

    public void loadScreenshotByToken(ScreenshotTokenBean tokenBean) {
        onScreenshotToken(tokenBean);
    }

    /** A picture at an address: fetched the same way as one handed with a token. */
    public void loadScreenshotImage(String url) {
        ScreenshotTokenBean tokenBean = new ScreenshotTokenBean();
        tokenBean.setInstanceCode(currentPad == null ? null : currentPad.getInstanceCode());
        tokenBean.setScreenshotUrl(url);
        onScreenshotToken(tokenBean);
    }

    public void hideScreenshot() {
        resetPadViews();
    }

    /** The grid goes away: the cell's timers and pending work stop. */
    public void detach() {
        for (ItemPresenter presenter : getPresenters()) {
            presenter.onDetach();
        }
        onDetachView();
    }

    public abstract void stopScreenshotShare();

    public abstract void showDepthRestartPad(PadBean padBean);

    public abstract void resetPadViews();

    public abstract void showScreenshotLoading();

    public abstract void hideNoticeView();

    public abstract void startAutoRefresh();

    public abstract void stopAutoRefresh();

    public abstract void resetRefreshInterval();

    public abstract void showMaintainPad(PadBean padBean);

    public abstract void showForbiddenPad(PadBean padBean);

    public abstract void onScreenshotToken(ScreenshotTokenBean tokenBean);

    public abstract void showScreenshot(Bitmap bitmap);

    public abstract void onRemainTimeChanged(long remainTime, boolean canceled);

    public abstract void onPadAction(PadBean padBean, boolean waitingRemind, boolean isDeviceMaintain);

    /** Cells with a label for a pad granted to the user show it. */
    public void setAuthState(String authState, boolean isApollo) {
    }

    public abstract void onScreenshotError(String message);

    public abstract void onPadIdChanged(String padId);

    public int getScreenshotSampleSize() {
        return SettingUtil.getReadScreenshotSampleSize();
    }

    public abstract void showRenewButton(int backgroundId);

    public void onDetachView() {
    }
}
