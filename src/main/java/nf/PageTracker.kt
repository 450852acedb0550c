package nf

import analytics.Analytics
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import events.PageEvent

object PageTracker {
    /** Logs the page of an activity that has come to the front. */
    fun register(activity: ActivityBaseWrapper) {
        Analytics.track(PageEvent(activity.getPageName()))
    }
}
