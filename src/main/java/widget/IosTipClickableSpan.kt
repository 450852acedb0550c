package widget

import android.app.Dialog
import android.view.ViewGroup

/** Window helper of the full-screen dialogs. */
object IosTipClickableSpan {
    @JvmStatic
    fun applyFullScreen(dialog: Dialog) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
