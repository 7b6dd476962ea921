package xyz.jalvator.rex.jellyfin.preferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.UUID

/**
 * The media server sign-in and remote-control settings, in the app's shared preferences
 * (mpvEx_prefs). Callers read them both as properties and through getX() calls, so both forms are
 * here.
 */
class JellyfinPreferences(context: Context) {
  @get:JvmName("regularPrefsValue")
  val regularPrefs: SharedPreferences = context.getSharedPreferences("mpvEx_prefs", Context.MODE_PRIVATE)

  fun getRegularPrefs(): SharedPreferences = regularPrefs

  @get:JvmName("serverUrlValue")
  val serverUrl: String?
    get() = regularPrefs.getString("jellyfin_server_url", null)?.takeIf { it.isNotBlank() }

  fun getServerUrl(): String? = serverUrl

  @get:JvmName("accessTokenValue")
  val accessToken: String?
    get() = regularPrefs.getString("jellyfin_access_token", null)?.takeIf { it.isNotBlank() }

  fun getAccessToken(): String? = accessToken

  val userId: String?
    get() = regularPrefs.getString("jellyfin_user_id", null)

  /** This device's id at the server, made once. */
  @get:JvmName("deviceIdValue")
  val deviceId: String
    get() =
      regularPrefs.getString("jellyfin_device_id", null)
        ?: UUID.randomUUID().toString().also { regularPrefs.edit().putString("jellyfin_device_id", it).apply() }

  fun getDeviceId(): String = deviceId

  /** The name other clients list this player under; blank gives the device's model. */
  @get:JvmName("deviceNameValue")
  @set:JvmName("deviceNameSet")
  var deviceName: String
    get() = regularPrefs.getString("jellyfin_device_name", null)?.takeIf { it.isNotBlank() } ?: "mpvRex ${Build.MODEL}"
    set(value) {
      regularPrefs.edit().putString("jellyfin_device_name", value).apply()
    }

  fun getDeviceName(): String = deviceName

  /** A server and a signed-in user's token are stored. */
  fun isConfigured(): Boolean = serverUrl != null && accessToken != null

  /** Stores a sign-in. */
  fun saveLogin(serverUrl: String, username: String, accessToken: String, userId: String) {
    regularPrefs.edit()
      .putString("jellyfin_server_url", serverUrl)
      .putString("jellyfin_username", username)
      .putString("jellyfin_access_token", accessToken)
      .putString("jellyfin_user_id", userId)
      .apply()
  }

  /** Forgets the sign-in (the server address stays). */
  fun logout() {
    regularPrefs.edit().remove("jellyfin_access_token").remove("jellyfin_user_id").apply()
  }
}
