/*
 * Exposes methods that page scripts call through the WebView JavaScript bridge, which runs them
 * off the UI thread. Each method looks up the hosting activity through a weak reference. When that
 * activity is gone, the method does nothing, returns false or reports an error code.
 * Re-authentication and payment finish later, so their outcomes go to the optional
 * WebCallJsMethodObserver rather than being returned. pageUrl is written and read on different
 * threads, hence @Volatile, and it decides whether getAppUserInfo fills in any user details.
 */
package com.brasalia.six.cloud.phone.ui.h5

import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import account.InterceptorCtorToken
import bootstrap.AppBootstrap
import com.common.view.base.ActivityBase
import com.brasalia.six.cloud.phone.auth.login.verifycode.ActivityLoginByPhoneNumber
import config.WebConfig
import h5support.openH5Page
import h5support.openH5PageWithLabel
import h5support.openUrlPage
import h5support.startActivationCodePage
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject
import session.SessionState
import utils.ActivityLauncher
import utils.ScreenUtils
import utils.StatusBarUtils

/**
 * Both arguments default to null. With no activity every navigation call fails softly, and with no
 * listener all async results are dropped.
 */
open class JsInteraction(
    val activityRef: WeakReference<ActivityBase>? = null,
    private val listener: WebCallJsMethodObserver? = null
) {

    @JavascriptInterface
    fun jumpToLogin() {
        AppLogger.i("CloudPhoneWeb", "h5 call method jumpToLogin()")

        // Returns silently if the activity has been collected, and the Result wrapper around the
        // launch is discarded.
        val activity = activityRef?.get() ?: return
        Result.success(ActivityLauncher.start(activity, ActivityLoginByPhoneNumber::class.java))
    }

    /** The address of the page now shown, set by the web view as each page starts. */
    @Volatile
    var pageUrl: String? = null

    /** Whether the page now shown is on the app's own host. */
    private fun isAppPage(): Boolean {
        // Compares hosts only, ignoring scheme, port and path. A config URL with no host, or a
        // null pageUrl, gives false.
        val appHost = Uri.parse(WebConfig.host).host ?: return false
        return Uri.parse(pageUrl ?: return false).host == appHost
    }

    @JavascriptInterface
    fun getAppUserInfo(): String {
        AppLogger.i("CloudPhoneWeb", "h5 call method getAppUserInfo()")

        // For other hosts, or when currentUser() gives null, nothing is added and the script
        // receives "{}".
        val appUserInfo = JSONObject()
        try {
            // only the app's own pages are told who the user is and get the user's tokens
            InterceptorCtorToken.currentUser().takeIf { isAppPage() }?.let {
                appUserInfo.put("userId", it.userId ?: "")
                appUserInfo.put("phoneNumber", it.phoneNumber)
                appUserInfo.put("sessionId", it.sessionId ?: "")
                appUserInfo.put("shortId", it.shortId ?: "")
                appUserInfo.put("accessToken", it.accessToken ?: "")
                appUserInfo.put("appVersion", "1.3.1")
                appUserInfo.put("appVersionCode", 10)
                appUserInfo.put("portrait", it.portrait)
                appUserInfo.put("jwtToken", it.jwtToken ?: "")
                appUserInfo.put("currentTime", it.currentTime ?: "")
                appUserInfo.put("deviceModel", Build.MODEL.toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return appUserInfo.toString()
    }

    @JavascriptInterface
    fun getStatusBarHeightRatio(): Float {
        // Holds the screen height from ScreenUtils. For example, a 96 px status bar on a 2400 px
        // screen gives 0.04, and a zero height returns 0 instead of dividing.
        val density = ScreenUtils.getScreenHeight(AppBootstrap.appContext(), false)
        val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(AppBootstrap.appContext())
        return if (density == 0) {
            0f
        } else {
            1.0f * statusBarHeight / density
        }
    }

    @JavascriptInterface
    fun reAuth() {
        AppLogger.i("CloudPhoneWeb", "h5 call method reAuth()")
        // Listener codes are -2003 when not logged in, -2004 when the activity is gone or the
        // refresh fails, and 0 when it succeeds.
        if (!SessionState.isLoggedIn()) {
            listener?.onReAuthResult(-2003)
            return
        }

        val activity = activityRef?.get()
        if (activity == null) {
            listener?.onReAuthResult(-2004)
            return
        }
        // The refresh runs in the activity's lifecycle scope, so the coroutine is cancelled when
        // that activity is destroyed.
        activity.lifecycleScope.launch {
            val result = InterceptorCtorToken.refreshAuth()
            listener?.onReAuthResult(if (result) 0 else -2004)
        }
    }

    @JavascriptInterface
    fun openH5Activity(type: Int, url: String, label: String): Boolean {
        // Type 1 opens a plain H5 page, type 2 a labelled page that needs a non-empty label, and
        // type 3 a URL page. Any other type, or a missing activity, returns false.
        when (type) {
            1 -> {
                val activity = activityRef?.get() ?: return false
                openH5Page(url, activity)
                return true
            }

            2, 3 -> {
                val activity = activityRef?.get() ?: return false
                if (type == 2 && label.isEmpty()) return false
                if (type == 2) {
                    openH5PageWithLabel(activity, url, label)
                } else {
                    openUrlPage(url, activity)
                }
                return true
            }

            else -> {
                return false
            }
        }
    }

    @JavascriptInterface
    fun openActivationCodePage(): Boolean {
        val activity = activityRef?.get() ?: return false
        startActivationCodePage(activity)
        return true
    }

    @JavascriptInterface
    fun startPay(payOrderResponse: String, type: Int) {
        AppLogger.i("CloudPhoneWeb", "h5 call method startPay( $payOrderResponse , $type )")

        // A missing activity or a null pay request both fall through to -2005.
        val activity = activityRef?.get()
        if (activity != null) {
            val payRequest = payment.PayFactory.create(type, payconfig.PayEnvironment.current(), activity)
            if (payRequest != null) {
                // The outcome arrives later through the callback: 0 on success, -2001 on cancel,
                // and -2002 with the provider's error code on failure.
                payRequest.pay(payOrderResponse, object : payment.PayCallback {
                    override fun onFailure(errorCode: Int) {
                        listener?.onPayResult(-2002, errorCode)
                    }

                    override fun onCancel() {
                        listener?.onPayResult(-2001)
                    }

                    override fun onSuccess() {
                        listener?.onPayResult(0)
                    }
                })
                return
            }
        }
        listener?.onPayResult(-2005)
    }

    @JavascriptInterface
    fun close() {
        AppLogger.i("CloudPhoneWeb", "h5 call method close()")
        // Finishes the host activity if it still exists, otherwise nothing happens.
        activityRef?.get()?.finish()
    }
}
