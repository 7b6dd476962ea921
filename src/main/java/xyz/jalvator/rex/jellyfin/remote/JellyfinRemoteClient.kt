/*
 * Connects this player to a media server as a remotely controlled session. registerCapabilities
 * posts the supported commands, and connectWebSocket then opens the socket that delivers server
 * messages to onServerMessage. When the socket fails, reconnectWebSocket is scheduled on scope;
 * disconnect sets a flag that stops those retries. The report methods post the play start,
 * progress and stop of an item, and reportRemoteProgress reads mpv's position for the item held in
 * currentRemoteItemId.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import xyz.jalvator.rex.jellyfin.api.JellyfinApi
import xyz.jalvator.rex.jellyfin.preferences.JellyfinPreferences

/**
 * This player as a session of the media server: registers it as a remote-controllable player,
 * keeps the server's WebSocket open, and reports what plays (started, progress, stopped).
 */
class JellyfinRemoteClient(
    @JvmField val prefs: JellyfinPreferences,
) {
    /**
     * One client serves both the capability posts and the WebSocket; the 30 s read timeout bounds
     * each blocking read.
     */
    @JvmField val okHttp: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    /**
     * Jobs launched for reconnects and progress reports run on IO, and the SupervisorJob keeps one
     * failed job from cancelling the others.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The item the server asked this player to play, and its media source. */
    @Volatile @JvmField var currentRemoteItemId: String? = null
    @Volatile @JvmField var currentRemoteMediaSourceId: String? = null

    /**
     * Cleared on failure or close; reconnectWebSocket only reconnects while this is null.
     */
    @Volatile @JvmField var ws: WebSocket? = null
    /**
     * Set by disconnect and cleared by connectWebSocket; reconnectWebSocket skips while it is
     * true.
     */
    @Volatile @JvmField var isManuallyDisconnected = false
    /**
     * Wait before a reconnect: reset to 5000 after a reconnect and doubled, up to 60000, after a
     * skipped one.
     */
    @JvmField var reconnectDelayMs = 5000L

    /**
     * Groups item ids with an optional start position in ticks, command, media source and stream
     * indexes; every field but itemIds may be null.
     */
    data class PlayData(
        val itemIds: List<String>,
        val startPositionTicks: Long?,
        val playCommand: String?,
        val mediaSourceId: String?,
        val audioStreamIndex: Int?,
        val subtitleStreamIndex: Int?,
    )

    /** Tells the server this device takes remote commands; true when it accepted. */
    fun registerCapabilities(token: String, deviceId: String, serverUrl: String): Boolean {
        val body = buildJsonObject {
            put("PlayableMediaTypes", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("Video")); add(kotlinx.serialization.json.JsonPrimitive("Audio")) })
            put("SupportedCommands", buildJsonArray {
                listOf("Play", "Playstate", "SetVolume", "Mute", "Unmute", "SetAudioStreamIndex", "SetSubtitleStreamIndex")
                    .forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) }
            })
            put("SupportsMediaControl", true)
        }.toString()
        val request =
            Request.Builder()
                .url(serverUrl.trimEnd('/') + "/Sessions/Capabilities/Full")
                .header("Authorization", JellyfinApi.authorization(deviceId, prefs.deviceName, token))
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
        /**
         * Any thrown error is logged and becomes false, so callers see a refused request and a
         * network failure alike; use closes the response.
         */
        return runCatching { okHttp.newCall(request).execute().use { it.isSuccessful } }
            .onFailure { Log.w("JellyfinRemote", "registerCapabilities failed", it) }
            .getOrDefault(false)
    }

    /** Opens the server's WebSocket, which carries the remote commands; reconnects when it drops. */
    fun connectWebSocket(serverUrl: String, token: String, deviceId: String) {
        // Cleared first so a failure of this new socket schedules reconnects again.
        isManuallyDisconnected = false
        val wsUrl = serverUrl.trimEnd('/').replaceFirst("http", "ws") + "/socket?api_key=$token&deviceId=$deviceId"
        ws = okHttp.newWebSocket(
            Request.Builder().url(wsUrl).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.d("JellyfinRemote", "WS message ${text.take(120)}")
                    // Each text frame goes to onServerMessage; the log keeps only its first 120
                    // characters.
                    onServerMessage(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.w("JellyfinRemote", "WS failure", t)
                    ws = null
                    // The reconnect waits reconnectDelayMs before trying, so failures are not
                    // retried at once.
                    scope.launch { reconnectWebSocket(serverUrl, token, deviceId) }
                }

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    // A closed socket is only forgotten; unlike a failure, it schedules no
                    // reconnect.
                    ws = null
                }
            },
        )
    }

    /** Closes the WebSocket and stops reconnecting. */
    fun disconnect() {
        // Set before closing so any reconnect already waiting finds the flag and skips.
        isManuallyDisconnected = true
        ws?.close(1000, null)
        ws = null
    }

    suspend fun reportPlaying(server: String, token: String, deviceId: String, itemId: String, mediaSourceId: String?, ticks: Long): Boolean =
        withContext(Dispatchers.IO) {
            // The start report always says not paused.
            sendPlayingRequest(JellyfinApi.playbackRequest(server, token, deviceId, "/Sessions/Playing", itemId, mediaSourceId, ticks, false), itemId, ticks)
        }

    suspend fun reportProgress(
        baseUrl: String,
        token: String,
        deviceId: String,
        itemId: String,
        mediaSourceId: String?,
        positionTicks: Long,
        isPaused: Boolean,
    ): Boolean =
        withContext(Dispatchers.IO) {
            // Progress alone carries the paused state the caller passes in.
            sendProgressRequest(
                JellyfinApi.playbackRequest(baseUrl, token, deviceId, "/Sessions/Playing/Progress", itemId, mediaSourceId, positionTicks, isPaused),
                positionTicks,
                isPaused,
            )
        }

    suspend fun reportStopped(server: String, token: String, deviceId: String, itemId: String, mediaSourceId: String?, ticks: Long): Boolean =
        withContext(Dispatchers.IO) {
            // Stop passes null for the paused state.
            sendStoppedRequest(JellyfinApi.playbackRequest(server, token, deviceId, "/Sessions/Playing/Stopped", itemId, mediaSourceId, ticks, null), ticks)
        }

    /** Reports the player's current position of the remote item, paused or not. */
    fun reportRemoteProgress(isPaused: Boolean) {
        // A missing server, token or remote item returns without reporting anything.
        val server = prefs.serverUrl?.trimEnd('/') ?: return
        val token = prefs.accessToken ?: return
        val itemId = currentRemoteItemId ?: return
        // mpv gives seconds; one second is 10,000,000 ticks, so 12.5 s becomes 125,000,000. An
        // unreadable position counts as 0.
        val ticks = ((runCatching { MPVLib.getPropertyDouble("time-pos") }.getOrNull() ?: 0.0) * 10_000_000).toLong()
        scope.launch {
            // The report runs off the caller's thread, and any error it throws is dropped.
            runCatching { sendRemoteProgress(server, token, prefs.deviceId, itemId, ticks, isPaused) }
        }
    }
}
