/*
 * Carries out one Playstate command from the server on the player, chosen by playState. Pause and
 * resume commands set mpv's pause flag and report the new state through the client. Seek moves mpv
 * and reports the requested position. Next and previous move through the playlist. Stop reports
 * the stop once, clears the remote item and finishes the activity. Most mpv and activity errors
 * are swallowed, so a failed step leaves the command silently unapplied.
 */
package xyz.jalvator.rex.jellyfin.remote

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.launch
import xyz.jalvator.rex.jellyfin.api.JellyfinApi
import xyz.jalvator.rex.ui.player.PlayerActivity

internal class PlaystateRunnable(
    private val playState: String,
    private val client: JellyfinRemoteClient,
    private val activity: PlayerActivity,
    private val param: Long?,
) : Runnable {
    override fun run() {
        when (playState) {
            "Resume", "Unpause", "Play" -> {
                try {
                    MPVLib.setPropertyBoolean("pause", false)
                } catch (_: Throwable) {
                }
                client.reportRemoteProgress(false)
            }
            "Pause" -> {
                try {
                    MPVLib.setPropertyBoolean("pause", true)
                } catch (_: Throwable) {
                }
                client.reportRemoteProgress(true)
            }
            "SeekTo", "Seek" -> {
                // A seek without a position is ignored.
                val ticks = param ?: return
                // Integer division drops the fraction: 905,000,000 ticks gives 90 s, not 90.5.
                val seconds = (ticks / 10_000_000L).toInt()
                Log.d("JellyfinRemote", "Seek to $seconds sec ($ticks ticks)")
                try {
                    MPVLib.setPropertyInt("time-pos", seconds)
                } catch (_: Throwable) {
                }
                try {
                    // After setting time-pos, an absolute seek is also issued to the same whole
                    // second.
                    MPVLib.command("seek", seconds.toString(), "absolute")
                } catch (_: Throwable) {
                }
                // Report progress to server after seeking
                client.scope.launch {
                    try {
                        // Missing server, token or remote item ends the job without a report.
                        val serverUrl = client.prefs.serverUrl?.trimEnd('/') ?: return@launch
                        val token = client.prefs.accessToken ?: return@launch
                        JellyfinApi.reportProgress(
                            serverUrl = serverUrl,
                            accessToken = token,
                            deviceId = client.prefs.deviceId,
                            itemId = client.currentRemoteItemId ?: return@launch,
                            positionTicks = ticks,
                            isPaused = false,
                            mediaSourceId = client.currentRemoteMediaSourceId,
                        )
                    } catch (_: Throwable) {}
                }
            }
            "Next", "NextTrack" -> {
                try {
                    activity.playNext()
                } catch (_: Throwable) {
                }
            }
            "Previous", "PreviousTrack" -> {
                try {
                    val loader = activity.playlistLoader
                    val loaderActivity = loader.activity
                    // The previous index honours the playlist's repeat setting; null means no
                    // earlier item, and nothing is loaded.
                    val previousIndex = loaderActivity.viewModel._playlistManager
                        .getPreviousIndex(loaderActivity.viewModel.shouldRepeatPlaylist())
                    if (previousIndex != null) {
                        loader.loadPlaylistItem(previousIndex)
                    }
                } catch (_: Throwable) {
                }
            }
            "Stop" -> {
                // Current position in ticks (seconds × 10,000,000), or 0 if mpv fails.
                val positionTicks = try {
                    val position = MPVLib.getPropertyDouble("time-pos") ?: 0.0
                    (position * 10_000_000).toLong()
                } catch (_: Throwable) {
                    0L
                }
                val itemId = client.currentRemoteItemId
                if (itemId != null) {
                    // Without a server URL or token, run returns here with no report and without
                    // finishing the activity.
                    val serverUrl = client.prefs.serverUrl?.trimEnd('/') ?: return
                    val token = client.prefs.accessToken ?: return
                    val deviceId = client.prefs.deviceId
                    val mediaSourceId = client.currentRemoteMediaSourceId
                    // reported here once: the player closing below reports it no more
                    client.currentRemoteItemId = null
                    client.scope.launch {
                        try {
                            JellyfinApi.reportPlaybackStopped(
                                serverUrl = serverUrl,
                                accessToken = token,
                                deviceId = deviceId,
                                itemId = itemId,
                                positionTicks = positionTicks,
                                mediaSourceId = mediaSourceId,
                            )
                        } catch (_: Throwable) {}
                    }
                }
                // Runs whether or not a stop report was sent.
                activity.finish()
            }
            "PlayPause" -> {
                try {
                    // An unknown pause state counts as playing, so the toggle pauses.
                    val paused = MPVLib.getPropertyBoolean("pause") ?: false
                    MPVLib.setPropertyBoolean("pause", !paused)
                    // Reports the state just set: true after pausing.
                    client.reportRemoteProgress(!paused)
                } catch (_: Throwable) {
                }
            }
            else -> {
                Log.d("JellyfinRemote", "Unhandled Playstate $playState")
            }
        }
    }
}
