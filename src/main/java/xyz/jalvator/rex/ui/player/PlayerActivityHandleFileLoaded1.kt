/*
 * Finishes a file load: it loads the saved playback state, stops if a newer load has taken over,
 * and seeks to a stored resume point on playlist moves. It then either plays with audio focus or
 * pauses and gives up focus. After that it passes the loaded state to the track selector, turns
 * video off again for background playback, and sets the OSD level from the hide-text preference.
 * invoke switches to the main dispatcher only for the audio-focus and media-session calls; the mpv
 * calls run in the caller's context.
 */
package xyz.jalvator.rex.ui.player

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.ui.player.delegates.PlayerPlaybackStateController

// Finishes a file load: restores the saved playback state, applies autoplay or pause with audio focus,
// then hands over to the track selector and reapplies the OSD level.
internal class PlayerActivityHandleFileLoaded1(
    private val activity: PlayerActivity,
    private val loadedMediaTitle: String?,
    private val preparedState: PlayerPlaybackStateController.PreparedPlaybackState?,
    private val loadedMediaIdentifier: String?,
    private val loadGeneration: Long,
    private val backgroundPlayback: Boolean,
    private val shouldAutoplay: Boolean,
    private val isPlaylistNavigation: Boolean,
) {
    suspend operator fun invoke() {
            val playbackState =
                activity.playbackStateController.loadVideoPlaybackState(preparedState, loadedMediaIdentifier)

            // A newer load request has superseded this one
            if (!activity.isPlaybackLoadRequestCurrent(loadGeneration)) return

            activity.restoreVideoTrackForForegroundLoad(backgroundPlayback)

            // The stored resume point is used only on playlist navigation with no explicit
            // position and with both a start position and a resume position present. For example,
            // explicitPositionMs = 5000 gives null, and no seek happens here.
            val resumePosition =
                if (preparedState != null &&
                    isPlaylistNavigation &&
                    preparedState.explicitPositionMs == null &&
                    preparedState.startPositionSeconds != null &&
                    preparedState.resumePosition != null
                ) {
                    preparedState.resumePosition
                } else {
                    null
                }

            if (resumePosition != null) {
                runCatching {
                    // "absolute+exact" makes mpv seek to that exact point instead of the nearest
                    // keyframe. A failure is only logged, and loading goes on.
                    MPVLib.command("seek", resumePosition.toString(), "absolute+exact")
                }.onFailure { t ->
                    Log.e("mpvex", "Failed to restore playlist resume position: $resumePosition", t)
                }
            }

            // A pending resume prompt forces a pause even when autoplay is requested, so playback
            // waits for the user's choice.
            val hasActiveResumePrompt = activity.viewModel.resumePrompt.value != null
            if (shouldAutoplay && !hasActiveResumePrompt) {
                withContext(Dispatchers.Main) {
                    activity.requestAudioFocus()
                }
                try { MPVLib.setPropertyBoolean("pause", false) } catch (_: Throwable) {}
            } else {
                try { MPVLib.setPropertyBoolean("pause", true) } catch (_: Throwable) {}
                withContext(Dispatchers.Main) {
                    activity.abandonAudioFocus()
                    activity.mediaSessionController.updatePlaybackState(isPlaying = false)
                }
            }

            // The track selector runs after the play or pause choice and gets the state loaded at
            // the start.
            activity.trackSelector.onFileLoaded(playbackState)

            // Re-mute video if restoring video after background
            if (backgroundPlayback) {
                Log.d("mpvex", "Re-muting video for background playback after load")
                activity.disableVideoForBackground()
            }

            try {
                // hideOsdText true sets osd-level 0 and false sets 1. An error is logged without
                // stopping the load.
                val h = activity.playerPreferences.hideOsdText.get()
                MPVLib.setPropertyInt("osd-level", if (h) 0 else 1)
            } catch (t: Throwable) {
                Log.e("mpvex", "Error applying osd-level on file load", t)
            }
    }
}
