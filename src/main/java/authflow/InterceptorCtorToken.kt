/*
 * Suspends the caller until the user is signed in or gives up. An already signed-in session
 * returns true at once. Otherwise the phone login screen opens, and the coroutine resumes when
 * LoginNotifier reports back.
 */
package authflow

import android.app.Activity
import com.brasalia.six.cloud.phone.auth.login.verifycode.ActivityLoginByPhoneNumber
import com.brasalia.six.cloud.phone.auth.login.verifycode.LoginNotifier
import kotlinx.coroutines.suspendCancellableCoroutine
import session.SessionState
import utils.ActivityLauncher
import kotlin.coroutines.resume

/** The identity gate's flow: a signed-in user passes; anyone else goes through the login screen first. */
object InterceptorCtorToken {
    suspend fun doLoginAndAuth(activity: Activity): Boolean {
        if (SessionState.isLoggedIn()) return true
        return suspendCancellableCoroutine { continuation ->
            val listener = object : LoginNotifier.LoginResultListener {
                override fun deliverResult(result: Any?) = done()

                override fun finishLogin() = done()

                private fun done() {
                    LoginNotifier.unregister(this)
                    // Resumes with the login state at that moment, so leaving the screen without
                    // signing in yields false. isActive keeps a second callback from resuming
                    // twice.
                    if (continuation.isActive) continuation.resume(SessionState.isLoggedIn())
                }
            }
            // Registered before the screen starts, so no result can arrive unheard.
            LoginNotifier.register(listener)
            continuation.invokeOnCancellation { LoginNotifier.unregister(listener) }
            ActivityLauncher.start(activity, ActivityLoginByPhoneNumber::class.java)
        }
    }
}
