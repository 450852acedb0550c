package links

import android.app.Activity
import android.content.Context
import bootstrap.AppBootstrap
import config.WebConfig
import h5support.openH5Page

/** Opens the privacy policy, the service agreement and other links in the app's web page. */
object PrivacyLinks {
    fun openPrivacyPolicy(context: Context?) = openH5Page(WebConfig.privacyPolicyUrl(), context ?: AppBootstrap.appContext())

    fun openServiceAgreement(context: Context?) = openH5Page(WebConfig.serviceAgreementUrl(), context ?: AppBootstrap.appContext())

    fun open(url: String, activity: Activity) = openH5Page(url, activity)
}
