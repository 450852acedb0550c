/*
 * Shows a web page full screen. On creation it inflates the layout, wires the custom web view to a
 * JsInteraction that holds this activity weakly and forwards results to the view's observer, then
 * loads the intent's URL.
 */
package com.brasalia.six.cloud.phone.ui.h5

import android.os.Bundle
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import h5support.JsResultForwarder
import h5support.h5ActivityUrl
import java.lang.ref.WeakReference

open class ActivityH5FullScreen : ActivityBaseWrapper() {

    /**
     * Assigned in initView, so it cannot be read before onCreate has run.
     */
    lateinit var web: CustomWeb

    override fun getPageName(): String {
        return "h5"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_h5_full_screen)

        initView()
    }

    fun initView() {
        web = findViewById(R.id.custom_web)
        val url = intent.h5ActivityUrl()
        web.setup(this, JsInteraction(WeakReference(this), JsResultForwarder(web.callJsMethodObserver)))
        web.load(url, this)
    }


}
