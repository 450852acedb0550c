package identity

import com.brasalia.six.cloud.phone.info.UserInfo
import com.brasalia.six.cloud.phone.info.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** Who is signed in: the user and the session, both empty when no one is. */
object IdentityRepository {
    private val identity = MutableStateFlow(UserInfo.getDefaultInstance())
    private var session: UserSession? = null

    fun currentIdentity(): UserInfo = identity.value

    fun currentSession(): UserSession? = session

    /** Calls the block with the user now and after each change, until cancelled. */
    suspend fun observeIdentity(block: (UserInfo) -> Unit) {
        identity.collect { block(it) }
    }

    /** Signs in the user of a login answer's data: userId, phone, accessToken, refreshToken, sessionId, expiresIn. */
    fun signIn(data: JSONObject) {
        val userId = data.optString("userId")
        session = UserSession.newBuilder().setUserId(userId)
            .setAccessToken(data.optString("accessToken"))
            .setRefreshToken(data.optString("refreshToken"))
            .setSessionId(data.optString("sessionId"))
            .setExpiresIn(data.optLong("expiresIn"))
            .setUpdateTokenTimeMillis(System.currentTimeMillis()).build()
        identity.value = UserInfo.newBuilder().setUserId(userId).setPhoneNumber(data.optString("phone")).build()
    }

    /** Keeps the user, with the session's new tokens. */
    fun updateSession(session: UserSession) {
        this.session = session
    }

    fun signOut() {
        session = null
        identity.value = UserInfo.getDefaultInstance()
    }
}
