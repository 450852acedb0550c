package com.brasalia.six.cloud.phone.auth.login.verifycode

import android.os.Bundle
import com.brasalia.six.cloud.phone.R
import com.brasalia.six.cloud.phone.ui.base.ActivityBaseWrapper

class ActivityLoginByPhoneNumber : ActivityBaseWrapper() {
    companion object {
        const val EXTRA_TOAST_MESSAGE = "toastMessageForActivityCreate"
    }

    override fun getPageName(): String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_by_phone_number)
        showPendingToast()
    }

    fun showPendingToast() {
        // When the extra is absent, nothing is passed to wrapPath.
        intent.getStringExtra(EXTRA_TOAST_MESSAGE)?.wrapPath()?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, with a null result (a turn keeps the screen: the manifest declares it).
        LoginNotifier.notifyLoginResult { deliverResult(null) }
    }
}
