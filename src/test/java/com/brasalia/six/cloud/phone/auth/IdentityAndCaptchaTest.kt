/*
 * Covers two parts of sign-in. ActivityIdentity finishes at once with RESULT_OK when
 * IdentityRepository holds a session. Otherwise it starts the phone login and finishes with
 * RESULT_CANCELED once that login screen is destroyed without a sign-in. WebCaptchaDialog loads
 * its URL into a CustomWeb view, hands the page's bridge answer to its listener and dismisses
 * itself, and reports a failed load through onLoadFailed. The main looper is drained after each
 * step so that posted work has run before the assertions.
 */
package com.brasalia.six.cloud.phone.auth

import android.app.Activity
import android.os.Looper
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.auth.login.verifycode.ActivityLoginByPhoneNumber
import com.brasalia.six.cloud.phone.auth.login.verifycode.WebCaptchaDialog
import com.brasalia.six.cloud.phone.ui.h5.CustomWeb
import identity.IdentityRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentityAndCaptchaTest {
    /**
     * Runs the tasks queued on the main looper that are due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun identityGatePassesASignedInUserAndSendsOthersThroughTheLogin() {
        // Signing in straight through the repository sets up the signed-in case without using the
        // login screen.
        IdentityRepository.signIn(JSONObject().put("userId", "7").put("phone", "13700000000").put("accessToken", "t"))
        val passed = Robolectric.buildActivity(ActivityIdentity::class.java).setup().get()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(passed).resultCode)
        assertTrue(passed.isFinishing)

        IdentityRepository.signOut()
        val gate = Robolectric.buildActivity(ActivityIdentity::class.java).setup().get()
        idle()
        val login = shadowOf(gate).nextStartedActivity
        assertEquals(ActivityLoginByPhoneNumber::class.java.name, login.component!!.className)
        assertFalse(gate.isFinishing)
        // the user leaves the login screen without signing in
        Robolectric.buildActivity(ActivityLoginByPhoneNumber::class.java, login).setup().destroy()
        idle()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gate).resultCode)
        assertTrue(gate.isFinishing)
    }

    @Test
    fun captchaDialogLoadsItsPageAndHandsOnThePagesAnswer() {
        val activity = Robolectric.buildActivity(ActivityLoginByPhoneNumber::class.java).setup().get()
        // Each listener callback appends one entry, so the list records both which callbacks ran
        // and in what order.
        val answers = ArrayList<String>()
        val listener = object : WebCaptchaDialog.CaptchaDialogListener {
            override fun onSuccess(code1: String?, code2: String?) {
                answers.add("success $code1 $code2")
            }

            override fun onClose() {
                answers.add("close")
            }

            override fun onLoadFailed() {
                answers.add("load failed")
            }

            override fun onError(msg: String?) {
                answers.add("error $msg")
            }
        }
        val url = "http://localhost/captcha.html"
        val dialog = WebCaptchaDialog(activity, url, listener)
        dialog.show(activity.supportFragmentManager, "captcha")
        idle()
        val web = dialog.requireView().findViewById<CustomWeb>(R.id.web_view)
        val shadowWeb = shadowOf(web.webView)
        assertEquals(url, shadowWeb.lastLoadedUrl)

        val page = shadowWeb.getJavascriptInterface(CustomWeb.JS_NAME)
        // as the web view calls a bridge method
        page.javaClass.getMethod("onCaptchaSuccess", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(page, "t1", "t2")
        idle()
        assertEquals(listOf("success t1 t2"), answers)
        // A success answer also dismisses the dialog.
        assertFalse(dialog.isAdded)

        val failing = WebCaptchaDialog(activity, url, listener)
        failing.show(activity.supportFragmentManager, "captcha")
        idle()
        // Setting the observed load result to false is a failed page load, which must reach
        // onLoadFailed.
        failing.requireView().findViewById<CustomWeb>(R.id.web_view).loadUrlResultObserved.value = false
        idle()
        assertEquals("load failed", answers.last())
    }
}
