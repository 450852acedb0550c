package viewmodel

import account.AccountServer
import account.AccountServer.isOk
import android.app.Activity
import androidx.lifecycle.ViewModel
import identity.IdentityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/** The two-step login: the phone number gets an SMS code, the code signs the user in. */
class LoginViewModel : ViewModel() {
    var phone: String = ""

    /** When a code was last sent to each number. */
    val sendTimes: MutableMap<String, Long> = HashMap()

    /** Seconds left before a code may be sent again to the current number. */
    val countDownTime: Int
        get() {
            val sent = sendTimes[phone] ?: return 0
            return (RESEND_SECONDS - (System.currentTimeMillis() - sent) / 1000).coerceIn(0, RESEND_SECONDS.toLong()).toInt()
        }

    /** Sends the code to the number and keeps it as the number of this login. */
    fun loginByPhone(phone: String, activity: Activity): Flow<Boolean> = flow {
        val sent = send(phone)
        if (sent) {
            this@LoginViewModel.phone = phone
            sendTimes[phone] = System.currentTimeMillis()
        }
        emit(sent)
    }

    fun sendVerifyCode(phone: String, activity: Activity): Flow<Boolean> = flow { emit(send(phone)) }

    private suspend fun send(phone: String) =
        AccountServer.post("/client-api/user/login-verify-code", JSONObject().put("phone", phone)).isOk()

    /** Signs in with the code: the signed-in user, or null when the code is refused. */
    fun verifyCode(activity: Activity, code: String): Flow<Any?> = flow {
        val answer = AccountServer.post("/client-api/user/verify-code-login", JSONObject().put("phone", phone).put("verifyCode", code))
        if (answer.isOk()) {
            IdentityRepository.signIn(answer!!.getJSONObject("data"))
            emit(IdentityRepository.currentIdentity())
        } else {
            emit(null)
        }
    }

    companion object {
        const val RESEND_SECONDS = 60
    }
}
