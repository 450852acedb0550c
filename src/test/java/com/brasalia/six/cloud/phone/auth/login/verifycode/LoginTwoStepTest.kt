/*
 * Checks phone sign-in with a one-time code against a BackendRule server that records the codes it
 * sends. Entering a number and tapping send first shows the privacy consent dialog. Agreeing sends
 * the code and navigates to the code page, where a wrong code empties the boxes and the right one
 * signs in and finishes the activity. A second test checks that pasting into the first code box
 * keeps only the digits before the first non-digit.
 */
package com.brasalia.six.cloud.phone.auth.login.verifycode

import com.baidu.bcpoem.basic.BackendRule
import com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.customview.VerifyEditText
import identity.IdentityRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTwoStepTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Puts one digit into each box of the code input by index; for example, "0421" fills boxes 0
     * to 3 with 0, 4, 2 and 1.
     */
    private fun type(codeInput: VerifyEditText, code: String) {
        code.forEachIndexed { i, digit -> codeInput.getEditText(i)!!.setText(digit.toString()) }
    }

    @Test
    fun phoneConsentCodeSignsInAndAWrongCodeClearsTheBoxes() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ActivityLoginByPhoneNumber::class.java)
            .putExtra(ActivityLoginByPhoneNumber.EXTRA_TOAST_MESSAGE, "Please sign in first")
        val activity = Robolectric.buildActivity(ActivityLoginByPhoneNumber::class.java, intent).setup().get()
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast())
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        activity.findViewById<EditText>(R.id.et_phone_number).setText("13800000000")
        activity.findViewById<View>(R.id.btn_send_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // no consent yet: the bottom dialog asks; agreeing sends the code and opens the code page
        val tip = activity.supportFragmentManager.findFragmentByTag("privacy") as AgreePrivacyTipDialog
        tip.requireView().findViewById<View>(R.id.positive_button).performClick()
        // Navigation to the code page follows the backend's reply, so the test polls rather than
        // idling once.
        waitUntil { navHost.navController.currentDestination?.id == R.id.fragment_verify_code_input }
        // The backend keeps the code it sent for each number, so the test can type the right one.
        val code = server.backend.verifyCodes["13800000000"]!!
        assertEquals("The code was sent to 13800000000", activity.findViewById<TextView>(R.id.sub_title).text.toString())
        val resend = activity.findViewById<TextView>(R.id.resend_button)
        // Resend stays disabled while the countdown after sending runs.
        assertFalse(resend.isEnabled)

        val codeInput = activity.findViewById<VerifyEditText>(R.id.code_input)
        // A wrong code of the same length: one more than the real code, wrapped to six digits. For
        // example, 123456 becomes 123457 and 999999 becomes 000000.
        type(codeInput, "%06d".format((code.toInt() + 1) % 1000000))
        // The boxes are cleared once the wrong code is rejected.
        waitUntil { codeInput.content.isEmpty() }
        assertFalse(activity.isFinishing)

        type(codeInput, code)
        waitUntil { activity.isFinishing }
        assertEquals("13800000000", IdentityRepository.currentIdentity().phoneNumber)

        // the countdown ends after 60 s and lets the code be sent again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))
        assertTrue(resend.isEnabled)
        assertEquals("Resend code", resend.text.toString())
    }

    @Test
    fun pasteKeepsOnlyTheLeadingDigits() {
        val activity = Robolectric.buildActivity(ActivityLoginByPhoneNumber::class.java).setup().get()
        // A standalone code input, not attached to the layout, is enough to test paste handling.
        val codeInput = VerifyEditText(activity)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "12a3"))

        codeInput.getEditText(0)!!.onTextContextMenuItem(android.R.id.paste)

        // For "12a3" the result is "12": the digit after the letter is dropped as well.
        assertEquals("12", codeInput.content)
    }
}
