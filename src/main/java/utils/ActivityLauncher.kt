package utils

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityLauncher {
    /** Starts the activity; from a context that is no activity, in a new task. */
    fun start(context: Context, activityClass: Class<*>) = start(context, Intent(context, activityClass))

    fun start(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
