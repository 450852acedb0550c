/*
 * Kotlin shorthand that sets a view's background from a resource id.
 */
package viewext

import android.view.View

fun View.setBackgroundRes(resId: Int) = setBackgroundResource(resId)
