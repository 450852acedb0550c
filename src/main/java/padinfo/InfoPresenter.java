package padinfo;

import com.baidu.bcpoem.basic.bean.PadBean;

import devicehost.DeviceHost;
import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;

/**
 * A pad cell's info: whose pad it is, and which state the cell shows (maintenance, deep restart,
 * fault, else its screenshot).
 */
public class InfoPresenter extends ItemPresenter {

    public InfoPresenter(BaseDeviceItem item) {
        super(item);
    }

    /** A pad that another user granted to this one (grant status "2") is marked so. */
    public void loadPadInfo(PadBean padBean) {
        item.setAuthState("被授权", "2".equals(padBean.getPadGrantStatus()));
    }

    public void loadPadState(PadBean padBean) {
        if (padBean.getMaintStatus() == 1) {
            item.showMaintainPad(padBean);
        } else if (padBean.getDepthRestartStatus() == 1) {
            item.showDepthRestartPad(padBean);
        } else if (padBean.getPadStatus() == 0) {
            item.showForbiddenPad(padBean);
        } else {
            item.showScreenshotLoading();
        }
    }

    /** The pad was replaced: the page reloads its pads. */
    public void requestPadInfo(String instanceCode) {
        ((DeviceHost) item.host).padRefresh();
    }
}
