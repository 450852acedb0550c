/*
 * Shows a web page under a title bar. It takes the URL and label from the launching intent, loads
 * the page in the binding's web view, and finishes when the close button is tapped.
 */
package com.brasalia.six.cloud.phone.ui.h5

import android.os.Bundle
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import databinding.ActivityH5WithLabelBinding
import h5support.h5ActivityLabel
import h5support.h5ActivityUrl

class ActivityH5WithLabel : ActivityBaseWrapper() {

    /**
     * Inflation is deferred until binding is first read, which happens in onCreate's
     * setContentView.
     */
    private val bindingLazy = lazy { ActivityH5WithLabelBinding.inflate(layoutInflater) }

    val binding by bindingLazy

    override fun getPageName(): String {
        return "h5"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val url = intent.h5ActivityUrl()
        var label = intent.h5ActivityLabel()
        binding.run {
            titleLabel.text = label
            val web = customWeb
            // Setup gets only the activity here, with no JsInteraction passed.
            web.setup(this@ActivityH5WithLabel)
            web.load(url, this@ActivityH5WithLabel)

            closeBtn.setOnClickListener {
                finish()
            }
        }
    }

}
