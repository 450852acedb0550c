/*
 * Shows the start screen on Android 12 and later, keeping the system splash screen visible until
 * it is released, and passes start-up work to a ServiceLauncher view model. onCreate installs the
 * splash and calls launch with this activity. applySplashCondition later lets the splash close.
 */
package com.brasalia.six.cloud.phone.ui.setup

import android.os.Build
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider

import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper

import startup.ServiceLauncher

class ActivityStart : ActivityBaseWrapper() {

    override fun getPageName(): String = "splash"

    private lateinit var splash: SplashScreen

    private val viewModel: ServiceLauncher by lazy {
        ViewModelProvider(this).get(ServiceLauncher::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Create splash screen
            splash = installSplashScreen()
            // Keep the splash screen visible until it is released
            splash.setKeepOnScreenCondition { true }
        }

        viewModel.launch(this)
    }

    // Lets the splash screen be dismissed
    fun applySplashCondition() {
        // splash is only set on Android 12 and later, so this check must match the one in
        // onCreate, or the lateinit would be read before it is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splash.setKeepOnScreenCondition { false }
        }
    }
}
