/*
 * Runs a prepared stopped request on the client's OkHttp instance and returns true only for a
 * success status.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import okhttp3.Request

internal fun JellyfinRemoteClient.sendStoppedRequest(
    request: Request,
    positionTicks: Long,
): Boolean = okHttp.newCall(request).execute().use { resp ->
    val body = resp.body?.string().orEmpty()
    // Any non-2xx code logs the status and body as a warning and yields false.
    if (!resp.isSuccessful) {
        Log.w("JellyfinRemote", "reportStopped ${resp.code} $body")
        false
    } else {
        Log.d("JellyfinRemote", "reportStopped 204 ticks=$positionTicks")
        true
    }
}
