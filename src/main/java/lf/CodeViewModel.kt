package lf

import android.app.Activity
import androidx.lifecycle.ViewModel
import h5support.startActivationCodePage

/** The activation-code entry of the home screen. */
class CodeViewModel : ViewModel() {
    fun showCodePage(activity: Activity) = startActivationCodePage(activity)

    /** Nothing has to be loaded before the code entry shows. */
    suspend fun loadBeforeResume(activity: Activity) {
    }
}
