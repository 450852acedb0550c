package se

import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import java.lang.ref.WeakReference

/** The activity that asked to pass the start-up gate on its resume. */
class GateTask(activity: ActivityBaseWrapper) {
    val activity = WeakReference(activity)
}

/** Holds the latest gate task: the page in front that has passed its checks. */
object StartupGate {
    @Volatile
    var current: GateTask? = null
        private set

    fun submit(task: GateTask) {
        current = task
    }
}
