/*
 * Checks the two home tabs, with a BackendRule server for each test. The first tab shows a banner
 * from a bundled drawable, opens the cloud-phone login when nobody is signed in there, and opens
 * the activation-code page. The second tab shows the signed-in phone number. After the logout
 * dialog is confirmed, it clears the number, ends the backend session and shows a login button. A
 * last test checks that an open logout dialog is gone after the home is recreated and that the
 * session is kept.
 */
package com.brasalia.six.cloud.phone.ui.home

import com.baidu.bcpoem.basic.BackendRule
import com.baidu.bcpoem.core.user.AccountTestSupport.waitUntil
import account.signIn
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.baidu.bcpoem.basic.data.DataManager
import com.baidu.bcpoem.core.user.activity.LoginNewUserActivity
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.auth.login.verifycode.ActivityLoginByPhoneNumber
import com.brasalia.six.cloud.phone.ui.h5.ActivityActivationCode
import h5support.h5ActivityUrl
import sdk.SdkInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @get:Rule
    val server = BackendRule()

    /**
     * Builds and resumes the home, then drains the main looper so work posted during setup has
     * run.
     */
    private fun home(): ActivityHome {
        val activity = Robolectric.buildActivity(ActivityHome::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun cloudPhoneTabShowsPlaceholderBannersAndOpensTheCloudPhoneAndCodePages() {
        val activity = home()
        val banner = activity.findViewById<ImageView>(R.id.cloud_phone_banner)
        // createdFromResId shows that the banner's image came from the bundled drawable resource.
        assertEquals(R.drawable.cloud_phone_banner, shadowOf(banner.drawable).createdFromResId)

        // nobody is signed in to the cloud-phone part (an earlier test's user may be kept in this process): its
        // login comes first, and goes on to its home
        SdkInitializer.init(activity)
        DataManager.instance().setToken(activity, null)
        activity.findViewById<View>(R.id.cloud_phone_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val part = shadowOf(activity).nextStartedActivity
        assertEquals(LoginNewUserActivity::class.java.name, part.component!!.className)
        assertTrue(part.getBooleanExtra("go_main", false))

        activity.findViewById<View>(R.id.code_banner).performClick()
        val codePage = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityActivationCode::class.java.name, codePage.component!!.className)
        // Only the end of the URL is checked, since its host part comes from configuration.
        assertTrue(codePage.h5ActivityUrl().endsWith("/h5/activation-code.html"))
    }

    @Test
    fun serviceTabShowsTheSignedInNumberAndLogsOutAfterConfirming() {
        signIn("13700000000")
        val activity = home()
        // Index 1 is the service tab; idling lets the pager create that page before its views are
        // looked up.
        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val phone = activity.findViewById<TextView>(R.id.phone_number)
        assertEquals("13700000000", phone.text.toString())
        // Signed in, so the login button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.login_button).visibility)

        activity.findViewById<View>(R.id.logout_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The logout confirmation is a dialog fragment added under the tag "logout".
        val dialog = activity.supportFragmentManager.findFragmentByTag("logout")!!
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()

        // Logout goes through the backend, so the test polls until the number is cleared.
        waitUntil { phone.text.isEmpty() }
        // Confirming also ends the session on the backend.
        assertTrue(server.backend.sessions.isEmpty())
        val login = activity.findViewById<View>(R.id.login_button)
        assertEquals(View.VISIBLE, login.visibility)
        login.performClick()
        assertEquals(ActivityLoginByPhoneNumber::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOpenLogoutDialogClosesWhenTheSystemRecreatesTheHome() {
        signIn("13700000000")
        val controller = Robolectric.buildActivity(ActivityHome::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().findViewById<View>(R.id.logout_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, as a configuration change would.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The new instance does not bring the dialog back.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("logout"))
        // The session the test signed in with is still there, so recreation did not log the user
        // out.
        assertEquals(1, server.backend.sessions.size)
    }
}
