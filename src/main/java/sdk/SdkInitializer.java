package sdk;

import android.app.Application;
import android.content.Context;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;
import com.baidu.bcpoem.core.config.CustomConfig;
import com.baidu.bcpoem.photo.utils.FrescoImageLoader;

/**
 * Starts the cloud-phone part once per process: the application object, the bundled config, the
 * network on the configured host, the database and the preferences, then the server config.
 */
public class SdkInitializer {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        SingletonHolder.application = application;
        CustomConfig.readLocalCustomConfig(application);
        SingletonHolder.initHost();
        NetworkInitor.initNetwork(application, AppBuildConfig.debug);
        RFDatabase.getDatabase(application);
        FrescoImageLoader.getInstance(application);
        DataManager.instance();
        initialized = true;
        CustomConfig.getPurchaseCustomConfig();
        CustomConfig.checkServerCustomConfig(application);
    }
}
