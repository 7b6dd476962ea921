package xyz.jalvator.rex.ui.player

import android.util.Log
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xyz.jalvator.rex.ui.player.PlayerActivity.Companion.safeSetPropertyString

/**
 * Continues file-load handling: restores the saved playback state, applies the Jellyfin
 * resume position, handles autoplay and audio focus, refreshes tracks, and applies the
 * video zoom and osd-level settings.
 */
internal suspend fun PlayerActivity.handleFileLoadedPlayback(shouldAutoplay: Boolean) {
        // Whether saved state was restored decides below if the default zoom is applied, and is
        // passed to the track selector.
        val playbackStateRestored = playbackStateController.loadVideoPlaybackState()

        // Jellyfin: apply resume intent (seek to the requested position once)
        jellyfinExternalInfo?.positionMs?.let { ms ->
            val sec = ms / 1000
            // mpv gets whole seconds, so 90500 ms seeks to 90 s. This runs after the saved state
            // is loaded, so it is the last seek applied here.
            MPVLib.setPropertyInt("time-pos", sec)
            Log.d("JellyfinExternal", "seek applied to external positionMs=$ms sec=${ms / 1000}")
            // Clearing the prompt lets the autoplay check below unpause instead of waiting on the
            // dialog.
            viewModel._resumePrompt.value = null
        }

        // Restore the video track if it was disabled while not in background playback
        try {
            // "no" means video is off. Background playback keeps it off, so it is restored only
            // outside background playback.
            if (!backgroundPlaybackController.isInBackgroundPlayback &&
                MPVLib.getPropertyString("vid") == "no"
            ) {
                if (backgroundPlaybackController.lastVid > 0) {
                    MPVLib.setPropertyInt("vid", backgroundPlaybackController.lastVid)
                    // Reset so a remembered track is used once and not reapplied on a later file.
                    backgroundPlaybackController.lastVid = -1
                } else {
                    // With no remembered track, mpv picks the video track.
                    safeSetPropertyString("vid", "auto")
                }
            }
        } catch (ignored: Throwable) {
        }

        // A pending resume prompt keeps playback paused even when autoplay is on.
        if (shouldAutoplay && viewModel.resumePrompt.value == null) {
            // Request audio focus on the main thread before unpausing so we don't play without focus.
            withContext(Dispatchers.Main) {
                requestAudioFocus()
            }
            try {
                MPVLib.setPropertyBoolean("pause", false)
            } catch (ignored: Throwable) {
            }
        } else {
            try {
                MPVLib.setPropertyBoolean("pause", true)
            } catch (ignored: Throwable) {
            }
            // Paused on open (resume dialog or autoplay off)
            withContext(Dispatchers.Main) {
                // Paused on open, so focus is released and the session reports not playing.
                abandonAudioFocus()
                mediaSessionController.updatePlaybackState(false)
            }
        }

        // Let the track selector refresh its selection for the new file
        trackSelector.onFileLoaded(playbackStateRestored)

        // Apply the default video zoom preference, or adopt mpv's current zoom when none is set
        if (!playbackStateRestored) {
            withContext(Dispatchers.Main) {
                val defaultZoom = playerPreferences.defaultVideoZoom.get()
                // A zero preference means no default, so mpv's current zoom is mirrored into the
                // view model. A null from mpv becomes 0.
                if (defaultZoom != 0f) {
                    MPVLib.setPropertyDouble("video-zoom", defaultZoom.toDouble())
                    viewModel.setVideoZoom(defaultZoom)
                } else {
                    val current = MPVLib.getPropertyDouble("video-zoom")?.toFloat() ?: 0f
                    viewModel.setVideoZoom(current)
                }
            }
        }

        try {
            // Failure here is only logged and does not stop file-load handling.
            MPVLib.setPropertyInt("osd-level", if (playerPreferences.hideOsdText.get()) 0 else 1)
        } catch (e: Throwable) {
            Log.e("mpvex", "Error applying osd-level on file load", e)
        }
}
