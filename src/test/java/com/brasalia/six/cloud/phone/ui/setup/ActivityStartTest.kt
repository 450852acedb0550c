/*
 * Checks the first-run consent flow of the launch screen under Robolectric. start() builds
 * ActivityStart and idles the main looper so its "privacy" dialog is up. clickInPrivacyDialog taps
 * one button in that dialog and idles again, and stored() reads the saved agreement back from
 * AgreementStore. The tests cover agreeing, the dialog surviving rotation and recreation, a launch
 * with agreement already saved, and disagreeing. Agreeing should save the agreement, log the
 * service start and open ActivityHome with its two tabs.
 */
package com.brasalia.six.cloud.phone.ui.setup

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.home.ActivityHome
import com.brasalia.six.cloud.phone.ui.home.FragmentCloudPhone
import com.brasalia.six.cloud.phone.ui.home.FragmentServices
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import store.AgreementStore

@RunWith(RobolectricTestRunner::class)
class ActivityStartTest {

    private fun start(): ActivityStart {
        val activity = Robolectric.buildActivity(ActivityStart::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun clickInPrivacyDialog(activity: ActivityStart, id: Int) {
        val dialog = activity.supportFragmentManager.findFragmentByTag("privacy")!!
        dialog.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Blocks on the first value of the agreement flow. The disagree test expects null here, so
     * nothing is saved when the user never agrees.
     */
    private fun stored() = runBlocking { AgreementStore.getInstance().agreeFlow().first() }

    @Test
    fun firstLaunchAgreeStoresItStartsServicesAndOpensHomeWithTwoTabs() {
        val activity = start()
        clickInPrivacyDialog(activity, R.id.agree_button)

        assertEquals(true, stored())
        assertTrue(ShadowLog.getLogsForTag("CloudPhoneApp").any { it.msg.startsWith("start services") })
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityHome::class.java.name, next.component!!.className)

        // The intent that ActivityStart sent is fed into a fresh ActivityHome, so home starts as
        // it would after agreeing. After idling, the tab bar must hold two custom tab views with
        // these captions. The cloud phone fragment must be resumed, while the services fragment
        // only has to exist.
        val home = Robolectric.buildActivity(ActivityHome::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(2, tabs.tabCount)
        assertEquals("Cloud phone", (tabs.getTabAt(0)!!.customView as TextView).text)
        assertEquals("Service", (tabs.getTabAt(1)!!.customView as TextView).text)
        val fragments = home.supportFragmentManager.fragments
        assertTrue(fragments.any { it is FragmentCloudPhone && it.isResumed })
        assertTrue(fragments.any { it is FragmentServices })
    }

    @Test
    fun consentSurvivesATurnAndItsAgreeStillOpensHome() {
        val controller = Robolectric.buildActivity(ActivityStart::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Switching to landscape and applying the change lets the controller rebuild the screen.
        // controller.get() then returns the current instance, and its dialog must still accept the
        // agree tap.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = controller.get()
        clickInPrivacyDialog(activity, R.id.agree_button)
        assertEquals(true, stored())
        assertEquals(ActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun consentShownAgainAfterTheSystemRecreatesTheStartStillOpensHome() {
        val controller = Robolectric.buildActivity(ActivityStart::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() rebuilds the screen without any qualifier change. The consent dialog must
        // still be found under the same tag afterwards, and agreeing in it still saves and opens
        // home.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = controller.get()
        clickInPrivacyDialog(activity, R.id.agree_button)
        assertEquals(true, stored())
        assertEquals(ActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterLaunchWithAgreementGoesStraightHome() {
        // With the agreement saved before launch, the screen shows no dialog and moves straight on
        // to ActivityHome.
        AgreementStore.getInstance().setAgree(true)

        val activity = start()

        assertNull(activity.supportFragmentManager.findFragmentByTag("privacy"))
        assertEquals(ActivityHome::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeEndsTheApp() {
        val activity = start()
        clickInPrivacyDialog(activity, R.id.disagree_button)

        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Disagreeing saves nothing, so the stored value stays null rather than false.
        assertNull(stored())
    }
}
