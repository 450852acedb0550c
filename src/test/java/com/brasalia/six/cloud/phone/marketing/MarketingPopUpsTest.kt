/*
 * Covers two marketing pop-ups shown over a labelled H5 page. Tapping HomeMarketingDialog's
 * picture opens its target URL in ActivityH5FullScreen and dismisses the dialog. With no target,
 * the dialog shows and then goes away by itself within two seconds. TranslucentH5Dialog loads its
 * page into a dialog that is built but hidden, and shows it only after the load result turns true.
 * The page can close it through the JavaScript bridge, and a failed load shows a no-connection
 * toast instead.
 */
package com.brasalia.six.cloud.phone.marketing

import android.os.Looper
import android.view.View
import chooser.ContextChooser
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.marketing.dialog.h5.TranslucentH5Dialog
import com.brasalia.six.cloud.phone.marketing.dialog.picture.HomeDialogConfig
import com.brasalia.six.cloud.phone.marketing.dialog.picture.HomeMarketingDialog
import com.brasalia.six.cloud.phone.ui.h5.ActivityH5FullScreen
import com.brasalia.six.cloud.phone.ui.h5.CustomWeb
import com.brasalia.six.cloud.phone.ui.h5.ActivityH5WithLabel
import h5support.h5ActivityUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarketingPopUpsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The pop-up's dialog, built but not yet shown. */
    private fun builtDialog(popUp: TranslucentH5Dialog) =
        TranslucentH5Dialog::class.java.getDeclaredField("dialog").apply { isAccessible = true }.get(popUp) as android.app.Dialog

    /**
     * A labelled H5 page activity, created, started and resumed, hosts the pop-ups.
     */
    private fun page() = Robolectric.buildActivity(ActivityH5WithLabel::class.java).setup().get()

    @Test
    fun pictureDialogOpensItsTargetOrClosesItselfWithoutOne() {
        val activity = page()
        // The first argument is the target URL opened on tap; the second is the picture.
        val withTarget = HomeMarketingDialog(HomeDialogConfig("http://localhost/offer", "http://localhost/offer.png", action = "home", id = "1"))
        withTarget.show(activity.supportFragmentManager, "marketing")
        idle()
        withTarget.requireView().findViewById<View>(R.id.img_home_marketing_dialog).performClick()
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityH5FullScreen::class.java.name, opened.component!!.className)
        assertEquals("http://localhost/offer", opened.h5ActivityUrl())
        // Tapping also dismisses the dialog.
        assertFalse(withTarget.isAdded)

        val withoutTarget = HomeMarketingDialog(HomeDialogConfig(picUrl = "http://localhost/offer.png", action = "home", id = "2"))
        withoutTarget.show(activity.supportFragmentManager, "marketing")
        idle()
        assertTrue(withoutTarget.isVisible)
        // With no target the dialog dismisses itself; two seconds of looper time is enough for
        // that here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(withoutTarget.isAdded)
    }

    @Test
    fun webPopUpShowsOnlyOnceItsPageHasLoadedAndThePageCanCloseIt() {
        val activity = page()
        val popUp = TranslucentH5Dialog(ContextChooser(activity))
        popUp.show("http://localhost/popup.html", "home", "3")
        idle()
        // Nothing is shown while the page is still loading.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        val dialogWeb = builtDialog(popUp).findViewById<CustomWeb>(R.id.webView)
        val shadowWeb = shadowOf(dialogWeb.webView)
        assertEquals("http://localhost/popup.html", shadowWeb.lastLoadedUrl)

        // Reporting a successful load is what makes the pop-up show its dialog.
        dialogWeb.loadUrlResultObserved.value = true
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val bridge = shadowWeb.getJavascriptInterface(CustomWeb.JS_NAME) as TranslucentH5Dialog.DismissInteraction
        // Called directly, as page script would call it through the bridge; the dialog is hidden
        // at once, without idling.
        bridge.dismissDialog()
        assertFalse(dialog.isShowing)

        val failing = TranslucentH5Dialog(ContextChooser(activity))
        failing.show("http://localhost/popup.html", "home", "4")
        idle()
        builtDialog(failing).findViewById<CustomWeb>(R.id.webView).loadUrlResultObserved.value = false
        idle()
        // A failed load shows this toast in place of the dialog.
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
