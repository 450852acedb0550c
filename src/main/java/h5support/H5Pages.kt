package h5support

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brasalia.six.cloud.phone.ui.h5.ActivityActivationCode
import com.brasalia.six.cloud.phone.ui.h5.ActivityH5FullScreen
import com.brasalia.six.cloud.phone.ui.h5.ActivityH5WithLabel
import com.brasalia.six.cloud.phone.ui.h5.ActivityNoStatusBarFullScreen
import config.WebConfig
import utils.ActivityLauncher

private const val EXTRA_URL = "h5ActivityUrl"
private const val EXTRA_LABEL = "h5ActivityLabel"

fun Intent.h5ActivityUrl(): String = getStringExtra(EXTRA_URL) ?: ""

fun Intent.h5ActivityLabel(): String = getStringExtra(EXTRA_LABEL) ?: ""

private fun open(context: Context, page: Class<*>, url: String, label: String? = null) {
    ActivityLauncher.start(context, Intent(context, page).putExtra(EXTRA_URL, url).putExtra(EXTRA_LABEL, label))
}

/** The url in a full-screen web page. */
fun openH5Page(url: String, context: Context) = open(context, ActivityH5FullScreen::class.java, url)

/** The url in a web page with a title bar showing the label. */
fun openH5PageWithLabel(activity: Activity, url: String, label: String) =
    open(activity, ActivityH5WithLabel::class.java, url, label)

/** The url in a full-screen web page under a translucent status bar. */
fun openUrlPage(url: String, activity: Activity) = open(activity, ActivityNoStatusBarFullScreen::class.java, url)

fun startActivationCodePage(activity: Activity) =
    open(activity, ActivityActivationCode::class.java, WebConfig.activationCodePageUrl())
