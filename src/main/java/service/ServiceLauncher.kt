package service

import android.app.Application
import analytics.Analytics
import bootstrap.AppBootstrap
import logging.AppLogger

/**
 * Starts the app's background services. init runs on every start; start only once the user has agreed to the
 * privacy terms (AppMain, or the start screen right after the agreement).
 */
class ServiceLauncher {
    /** Prepares the services: none of them runs before start. */
    fun init(app: Application) {
        AppLogger.d("CloudPhoneApp", "services ready for ${app.packageName}")
    }

    fun start(config: AppBootstrap.Config) {
        AppLogger.i("CloudPhoneApp", "start services, host ${config.host}")
        Analytics.start()
    }
}
