/*
 * Runs a prepared playing-report request on the client's OkHttp instance, blocking the calling
 * thread, and returns whether the server answered with a success status.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import okhttp3.Request

internal fun JellyfinRemoteClient.sendPlayingRequest(
    request: Request,
    itemId: String,
    positionTicks: Long,
): Boolean = okHttp.newCall(request).execute().use { resp ->
    val body = resp.body?.string().orEmpty()
    if (!resp.isSuccessful) {
        Log.w("JellyfinRemote", "reportPlaying ${resp.code} $body")
        false
    } else {
        // Only the first eight characters of the item id are logged.
        Log.d("JellyfinRemote", "reportPlaying 204 item=${itemId.take(8)} ticks=$positionTicks")
        true
    }
}
