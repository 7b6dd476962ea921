/*
 * Registers the device and opens the socket only if the server accepted it, and retries a dropped
 * socket after a delay that backs off. ensureRegisteredAndConnect does nothing without a stored
 * access token.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun JellyfinRemoteClient.ensureRegisteredAndConnect(
    serverUrl: String,
    deviceId: String,
)
{
    val token = prefs.accessToken ?: return
    // Logs only eight characters of the device id and whether a token exists, not the token.
    Log.d("JellyfinRemote", "ensureRegistered server=$serverUrl deviceId=${deviceId.take(8)} hasToken=${token.isNotBlank()}")
    // Registers this device with the server; true when the socket may be opened
    val ok = withContext(Dispatchers.IO) {
        registerCapabilities(token, deviceId, serverUrl)
    }
    if (ok) connectWebSocket(serverUrl, token, deviceId)
}

internal suspend fun JellyfinRemoteClient.reconnectWebSocket(
    serverUrl: String,
    token: String,
    deviceId: String,
)
{
    // Waits before checking, so the state read below is the state after the delay.
    delay(reconnectDelayMs)
    // Reconnects only if no disconnect was asked for, remote control is still enabled, the
    // preferences are configured and no socket exists.
    if (!isManuallyDisconnected && prefs.regularPrefs.getBoolean("jellyfin_enable_remote", false) && prefs.isConfigured() && ws == null) {
        Log.d("JellyfinRemote", "WS reconnect after ${reconnectDelayMs}ms")
        connectWebSocket(serverUrl, token, deviceId)
        reconnectDelayMs = 5000L
    } else {
        Log.d("JellyfinRemote", "WS reconnect skipped isManuallyDisconnected=$isManuallyDisconnected wsExists=${ws != null}")
        // Delays grow 5000, 10000, 20000, 40000, then stay at 60000; a skip schedules no new
        // attempt itself.
        reconnectDelayMs = minOf(reconnectDelayMs * 2, 60_000L)
    }
}
