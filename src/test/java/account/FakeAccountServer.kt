package account

import com.sun.net.httpserver.HttpServer
import config.WebConfig
import org.json.JSONObject
import org.junit.rules.ExternalResource
import java.net.InetSocketAddress

/**
 * Test double of the account backend on a free local port, which the app reaches through its host setting:
 * it sends codes (the code of every number is 1234), signs in with a right code or a bare phone number, logs out
 * and renews tokens, and keeps the paths it was asked for.
 */
class FakeAccountServer : ExternalResource() {
    val requests = ArrayList<String>()
    private lateinit var server: HttpServer
    private var previousHost = WebConfig.host

    private fun signedIn(phone: String) = JSONObject().put("code", 0).put("data", JSONObject()
        .put("userId", "u-$phone").put("phone", phone).put("accessToken", "token-$phone")
        .put("refreshToken", "refresh-$phone").put("sessionId", "s-$phone").put("expiresIn", 7200))

    private fun answer(path: String, body: JSONObject): JSONObject = when (path) {
        "/client-api/user/login-verify-code", "/client-api/user/account-logout" -> JSONObject().put("code", 0)
        "/client-api/user/verify-code-login" ->
            if (body.optString("verifyCode") == "1234") signedIn(body.getString("phone")) else JSONObject().put("code", 1001)
        "/client-api/user/account-login" -> signedIn(body.getString("phone"))
        "/client-api/user/refresh-token" ->
            JSONObject().put("code", 0).put("data", JSONObject().put("accessToken", "renewed-" + body.getString("refreshToken")))
        else -> JSONObject().put("code", 404)
    }

    override fun before() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            synchronized(requests) { requests.add(path) }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = answer(path, JSONObject(body.ifEmpty { "{}" })).toString().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        identity.IdentityRepository.signOut()
        previousHost = WebConfig.host
        WebConfig.host = "http://localhost:${server.address.port}"
    }

    override fun after() {
        WebConfig.host = previousHost
        server.stop(0)
    }
}
