package bootstrap

import android.app.Application
import android.content.Context
import com.baidu.bcpoem.basic.SingletonHolder
import com.baidu.bcpoem.core.config.CustomConfig
import config.WebConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app singleton: the application context, the app-wide coroutine scope and the start-up config. */
object AppBootstrap {
    private lateinit var application: Application
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** What the app's services start with. */
    data class Config(val context: Context, val host: String)

    fun init(app: Application) {
        application = app
        // the host setting (main_host) and the merchant's ids, which the cloud part reads too
        SingletonHolder.application = app
        CustomConfig.readLocalCustomConfig(app)
    }

    fun config() = Config(application, WebConfig.host)

    fun scope(): CoroutineScope = scope

    fun appContext(): Context = application
}
