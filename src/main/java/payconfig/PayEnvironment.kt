package payconfig

import bootstrap.AppBootstrap
import com.brasalia.six.cloud.phone.R

/** The app's pay settings: its WeChat app id. */
data class PayEnvironment(val wxAppId: String) {
    companion object {
        fun current() = PayEnvironment(AppBootstrap.appContext().getString(R.string.wx_app_id))
    }
}
