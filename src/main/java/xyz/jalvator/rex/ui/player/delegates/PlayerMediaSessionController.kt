/*
 * Owns one MediaSession for the player. initialize creates it once and routes its callbacks to the
 * view model. updatePlaybackState and updateMetadata push the engine's position, speed, title and
 * duration to it, and release deactivates and drops it. The update calls do nothing before
 * initialize or after release, because they go through the nullable mediaSession.
 */
package xyz.jalvator.rex.ui.player.delegates

import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.PlayerActivity
import xyz.jalvator.rex.ui.player.PlayerViewModel

/** The system media session: media keys and the notification drive the player through it. */
class PlayerMediaSessionController(
  private val activity: PlayerActivity,
  private val viewModel: PlayerViewModel,
  private val playerPreferences: PlayerPreferences,
) {
  var mediaSession: MediaSession? = null
    private set

  fun initialize() {
    // A second call keeps the first session and its callback.
    if (mediaSession != null) return
    mediaSession =
      MediaSession(activity, "RexPlayer").apply {
        setCallback(
          object : MediaSession.Callback() {
            override fun onPlay() = viewModel.unpause()

            override fun onPause() = viewModel.pause()

            // Stop from the session only pauses, unlike the stop key, which closes the player.
            override fun onStop() = viewModel.pause()

            override fun onSkipToNext() = viewModel.handleMediaNext()

            override fun onSkipToPrevious() = viewModel.handleMediaPrevious()

            // The position arrives in milliseconds and is divided as an integer: 90500 becomes 90
            // seconds, and the fraction is dropped.
            override fun onSeekTo(pos: Long) = viewModel.seekTo((pos / 1000).toInt())
          },
        )
        // With media buttons disabled, the session still exists but is inactive, so the system
        // does not route keys to it.
        isActive = !playerPreferences.disableMediaButtons.get()
      }
  }

  fun updatePlaybackState(isPlaying: Boolean) {
    val session = mediaSession ?: return
    // Example: a time-pos of 12.345 gives 12345 ms; a missing value gives 0.
    val position = ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) * 1000).toLong()
    // A speed of 0 while paused tells the system not to advance the shown position.
    val speed = if (isPlaying) (MPVLib.getPropertyDouble("speed") ?: 1.0).toFloat() else 0f
    session.setPlaybackState(
      PlaybackState.Builder()
        .setActions(
          PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_PLAY_PAUSE or
            PlaybackState.ACTION_SKIP_TO_NEXT or PlaybackState.ACTION_SKIP_TO_PREVIOUS or PlaybackState.ACTION_SEEK_TO,
        ).setState(if (isPlaying) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED, position, speed)
        .build(),
    )
  }

  fun updateMetadata(title: String, durationSeconds: Int?) {
    mediaSession?.setMetadata(
      MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, title)
        .putLong(MediaMetadata.METADATA_KEY_DURATION, (durationSeconds ?: 0) * 1000L)
        .build(),
    )
  }

  fun release() {
    mediaSession?.run {
      isActive = false
      release()
    }
    mediaSession = null
  }
}
