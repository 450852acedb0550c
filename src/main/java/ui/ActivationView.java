package ui;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.DeviceBean;

/**
 * What the renew-by-code screen shows of the user's pads and of a renewal.
 */
public interface ActivationView {
    void onTipReceived(String tip);

    void onActivateSuccess(JSONObject jsonObject);

    void onActivateFailed(String msg);

    void onActivateError(String msg);

    void onRenewFailed();

    void onDeviceListLoaded(DeviceBean deviceBean);

    void onRequestComplete();
}
