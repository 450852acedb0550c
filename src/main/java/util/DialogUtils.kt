package util

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import e8.DialogWindowHelper

fun dpToPx(dp: Int, context: Context): Int = DialogWindowHelper.dpToPx(dp.toFloat(), context.resources).toInt()

/** Sets the dialog's window height in pixels, full width. */
fun setDialogHeight(dialog: Dialog, height: Int) {
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
}
