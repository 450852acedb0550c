package account

import config.WebConfig
import identity.IdentityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * The account backend's JSON calls: a POST of a JSON body to host + path, with the signed-in user's token in the
 * MCI-ACCESS-TOKEN header ("Bearer <token>"); the answer is an envelope {"code": 0, "msg": ..., "data": ...}, code 0
 * for success.
 */
object AccountServer {
    private val client = OkHttpClient()
    private val json = MediaType.parse("application/json")

    /** The envelope, or null when the server can't be reached or answers no JSON. */
    suspend fun post(path: String, body: JSONObject): JSONObject? = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(WebConfig.host + path)
                .header("MCI-ACCESS-TOKEN", IdentityRepository.currentSession()?.let { "Bearer " + it.accessToken } ?: "")
                .post(RequestBody.create(json, body.toString())).build()
            client.newCall(request).execute().use { JSONObject(it.body()!!.string()) }
        }.onFailure { AppLogger.i("CloudPhoneData", "request $path failed: $it") }.getOrNull()
    }

    fun JSONObject?.isOk() = this != null && optInt("code", -1) == 0
}
