package text

import android.app.Activity
import e8.show

/** A text meant for the user on a given page. */
class TextResource(private val activity: Activity, val text: String) {
    fun show() = text.show(activity)
}

object TextHelper {
    fun wrap(activity: Activity, text: String) = TextResource(activity, text)
}
