package df

import account.AccountServer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import identity.IdentityRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The one-screen login: the phone number alone signs in. */
class LoginViewModel : ViewModel() {
    /**
     * Posts the result code: 0 signed in, -11 not a phone number, -12 the server can't be reached, else the
     * server's refusal code.
     */
    fun login(phone: String, result: MutableLiveData<Int>) {
        if (!PHONE.matches(phone)) {
            result.value = -11
            return
        }
        viewModelScope.launch {
            val answer = AccountServer.post("/client-api/user/account-login", JSONObject().put("phone", phone))
            val code = answer?.optInt("code", -12) ?: -12
            if (code == 0) IdentityRepository.signIn(answer!!.getJSONObject("data"))
            result.value = code
        }
    }

    companion object {
        private val PHONE = Regex("1\\d{10}")
    }
}
