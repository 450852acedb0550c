/*
 * Runs login and authorization for a caller awaiting this activity's result: it awaits
 * doLoginAndAuth, logs the outcome, returns RESULT_OK or RESULT_CANCELED, and finishes.
 */
package com.brasalia.six.cloud.phone.auth

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import authflow.InterceptorCtorToken
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger

class ActivityIdentity : ActivityBaseWrapper() {
    override fun getPageName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity)
        // Launched in lifecycleScope, so the work is bound to this activity's lifecycle; setResult
        // and finish run only after doLoginAndAuth returns.
        lifecycleScope.launch(Dispatchers.Main) {
            val isAgreed: Boolean = InterceptorCtorToken.doLoginAndAuth(this@ActivityIdentity)
            AppLogger.log("CloudPhoneAuth", "do login and auth finish on activity identity. $isAgreed")
            setResult(if (isAgreed) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }
}
