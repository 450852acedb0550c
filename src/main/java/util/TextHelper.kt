/*
 * Hands the text, with the given context, to the imported show extension.
 */
package util

import android.content.Context
import e8.show

object TextHelper {
    fun showToast(context: Context, text: String) = text.show(context)
}
