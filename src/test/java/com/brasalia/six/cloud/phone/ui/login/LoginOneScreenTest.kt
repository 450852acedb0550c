/*
 * Drives the phone-number login screen under Robolectric, against the backend that BackendRule
 * serves. loginWith builds the screen, types a number and taps login. It then runs the main looper
 * so the consent dialog tagged "privacy" appears, and taps agree in it. Each test then checks one
 * of two outcomes: the stored identity and the jump to ActivityHome, or the invalid-number toast
 * with no screen started.
 */
package com.brasalia.six.cloud.phone.ui.login

import com.baidu.bcpoem.basic.BackendRule
import com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.home.ActivityHome
import identity.IdentityRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginOneScreenTest {
    @get:Rule
    val server = BackendRule()

    private fun loginWith(phone: String): ActivityLoginByPhoneNumber {
        val activity = Robolectric.buildActivity(ActivityLoginByPhoneNumber::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone_number).setText(phone)
        activity.findViewById<View>(R.id.login).performClick()
        // The idle runs the work the login tap posted, so the consent fragment has been added
        // before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val consent = activity.supportFragmentManager.findFragmentByTag("privacy")!!
        consent.requireView().findViewById<View>(R.id.agree_button).performClick()
        return activity
    }

    @Test
    fun consentThenPhoneNumberSignsInAndOpensHome() {
        val activity = loginWith("13900000000")

        // Sign-in finishes asynchronously, so the test polls until the screen is finishing before
        // it reads the started intent and the stored identity.
        waitUntil { activity.isFinishing }
        assertEquals(ActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("13900000000", IdentityRepository.currentIdentity().phoneNumber)
    }

    @Test
    fun aWrongNumberShowsItsToastAndStays() {
        val activity = loginWith("12345")
        // A second idle runs whatever the agree tap posted, so the toast for the short number
        // "12345" has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
