/*
 * Checks the H5 page activities and their JavaScript bridge, with a BackendRule server for each
 * test. open launches a page the way the app does: a helper such as openH5Page starts it from a
 * home activity, and the started activity is built from the captured intent and returned with its
 * web view's shadow. For a page on the app's own host, the bridge reports the signed-in user,
 * renews the session token, answers payment requests as JavaScript result calls, opens further
 * pages and the login, and closes the page. A page on another host gets an empty user object.
 */
package com.brasalia.six.cloud.phone.ui.h5

import com.baidu.bcpoem.basic.BackendRule
import com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil
import account.signIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.auth.login.verifycode.ActivityLoginByPhoneNumber
import h5support.h5ActivityLabel
import h5support.h5ActivityUrl
import h5support.openH5Page
import h5support.openH5PageWithLabel
import h5support.openUrlPage
import com.brasalia.six.cloud.phone.ui.home.ActivityHome
import config.WebConfig
import android.app.Activity
import identity.IdentityRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @get:Rule
    val server = BackendRule()

    /** A page of the app's own host. */
    private val url get() = "${WebConfig.host}/h5/help.html"

    /** The page opened the way the app opens it, and the shadow of its web view. */
    private inline fun <reified T : ActivityH5FullScreen> open(launch: (String, Activity) -> Unit): Pair<T, ShadowWebView> {
        // The home activity only serves as the context that starts the page; its next started
        // intent is the one the helper sent.
        val starter = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        launch(url, starter)
        val intent = shadowOf(starter).nextStartedActivity
        // Fails early when the helper starts a different activity than the type asked for.
        assertEquals(T::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(T::class.java, intent).setup().get()
        val web = shadowOf(page.web.webView)
        web.performSuccessfulPageLoadClientCallbacks()  // later pages start and finish as in a real web view
        web.webViewClient.onPageStarted(page.web.webView, web.lastLoadedUrl, null)
        return page to web
    }

    private fun ShadowWebView.bridge() = getJavascriptInterface(CustomWeb.JS_NAME) as JsInteraction

    /**
     * Drains the main looper first, so a reply posted there has been evaluated, then returns the
     * last script the web view ran.
     */
    private fun ShadowWebView.lastJs(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return lastEvaluatedJavascript
    }

    @Test
    fun fullScreenPageLoadsItsUrlAndTheBridgeAnswersASignedOutPage() {
        // Signed out, so the user info fields are empty strings and token renewal fails.
        IdentityRepository.signOut()
        val (_, web) = open<ActivityH5FullScreen>(::openH5Page)
        assertEquals(url, web.lastLoadedUrl)
        val bridge = web.bridge()

        val user = JSONObject(bridge.getAppUserInfo())
        assertEquals("", user.getString("phoneNumber"))
        assertEquals("", user.getString("accessToken"))
        bridge.reAuth()
        // Each reply is a page function called with result codes. startPay with type 1 answers at
        // once, type 2 answers later and is polled for, and type 7 gets a single code.
        assertEquals("onReAuthResult(-2003)", web.lastJs())
        bridge.startPay("{}", 1)
        assertEquals("onPayResult(-2002,-101)", web.lastJs())
        bridge.startPay("{}", 2)
        // This reply arrives later than one looper pass, so the test polls.
        waitUntil { web.lastEvaluatedJavascript == "onPayResult(-2002,4000)" }
        bridge.startPay("{}", 7)
        assertEquals("onPayResult(-2005)", web.lastJs())
    }

    @Test
    fun bridgeRenewsTheSignedInUsersToken() {
        signIn("13700000000")
        // The old token is kept to show that reAuth replaces it.
        val old = IdentityRepository.currentSession()!!.accessToken
        val (_, web) = open<ActivityH5FullScreen>(::openH5Page)
        val bridge = web.bridge()
        assertEquals("13700000000", JSONObject(bridge.getAppUserInfo()).getString("phoneNumber"))

        bridge.reAuth()
        waitUntil { web.lastEvaluatedJavascript != null }
        assertEquals("onReAuthResult(0)", web.lastEvaluatedJavascript)
        val renewed = IdentityRepository.currentSession()!!.accessToken
        // Afterwards the backend holds only the renewed session, so the old token no longer has
        // one.
        assertTrue(renewed != old && server.backend.sessions.keys == setOf(renewed))
    }

    @Test
    fun aPageOnAnotherHostIsNotToldWhoTheUserIs() {
        signIn("13700000000")
        val (page, web) = open<ActivityH5FullScreen>(::openH5Page)
        // Loading a URL on another host; the bridge then returns an empty object even though a
        // user is signed in.
        page.web.webView.loadUrl("http://localhost/h5/help.html")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("{}", web.bridge().getAppUserInfo())
    }

    @Test
    fun bridgeOpensPagesTheLoginAndCloses() {
        val (page, web) = open<ActivityNoStatusBarFullScreen>(::openUrlPage)
        assertEquals(url, web.lastLoadedUrl)
        val bridge = web.bridge()
        val started = shadowOf(page)

        // The first argument picks the kind of page: 1 full screen, 2 labelled, 3 without status
        // bar. Each call that returns true is checked against the next started intent, in order.
        assertTrue(bridge.openH5Activity(1, "http://localhost/a", ""))
        assertEquals(ActivityH5FullScreen::class.java.name, started.nextStartedActivity.component!!.className)
        // Type 2 with an empty label is refused and returns false; otherwise its intent would be
        // taken by the label check below.
        assertFalse(bridge.openH5Activity(2, "http://localhost/b", ""))
        assertTrue(bridge.openH5Activity(2, "http://localhost/b", "Help"))
        assertEquals("Help", started.nextStartedActivity.h5ActivityLabel())
        assertTrue(bridge.openH5Activity(3, "http://localhost/c", "x"))
        assertEquals(ActivityNoStatusBarFullScreen::class.java.name, started.nextStartedActivity.component!!.className)
        assertTrue(bridge.openActivationCodePage())
        assertEquals(ActivityActivationCode::class.java.name, started.nextStartedActivity.component!!.className)
        bridge.jumpToLogin()
        assertEquals(ActivityLoginByPhoneNumber::class.java.name, started.nextStartedActivity.component!!.className)

        bridge.close()
        // close finishes the page activity.
        assertTrue(page.isFinishing)
    }

    @Test
    fun labelledPageShowsItsTitleOverTheUrlAndCloses() {
        val starter = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        openH5PageWithLabel(starter, url, "Help")
        val intent: Intent = shadowOf(starter).nextStartedActivity
        val page = Robolectric.buildActivity(ActivityH5WithLabel::class.java, intent).setup().get()

        // The label becomes the page title, and the URL reaches both the web view and the intent.
        assertEquals("Help", page.findViewById<TextView>(R.id.title_label).text.toString())
        assertEquals(url, shadowOf(page.binding.customWeb.webView).lastLoadedUrl)
        assertEquals(url, intent.h5ActivityUrl())
        page.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(page.isFinishing)
    }
}
