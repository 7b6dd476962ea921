/*
 * Runs a prepared progress request on the client's OkHttp instance and returns true for a success
 * status and false otherwise.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import okhttp3.Request

internal fun JellyfinRemoteClient.sendProgressRequest(
    request: Request,
    positionTicks: Long,
    isPaused: Boolean,
): Boolean = okHttp.newCall(request).execute().use { resp ->
    val body = resp.body?.string().orEmpty()
    // The body is read before this check so a failing response's text can go into the warning; use
    // closes the response either way.
    if (!resp.isSuccessful) {
        Log.w("JellyfinRemote", "reportProgress ${resp.code} $body")
        false
    } else {
        Log.d("JellyfinRemote", "reportProgress 204 ticks=$positionTicks paused=$isPaused")
        true
    }
}
