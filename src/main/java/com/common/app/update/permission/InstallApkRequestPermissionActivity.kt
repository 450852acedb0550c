/*
 * Sends the user to the system screen that allows installs from unknown sources for this package.
 * Afterwards it reads back whether that permission is now granted, finishes itself and hands the
 * result to the callback held in InstallPermissionHolder. The screen is launched only on first
 * creation, so a recreated activity does not open it again.
 */
package com.common.app.update.permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.common.view.base.ActivityBase
import logging.AppLogger

@RequiresApi(Build.VERSION_CODES.O)
class InstallApkRequestPermissionActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because result launchers must be registered before the activity
        // starts.
        val installPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The settings screen answers no result code, so the permission itself is read back.
                val agree = packageManager.canRequestPackageInstalls()
                AppLogger.d(
                    "CloudPhoneUpgrade",
                    "request permission,user agree?${agree}"
                )

                finish()
                // If no callback is set, the result is silently dropped.
                InstallPermissionHolder.callback?.onResult(agree)
            }

        // The package URI scopes the settings screen to this app only.
        val packageUri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            data = packageUri
        }
        if (savedInstanceState == null) installPermissionLauncher.launch(intent)
    }
}
