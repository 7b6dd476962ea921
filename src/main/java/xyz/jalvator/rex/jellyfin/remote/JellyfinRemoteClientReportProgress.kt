/*
 * Sends a prepared progress request synchronously on the client's OkHttp instance, returning true
 * only for a successful HTTP status.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import okhttp3.Request

private fun reportProgress(
  client: JellyfinRemoteClient,
  req: Request,
  positionTicks: Long,
  isPaused: Boolean
): Boolean {
  // Blocking call, and use closes the response on both return paths.
  client.okHttp.newCall(req).execute().use { resp ->
    val body = resp.body?.string() ?: ""
    if (!resp.isSuccessful) {
      Log.w("JellyfinRemote", "reportProgress ${resp.code} $body")
      return false
    }
    Log.d("JellyfinRemote", "reportProgress 204 ticks=$positionTicks paused=$isPaused")
    return true
  }
}
