package startup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import bootstrap.AppBootstrap
import com.brasalia.six.cloud.phone.ui.home.ActivityHome
import com.brasalia.six.cloud.phone.ui.setup.ActivityStart
import com.brasalia.six.cloud.phone.ui.setup.privacy.AppStartPrivacyDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import store.AgreementStore
import utils.ActivityLauncher

/**
 * The start's flow: a user who has agreed to the privacy terms goes straight home; anyone else is asked first.
 * Agreeing stores the answer and starts the app's services, then goes home; disagreeing ends the app.
 */
class ServiceLauncher(application: Application) : AndroidViewModel(application) {

    fun launch(activity: ActivityStart) {
        viewModelScope.launch {
            if (AgreementStore.getInstance().agreeFlow().first() == true) {
                openHome(activity)
                return@launch
            }
            AppStartPrivacyDialog { agree ->
                if (agree) {
                    AgreementStore.getInstance().setAgree(true)
                    service.ServiceLauncher().apply { init(getApplication()) }.start(AppBootstrap.config())
                    openHome(activity)
                } else {
                    activity.finish()
                }
            }.show(activity.supportFragmentManager, "privacy")
        }
    }

    private fun openHome(activity: ActivityStart) {
        activity.applySplashCondition()
        ActivityLauncher.start(activity, ActivityHome::class.java)
        activity.finish()
    }
}
