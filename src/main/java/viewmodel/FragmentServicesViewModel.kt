/*
 * Sign-in, sign-out and account switching for the services tab. Logout runs in the view model's
 * coroutine scope and is skipped when no one is signed in.
 */
package viewmodel

import account.AccountServer
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasalia.six.cloud.phone.auth.login.verifycode.ActivityLoginByPhoneNumber
import identity.IdentityRepository
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.ActivityLauncher

/** The service tab's account actions. */
class FragmentServicesViewModel : ViewModel() {
    fun login(activity: Activity) = ActivityLauncher.start(activity, ActivityLoginByPhoneNumber::class.java)

    /**
     * login does not wait for the sign-out that logout launches, so the login screen may open
     * first.
     */
    fun changeAccount(activity: Activity) {
        logout()
        login(activity)
    }

    /** Tells the server, then forgets the signed-in user whatever it answers. */
    fun logout() {
        if (IdentityRepository.currentSession() == null) return
        viewModelScope.launch {
            // The server's answer is not checked, so sign-out follows even after a failed request.
            AccountServer.post("/client-api/user/account-logout", JSONObject())
            IdentityRepository.signOut()
        }
    }
}
