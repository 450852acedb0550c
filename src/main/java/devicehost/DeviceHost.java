package devicehost;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;

import java.util.Set;

import deviceitem.BaseDeviceItem;
import deviceitem.ItemHost;
import padmanage.PadDevice;

/**
 * The pad grid as its cells see it.
 */
public interface DeviceHost extends ItemHost, PadDevice {
    /** The load-more footer was tapped: the next page of pads. */
    void loadMore();

    /** Opens the pad in the play screen. */
    void openPad(PadBean padBean);

    /** The pad's management sheet. */
    void showControlPanel(BaseDeviceItem item);

    void showDialog(BaseDialog dialog, Bundle arguments, String tag);

    /** The last page of pads as the server sent it, with its maintenance reminder. */
    DeviceBean getRemindConfig();

    /** The merchant's renewal offers; none is served, so these are null. */
    JSONObject getNoticeConfig();

    JSONObject getCouponConfig();

    JSONObject getRenewConfig();

    JSONObject getGiftConfig();

    /** Pads whose renewal notice the user closed. */
    Set<String> getNoticeRecords();
}
