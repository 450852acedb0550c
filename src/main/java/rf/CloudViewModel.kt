package rf

import androidx.lifecycle.ViewModel
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger

/**
 * Opens the cloud-phone part from the home screen. The part (com.baidu.bcpoem) is not in the build yet: the flow
 * tells whether it was opened, and for now answers false.
 */
class CloudViewModel : ViewModel() {
    fun openCloudPhone(activity: ActivityBaseWrapper): Flow<Boolean> = flow {
        AppLogger.i("CloudPhoneApp", "open cloud phone from ${activity.getPageName()}")
        emit(false)
    }
}
