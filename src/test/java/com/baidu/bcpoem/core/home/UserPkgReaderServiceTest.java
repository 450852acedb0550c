/*
 * Scans the user's installed apps and the Downloads folder through UserPkgReaderService against a
 * local backend. One app is registered in the shadow package manager and a three-byte file is
 * dropped into Downloads as an apk. The service is then started, and the test waits for its
 * completion broadcast. It checks that the upload table lists only the installed app, marked as
 * installed, and that a statistics report reached the backend. The static install helpers are
 * public so that other tests can register apps the same way.
 */
package com.baidu.bcpoem.core.home;

import static com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.room.entity.UploadApkEntity;
import com.baidu.bcpoem.core.home.service.UserPkgReaderService;
import com.baidu.bcpoem.core.user.AccountTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UserPkgReaderServiceTest {
    private BackendStandIn backend;
    /**
     * The Robolectric application context, used for the package manager, the broadcasts and the
     * database lookup.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        backend = AccountTestSupport.startBackend();
        // statisticsHost is a static setting that points reports at this test's backend, so that
        // backend.statistics fills up. The value is not restored in tearDown.
        AppBuildConfig.statisticsHost = backend.url();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop(backend);
    }

    /** An app the user installed, "Game" (com.example.game). */
    public static void installGame(Application app) {
        install(app, "com.example.game", "Game");
    }

    /** An app the user installed, under the given package and label. */
    public static void install(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Only the path is recorded; nothing is written at it.
        info.applicationInfo.sourceDir = app.getFilesDir() + "/" + pkg + ".apk";
        info.applicationInfo.nonLocalizedLabel = label;
        // Registering the package in the shadow package manager makes it appear among the
        // installed packages that the service reads.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void theScanListsTheUsersAppsForUploadAndReportsAnUnreadableApk() throws Exception {
        installGame(app);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Three bytes cannot be parsed as an apk, so this file is the unreadable one the scan must
        // report.
        Files.write(new File(downloads, "broken.apk").toPath(), new byte[]{1, 2, 3});

        // The service is created and started with flags 0 and start id 1.
        ServiceController<UserPkgReaderService> service = Robolectric.buildService(UserPkgReaderService.class).create().startCommand(0, 1);

        // The shadow application records every sent broadcast, so the wait ends once the
        // completion action has been broadcast at least once.
        waitUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.baidu.oem.ACTION_READ_USER_PKG_COMPLETE".equals(intent.getAction())));
        List<UploadApkEntity> apks = DataManager.instance().dbFetcher().getAllUpApkList(app);
        // Only the registered app appears; the broken file adds no row.
        assertEquals(1, apks.size());
        assertEquals("com.example.game", apks.get(0).getApkPackageName());
        assertEquals(UploadApkEntity.getINSTALL(), apks.get(0).getIsInstall());
        // The report is sent separately from the database write, so it is awaited on its own.
        waitUntil(() -> !backend.statistics.isEmpty());
        service.destroy();  // as its stopSelf does
    }
}
