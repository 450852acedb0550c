package utils

import android.content.ClipboardManager
import android.content.Context
import com.baidu.bcpoem.libcommon.sys.DisplayUtil

object ClipboardUtils {
    fun getClipboardText(context: Context): CharSequence? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return null
        return if (clip.itemCount > 0) clip.getItemAt(0).coerceToText(context) else null
    }
}

object ScreenUtils {
    /** The screen height in pixels (the navigation bar is not added either way on these screens). */
    fun getScreenHeight(context: Context, withNavigationBar: Boolean): Int = DisplayUtil.getScreenHeight(context)
}

object StatusBarUtils {
    fun getStatusBarHeight(context: Context): Int = DisplayUtil.getStatusBarHeight(context)
}
