/*
 * Checks that the install-permission screen opens the system page for allowing installs from this
 * app's own package. It then reports the outcome through InstallPermissionHolder.callback and
 * finishes. The callback is set before the screen is built, so its single answer lands in the
 * answers list.
 */
package com.common.app.update.permission

import android.app.Activity
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallApkRequestPermissionActivityTest {
    @Test
    fun opensTheSettingOfThisAppAndHandsOnWhetherInstallsAreAllowed() {
        val answers = ArrayList<Boolean>()
        InstallPermissionHolder.callback = InstallPermissionHolder.Callback { answers.add(it) }
        val activity = Robolectric.buildActivity(InstallApkRequestPermissionActivity::class.java).setup().get()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)
        assertEquals("package:${activity.packageName}", settings.intent.dataString)

        // the user allows installs and comes back (the settings screen sets no result)
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        // The answer passed on is true although the result code is RESULT_CANCELED, so the screen
        // goes by the package manager's install permission, not by the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)

        assertEquals(listOf(true), answers)
        assertTrue(activity.isFinishing)
    }
}
