package account

import account.AccountServer.isOk
import identity.IdentityRepository
import org.json.JSONObject

/** The signed-in account as the web pages see it, and the renewal of its token. */
object InterceptorCtorToken {
    data class AccountUser(
        val userId: String?,
        val phoneNumber: String,
        val sessionId: String?,
        val shortId: String?,
        val accessToken: String?,
        val portrait: String,
        val jwtToken: String?,
        val currentTime: Long?
    )

    fun currentUser(): AccountUser {
        val user = IdentityRepository.currentIdentity()
        val session = IdentityRepository.currentSession()
        return AccountUser(
            user.userId.ifEmpty { null }, user.phoneNumber, session?.sessionId, null, session?.accessToken,
            user.avatar, null, System.currentTimeMillis()
        )
    }

    /** Renews the session's access token, which the server trades for a new one; false when signed out or refused. */
    suspend fun refreshAuth(): Boolean {
        val session = IdentityRepository.currentSession() ?: return false
        val answer = AccountServer.post("/client-api/user/refresh-token", JSONObject().put("accessToken", session.accessToken))
        if (!answer.isOk()) return false
        val data = answer!!.getJSONObject("data")
        IdentityRepository.updateSession(session.toBuilder()
            .setAccessToken(data.optString("accessToken"))
            .setRefreshToken(data.optString("refreshToken", session.refreshToken))
            .setUpdateTokenTimeMillis(System.currentTimeMillis()).build())
        return true
    }
}
