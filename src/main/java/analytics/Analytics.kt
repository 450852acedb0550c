package analytics

import logging.AppLogger

/**
 * The app's event log. Events are written to the log under the tag "CloudPhoneEvent" once the services have
 * started, that is once the user has agreed to the privacy terms; before that they are dropped.
 */
object Analytics {
    @Volatile
    private var started = false

    fun start() {
        started = true
    }

    fun logEvent(event: Any) {
        if (started) AppLogger.i("CloudPhoneEvent", event.toString())
    }

    fun track(event: Any) = logEvent(event)

    fun report(event: Any) = logEvent(event)
}
