package data;

import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.manager.DeviceManager;

/** Finds one of the user's cloud phones among those DeviceManager holds. */
public class DeviceDataManager {
    private static final DeviceDataManager INSTANCE = new DeviceDataManager();

    public static DeviceDataManager getInstance() {
        return INSTANCE;
    }

    public InstancePhoneRes.InstancePhone getDeviceByUserPhoneId(long userPhoneId) {
        return DeviceManager.getInstance().getDevice(userPhoneId);
    }
}
