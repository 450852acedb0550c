package com.common.app.update.permission

/** Where InstallApkRequestPermissionActivity hands the user's answer. */
object InstallPermissionHolder {
    fun interface Callback {
        fun onResult(agree: Boolean)
    }

    var callback: Callback? = null
}
