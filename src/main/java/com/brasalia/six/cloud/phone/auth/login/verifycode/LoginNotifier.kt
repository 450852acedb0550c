package com.brasalia.six.cloud.phone.auth.login.verifycode

/** Tells whoever waits for a login (the identity gate) that the login screen has ended. */
object LoginNotifier {
    interface LoginResultListener {
        /** The login screen closed; result is what it signed in with, null when it has nothing to hand on. */
        fun deliverResult(result: Any?)

        /** The user left the login. */
        fun finishLogin()
    }

    private val listeners = ArrayList<LoginResultListener>()

    fun register(listener: LoginResultListener) {
        listeners.add(listener)
    }

    fun unregister(listener: LoginResultListener) {
        listeners.remove(listener)
    }

    fun notifyLoginResult(action: LoginResultListener.() -> Unit) {
        listeners.toList().forEach(action)
    }
}
