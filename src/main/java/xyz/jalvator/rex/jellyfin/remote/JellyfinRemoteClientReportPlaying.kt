/*
 * Sends a prepared playback-start request synchronously through the client's OkHttp instance and
 * reports success as a boolean.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import okhttp3.Request

private fun reportPlaying(
  client: JellyfinRemoteClient,
  req: Request,
  itemId: String,
  positionTicks: Long
): Boolean {
  client.okHttp.newCall(req).execute().use { resp ->
    val body = resp.body?.string() ?: ""
    if (!resp.isSuccessful) {
      Log.w("JellyfinRemote", "reportPlaying ${resp.code} $body")
      return false
    }
    Log.d("JellyfinRemote", "reportPlaying 204 item=${itemId.take(8)} ticks=$positionTicks")
    return true
  }
}
