package padcontrol;

import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;

import devicehost.DeviceHost;
import deviceitem.BaseDeviceItem;
import deviceitem.ItemPresenter;

/**
 * Opens a pad cell's pad in the play screen, while the pad can be used.
 */
public class ControlPresenter extends ItemPresenter {
    public PadBean currentPad;
    public boolean padAvailable = true;
    public long remainTime;

    public ControlPresenter(BaseDeviceItem item) {
        super(item);
    }

    public void setPadAvailable(boolean padAvailable) {
        this.padAvailable = padAvailable;
    }

    public void updateRemainTime(long remainTime, boolean canceled) {
        this.remainTime = canceled ? 0 : remainTime;
    }

    /** A pad in maintenance, deep restart or fault says so instead of opening. */
    public void openPad(PadBean padBean, boolean checkAvailable, boolean fromGrid) {
        if (checkAvailable && !padAvailable) {
            ToastHelper.show("云手机暂不可用");
            return;
        }
        ((DeviceHost) item.host).openPad(padBean);
    }
}
