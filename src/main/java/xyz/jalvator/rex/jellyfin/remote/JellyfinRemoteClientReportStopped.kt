/*
 * Sends a prepared playback-stop request synchronously and returns whether the server accepted it,
 * logging the body on failure.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import okhttp3.Request

private fun reportStopped(
  client: JellyfinRemoteClient,
  req: Request,
  positionTicks: Long
): Boolean {
  // The position is used only for logging, not for the request.
  client.okHttp.newCall(req).execute().use { resp ->
    val body = resp.body?.string() ?: ""
    if (!resp.isSuccessful) {
      Log.w("JellyfinRemote", "reportStopped ${resp.code} $body")
      return false
    }
    Log.d("JellyfinRemote", "reportStopped 204 ticks=$positionTicks")
    return true
  }
}
