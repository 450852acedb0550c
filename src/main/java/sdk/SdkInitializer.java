package sdk;

import android.app.Application;
import android.content.Context;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;

/**
 * Starts the cloud-phone part once per process, from whichever of its screens comes first.
 * The part's own start-up steps (settings, network) belong in init; the layers that hold them
 * sit above this one and add them here.
 */
public class SdkInitializer {

    private static volatile Context appContext;

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            // basic: the data layer's application and its network, on the configured host
            SingletonHolder.application = (Application) appContext;
            NetworkInitor.initNetwork(appContext, AppBuildConfig.debug);
        }
    }
}
