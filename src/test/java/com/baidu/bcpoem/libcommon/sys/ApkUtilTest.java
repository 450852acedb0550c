/*
 * Robolectric tests of how ApkUtil installs and uninstalls packages, checking which Intents it
 * starts from a built Activity. The install test makes the shadow package manager refuse installs
 * from unknown sources and expects only the settings screen to open. The uninstall test checks
 * that a delete Intent is started only after the package manager reports the package as installed.
 */
package com.baidu.bcpoem.libcommon.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.baidu.bcpoem.core.user.AccountTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ApkUtilTest {

    @Test
    public void withoutLeaveToInstallOnlyItsSettingsScreenOpens() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With installs from unknown sources refused, installApk is expected to send the user to
        // that permission's settings screen and start no install Intent.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        AccountTestSupport.forgetFileRoots();
        File apk = new File(activity.getFilesDir(), "client.apk");
        // The APK only has to exist for these assertions, so an empty file is enough.
        apk.createNewFile();

        ApkUtil.installApk(activity, activity.getPackageName() + ".fileprovider", apk);

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // No second Intent follows the settings one, so the installer is never opened in this
        // case.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The settings Intent was started for a result with ApkUtil's own request code, so an
        // Activity result handler can match it.
        assertEquals(ApkUtil.UNKNOWN_APP_SOURCES_REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void uninstallAsksTheSystemOnlyForAnInstalledPackage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The package is not yet known to the package manager, so unInstallApk returns false and
        // starts nothing.
        assertFalse(ApkUtil.unInstallApk("com.example.game", activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(activity.getPackageManager()).installPackage(game);
        // Once the shadow package manager lists the package, true comes back and an ACTION_DELETE
        // Intent with a package: URI is started.
        assertTrue(ApkUtil.unInstallApk("com.example.game", activity));
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.game", delete.getDataString());
    }
}
