package se

import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import e8.show

/** A base activity with a toast. */
abstract class BaseActivity : ActivityBaseWrapper() {
    fun showToast(message: String) = message.show(this)
}
