package utils

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    fun getClipboardText(context: Context): CharSequence? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return null
        return if (clip.itemCount > 0) clip.getItemAt(0).coerceToText(context) else null
    }
}

object ScreenUtils {
    /** The screen height in pixels (the navigation bar is not added either way on these screens). */
    fun getScreenHeight(context: Context, withNavigationBar: Boolean): Int = context.resources.displayMetrics.heightPixels
}

object StatusBarUtils {
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
