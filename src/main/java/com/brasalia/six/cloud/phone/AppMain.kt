/*
 * Application entry point. It initializes the bootstrap, logs startup, prepares the service
 * launcher, and starts it only when the stored agreement flag is true. On terminate it cancels the
 * shared bootstrap coroutine scope.
 */
package com.brasalia.six.cloud.phone

import android.app.Application
import bootstrap.AppBootstrap
import device.DeviceInfo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import service.ServiceLauncher
import store.AgreementStore

class AppMain : Application() {

    override fun onCreate() {
        super.onCreate()

        // Runs first because the configuration and the coroutine scope used later in this class
        // come from AppBootstrap.
        AppBootstrap.init(this)
        AppLogger.i("CloudPhoneApp", "cloud phone app start(20241227_092612), commitID:4b4e4a422fd5d92f7a8aea261655c88d31cead3a, ${DeviceInfo.describe(this)} !")
        val serviceLauncher = ServiceLauncher()
        serviceLauncher.init(this)

        // Blocks the main thread until the agreement flow emits its first value; a null first
        // value counts as not agreed.
        var hasAgree = runBlocking {
            AgreementStore.getInstance().agreeFlow().first() ?: false
        }
        AppLogger.d("CloudPhoneData", "read agree ${hasAgree}")

        // 有agree才可启动
        if(hasAgree){
            serviceLauncher.start(AppBootstrap.config())
        }
    }

    override fun onTerminate() {
        super.onTerminate()

        AppBootstrap.scope().cancel("Application is terminating")
    }
}
