package device

import android.content.Context
import android.os.Build

object DeviceInfo {
    /** Maker, model, Android version and screen size, for the start log line. */
    fun describe(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}), ${metrics.widthPixels}x${metrics.heightPixels}"
    }
}
