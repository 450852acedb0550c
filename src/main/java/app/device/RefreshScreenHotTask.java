/*
 * Asks the CloudViewModule to fetch screenshots for every device that DeviceManager lists. The
 * module is held through a WeakReference so the task does not keep it alive. A run stops early
 * when the module is gone, when ClientInfo.accessToken is empty, or when the device list is null
 * or empty.
 */
package app.device;

import android.text.TextUtils;
import android.util.Log;

import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.client.manager.DeviceManager;

import java.lang.ref.WeakReference;
import java.util.List;

import client.ClientInfo;

public class RefreshScreenHotTask implements Runnable {

    public WeakReference<CloudViewModule> moduleRef;

    public RefreshScreenHotTask(CloudViewModule module) {
        moduleRef = new WeakReference<>(module);
    }

    @Override
    public void run() {
        // The do-while(false) block lets each check leave through break.
        do {
            if(moduleRef == null || moduleRef.get() == null) {
                break;
            }

            if(TextUtils.isEmpty(ClientInfo.accessToken)) {
                break;
            }

            List<InstancePhoneRes.InstancePhone> allDevice = DeviceManager.getInstance().getAllDevice();
            if(allDevice == null || allDevice.isEmpty()) {
                Log.d("RefreshScreenHotTask", "The device list is empty, no need to refresh");
                break;
            }

            // User phone ids are copied in list order into a boxed Long array.
            Long[] arr = new Long[allDevice.size()];
            for(int i=0;i<allDevice.size();i++) {
                arr[i] = allDevice.get(i).getUserPhoneId();
            }
            CloudViewModule module = moduleRef.get();
            Log.d("RefreshScreenHotTask", "request Refresh screenshots every ten minutes");
            module.getScreenshotInstanceOem(arr);

        } while (false);
    }
}
