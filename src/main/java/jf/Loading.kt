/*
 * Keeps at most one spinner dialog in a file-level variable. showLoading first hides any earlier
 * one, then shows a dialog that cannot be cancelled. hideLoading dismisses it and clears the
 * variable.
 */
package jf

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

private var loading: Dialog? = null

/** Shows a spinner over the activity until hideLoading. */
fun showLoading(activity: Activity) {
    hideLoading()
    loading = Dialog(activity).apply {
        setContentView(ProgressBar(activity))
        setCancelable(false)
        show()
    }
}

fun hideLoading() {
    loading?.let { if (it.isShowing) it.dismiss() }
    loading = null
}
