package rf

import androidx.lifecycle.ViewModel
import com.baidu.bcpoem.core.BcpOemSdk
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger

/**
 * Opens the cloud-phone part from the home screen: the part starts, then shows its home, or its login first when
 * nobody is signed in. The flow tells that it was opened.
 */
class CloudViewModel : ViewModel() {
    fun openCloudPhone(activity: ActivityBaseWrapper): Flow<Boolean> = flow {
        AppLogger.i("CloudPhoneApp", "open cloud phone from ${activity.getPageName()}")
        BcpOemSdk.getInstance().openCloudPhone(activity)
        emit(true)
    }
}
