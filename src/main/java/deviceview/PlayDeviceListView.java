package deviceview;

import com.baidu.bcpoem.basic.bean.DeviceBean;
import com.baidu.bcpoem.basic.bean.GroupBean;

/**
 * A page of the pad picker, told the pads of its group.
 */
public interface PlayDeviceListView {
    void findAllDeviceListSuccess(DeviceBean deviceBean, GroupBean groupBean);

    void findAllDeviceListError(String errorMsg);
}
