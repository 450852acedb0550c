package e8

import android.app.Dialog
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager

/** Window settings of the app's dialogs. */
object DialogWindowHelper {
    fun setDimAmount(dialog: Dialog) {
        dialog.window?.setDimAmount(0.5f)
    }

    /** A bottom dialog: widthRatio of the screen wide, offsetPx above the bottom, sliding with animStyle. */
    fun setWindow(dialog: Dialog, widthRatio: Double, offsetPx: Int, animStyle: Int) {
        val window = dialog.window ?: return
        val params = window.attributes
        params.width = (dialog.context.resources.displayMetrics.widthPixels * widthRatio).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.y = offsetPx
        params.windowAnimations = animStyle
        window.attributes = params
    }

    fun dpToPx(dp: Float, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
