/*
 * Callbacks an add-by-code flow sends its screen: request start, device lookup, success with the
 * server's JSON, cancel, failure, network error, rejection and warnings.
 */
package contract;

import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.DeviceBean;

/**
 * What the add-by-code screen shows of a binding.
 */
public interface ActivationView {
    void onRequestStart();

    void onDeviceLoaded(DeviceBean device);

    void onActivateSuccess(JSONObject jsonObject);

    void onCancel();

    void onActivateFailed(String openFailed);

    void onNetworkError();

    void onActivationRejected(String result);

    void onWarning(String warn);
}
