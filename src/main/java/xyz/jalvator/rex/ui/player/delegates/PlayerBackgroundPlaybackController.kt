package xyz.jalvator.rex.ui.player.delegates

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.lifecycleScope
import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import xyz.jalvator.rex.ui.player.MediaPlaybackService
import xyz.jalvator.rex.ui.player.PlayerActivity

/**
 * Playing on with the screen away: when the player leaves the screen while playing and the
 * background-playback setting allows it, the video output is switched off (the track is
 * remembered in [lastVid]) and [MediaPlaybackService] keeps the process playing with a
 * notification. Coming back stops the service and brings the video back.
 */
class PlayerBackgroundPlaybackController(
  private val activity: PlayerActivity,
  private val context: Context,
) {
  var isInBackgroundPlayback = false
    private set

  /** Set when the user sent the player to the background on purpose (not by leaving it). */
  var isManualBackgroundPlayback = false

  /** The video track switched off for background playback; -1 when none is remembered. */
  var lastVid = -1

  var mediaPlaybackService: MediaPlaybackService? = null
    private set

  private var bound = false

  /** Hands the engine's position and duration on to the mini player while playing in the background. */
  private var progress: Job? = null

  private val connection =
    object : ServiceConnection {
      override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val playbackService = (service as? MediaPlaybackService.LocalBinder)?.service ?: return
        mediaPlaybackService = playbackService
        playbackService.attach(activity)
      }

      override fun onServiceDisconnected(name: ComponentName?) {
        mediaPlaybackService = null
      }
    }

  /** Whether the settings let playback go on in the background. */
  fun isBackgroundPlaybackAllowed(): Boolean =
    activity.playerPreferences.backgroundPlayback.get() || activity.playerPreferences.automaticBackgroundPlayback.get()

  /** Called as the player leaves the screen: goes on in the background, or pauses. */
  fun onLeavingScreen(isPlaying: Boolean) {
    if (isPlaying && (isManualBackgroundPlayback || isBackgroundPlaybackAllowed())) {
      startBackgroundPlayback()
    } else if (isPlaying) {
      activity.viewModel.pause()
    }
  }

  fun startBackgroundPlayback() {
    if (isInBackgroundPlayback) return
    isInBackgroundPlayback = true
    activity.disableVideoForBackground()
    // the main screen's mini player shows this playback while it runs
    activity.miniPlayerStateManager.updateState(
      isPlaybackActive = true,
      isPlaying = activity.viewModel.paused == false,
      title = activity.viewModel.currentMediaTitle,
      thumbnail = MediaPlaybackService.thumbnail,
    )
    val viewModel = activity.viewModel
    progress =
      activity.lifecycleScope.launch {
        combine(viewModel.precisePosition, viewModel.preciseDuration) { position, duration ->
          activity.miniPlayerStateManager.updateState(currentPositionMs = (position * 1000).toLong(), durationMs = (duration * 1000).toLong())
        }.collect()
      }
    val intent = Intent(context, MediaPlaybackService::class.java)
    runCatching {
      context.startService(intent)
      bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }.onFailure { Log.e("mpvex", "Starting background playback failed", it) }
  }

  /** Back on screen (or closing): the service stops and the video comes back. */
  fun stopBackgroundPlayback() {
    if (!isInBackgroundPlayback) return
    isInBackgroundPlayback = false
    isManualBackgroundPlayback = false
    progress?.cancel()
    progress = null
    activity.miniPlayerStateManager.updateState(isPlaybackActive = false)
    if (bound) runCatching { context.unbindService(connection) }
    bound = false
    mediaPlaybackService = null
    context.stopService(Intent(context, MediaPlaybackService::class.java))
    if (lastVid > 0 && MPVLib.getPropertyString("vid") == "no") {
      MPVLib.setPropertyInt("vid", lastVid)
      lastVid = -1
    }
  }
}
