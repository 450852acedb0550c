package sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.database.RFDatabase;
import com.baidu.bcpoem.basic.data.http.NetworkInitor;
import com.baidu.bcpoem.basic.helper.ApkUtils;
import com.baidu.bcpoem.basic.global.CrashHandler;
import com.baidu.bcpoem.core.config.CustomConfig;
import com.baidu.bcpoem.core.home.service.UserPkgReaderService;
import com.baidu.bcpoem.photo.utils.FrescoImageLoader;

/**
 * Starts the cloud-phone part once per application, from whichever of its screens comes first: the
 * application object, the crash handler, the bundled config, the network on the configured host, images, the
 * database and the preferences, then the merchant and statement config from the server, and a scan of the installed
 * apps.
 */
public class SdkInitializer {

    private static volatile Context appContext;

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static synchronized void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (appContext == application) {
            return;
        }
        if (appContext == null) {
            // once a process: crashes are logged and reported through CrashService
            CrashHandler.getInstance().init();
        }
        SingletonHolder.application = application;
        AppBuildConfig.versionName = ApkUtils.getVersionName(application);
        AppBuildConfig.versionCode = ApkUtils.getVersionCode(application);
        CustomConfig.readLocalCustomConfig(application);
        AppBuildConfig.authority = application.getPackageName() + ".fileprovider";
        SingletonHolder.initHost();
        NetworkInitor.initNetwork(application, AppBuildConfig.debug);
        FrescoImageLoader.getInstance(application);
        RFDatabase.getDatabase(application);
        DataManager.instance();
        appContext = application;
        CustomConfig.getPurchaseCustomConfig();
        CustomConfig.checkServerCustomConfig(application);
        // the installed apps, read once a start: the upload screen that the home opens asks for no scan of its own
        application.startService(new Intent(application, UserPkgReaderService.class));
    }
}
