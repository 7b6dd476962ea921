/*
 * Talks to the media server over HTTP with one shared OkHttp client. authenticate posts a name and
 * password and returns the access token and user id. The two report calls build a POST through
 * playbackRequest and send it. Every call carries the Authorization header from authorization,
 * with the token added once signed in, and the blocking calls run on the IO dispatcher.
 */
package xyz.jalvator.rex.jellyfin.api

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The media server's HTTP API: sign-in and the playback reports of a session. */
object JellyfinApi {
  data class AuthResult(val accessToken: String, val userId: String)

  /**
   * Connections give up after 15 s and reads after 30 s. OkHttp then throws an IOException, which
   * reaches the caller.
   */
  private val http = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
  private val JSON = "application/json".toMediaType()

  /** The header every call carries: who the client is, and the user's token once signed in. */
  fun authorization(deviceId: String, deviceName: String = "mpvRex", token: String? = null): String =
    buildString {
      /**
       * Double quotes in the device name become apostrophes so they cannot end the quoted field
       * early: Living "TV" becomes Living 'TV'.
       */
      append("MediaBrowser Client=\"mpvRex\", Device=\"${deviceName.replace("\"", "'")}\", DeviceId=\"$deviceId\", Version=\"1.0\"")
      if (token != null) append(", Token=\"$token\"")
    }

  /** Signs in with a user's name and password; throws with the server's answer when refused. */
  suspend fun authenticate(serverUrl: String, username: String, password: String, deviceId: String, deviceName: String): AuthResult =
    withContext(Dispatchers.IO) {
      val body = buildJsonObject {
        put("Username", username)
        put("Pw", password)
      }.toString()
      val request =
        Request.Builder()
          .url(serverUrl.trimEnd('/') + "/Users/AuthenticateByName")
          .header("Authorization", authorization(deviceId, deviceName))
          .post(body.toRequestBody(JSON))
          .build()
      http.newCall(request).execute().use { response ->
        val text = response.body?.string().orEmpty()
        // The body is read before this check so a refusal's message can go into the exception.
        if (!response.isSuccessful) throw IOException("Sign-in failed: HTTP ${response.code} $text")
        val json = Json.parseToJsonElement(text).jsonObject
        // A missing AccessToken fails the sign-in, while a missing User.Id only leaves userId
        // empty.
        AuthResult(
          accessToken = json["AccessToken"]?.jsonPrimitive?.content ?: throw IOException("No token in the answer"),
          userId = (json["User"] as? JsonObject)?.get("Id")?.jsonPrimitive?.content.orEmpty(),
        )
      }
    }

  /** A playback report's request: POST [path] with the item and position. */
  fun playbackRequest(
    serverUrl: String,
    accessToken: String,
    deviceId: String,
    path: String,
    itemId: String,
    mediaSourceId: String?,
    positionTicks: Long,
    isPaused: Boolean?,
  ): Request {
    // MediaSourceId and IsPaused are left out when null, so the stop report has no IsPaused.
    // PositionTicks counts 100 ns ticks, so 90 s is 900,000,000.
    val body = buildJsonObject {
      put("ItemId", itemId)
      if (mediaSourceId != null) put("MediaSourceId", mediaSourceId)
      put("PositionTicks", positionTicks)
      if (isPaused != null) put("IsPaused", isPaused)
      put("CanSeek", true)
    }.toString()
    return Request.Builder()
      .url(serverUrl.trimEnd('/') + path)
      .header("Authorization", authorization(deviceId, token = accessToken))
      .post(body.toRequestBody(JSON))
      .build()
  }

  /**
   * Returns whether the server answered with a 2xx code. use closes the response either way.
   */
  private suspend fun send(request: Request): Boolean =
    withContext(Dispatchers.IO) { http.newCall(request).execute().use { it.isSuccessful } }

  suspend fun reportProgress(
    serverUrl: String,
    accessToken: String,
    deviceId: String,
    itemId: String,
    positionTicks: Long,
    isPaused: Boolean,
    mediaSourceId: String? = null,
  ): Boolean = send(playbackRequest(serverUrl, accessToken, deviceId, "/Sessions/Playing/Progress", itemId, mediaSourceId, positionTicks, isPaused))

  suspend fun reportPlaybackStopped(
    serverUrl: String,
    accessToken: String,
    deviceId: String,
    itemId: String,
    positionTicks: Long,
    mediaSourceId: String? = null,
  ): Boolean = send(playbackRequest(serverUrl, accessToken, deviceId, "/Sessions/Playing/Stopped", itemId, mediaSourceId, positionTicks, null))
}
