/*
 * A WebView whose setOverScrollMode swallows any exception from the platform call, so a failing
 * call leaves the mode unchanged.
 */
package com.brasalia.six.cloud.phone.ui.h5

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class CustomWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    constructor(context: Context) : this(context, null)

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {
            // ignore
        }
    }
}
