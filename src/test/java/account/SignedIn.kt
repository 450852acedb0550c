package account

import identity.IdentityRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** Signs the number in at the backend stand-in, as the one-screen login does. */
fun signIn(phone: String) = runBlocking {
    val answer = AccountServer.post("/client-api/user/account-login", JSONObject().put("phone", phone))
    IdentityRepository.signIn(answer!!.getJSONObject("data"))
}

/** A JSON request to the backend stand-in as the signed-in user; the answer's envelope. */
fun post(path: String, body: String): JSONObject? = runBlocking { AccountServer.post(path, JSONObject(body)) }
