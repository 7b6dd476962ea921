package xyz.jalvator.rex.ui.player.managers

import `is`.xyz.jalvator.MPVLib
import kotlinx.coroutines.Job

/**
 * Play, pause and seeking on the engine. Seeks stay within the file: a target before the start
 * goes to 0, one past the end to the duration.
 */
class PlaybackManager {
  /** The running re-sync after a track switch, if any. */
  var resyncJob: Job? = null

  fun canAccessMpv(): Boolean = Companion.canAccessMpv()

  val paused: Boolean? get() = if (canAccessMpv()) MPVLib.getPropertyBoolean("pause") else null

  fun pause() {
    if (canAccessMpv()) MPVLib.setPropertyBoolean("pause", true)
  }

  fun unpause() {
    if (canAccessMpv()) MPVLib.setPropertyBoolean("pause", false)
  }

  fun pauseUnpause() {
    if (canAccessMpv()) MPVLib.command("cycle", "pause")
  }

  /** Seeks to [position] seconds, kept within the file; [precise] seeks to the exact frame. */
  fun seekTo(position: Int, precise: Boolean = false) {
    if (!canAccessMpv()) return
    val target = clampSeekTarget(position.toDouble(), MPVLib.getPropertyDouble("duration"))
    MPVLib.command("seek", target.toString(), if (precise) "absolute+exact" else "absolute")
  }

  /** Seeks [offset] seconds from the current position, kept within the file. */
  fun seekBy(offset: Int, precise: Boolean = false) {
    if (!canAccessMpv()) return
    val position = MPVLib.getPropertyDouble("time-pos") ?: 0.0
    seekTo(clampSeekTarget(position + offset, MPVLib.getPropertyDouble("duration")).toInt(), precise)
  }

  companion object {
    /** True while the engine is set up and not torn down. */
    @Volatile var isMpvReady: Boolean = false

    fun canAccessMpv(): Boolean = isMpvReady

    /** [target] kept within 0 and [duration] (unbounded above when the duration is unknown). */
    fun clampSeekTarget(target: Double, duration: Double?): Double {
      val atLeastStart = target.coerceAtLeast(0.0)
      return if (duration != null && duration > 0) atLeastStart.coerceAtMost(duration) else atLeastStart
    }
  }
}
