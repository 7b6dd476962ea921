/*
 * Builds picture-in-picture parameters from the engine's current video size and the
 * autoPiPOnNavigation setting. updatePictureInPictureParams pushes them to the activity, and
 * enterPipMode enters PiP with them. Both return early on devices without the feature. Both
 * swallow failures, and enterPipMode then returns false.
 */
package xyz.jalvator.rex.ui.player.delegates

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.util.Rational
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.ui.player.PlayerActivity

/** Picture-in-picture: the window keeps the video's shape and can shrink on its own when the setting says so. */
class PlayerPipController(
  private val activity: PlayerActivity,
) {
  val isPipSupported: Boolean
    get() = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

  private fun params(): PictureInPictureParams {
    val builder = PictureInPictureParams.Builder()
    val width = MPVLib.getPropertyInt("video-params/w") ?: 0
    val height = MPVLib.getPropertyInt("video-params/h") ?: 0
    // With an unknown size, no ratio is set and the system default applies.
    if (width > 0 && height > 0) {
      // Android allows ratios between 1:2.39 and 2.39:1 only.
      val ratio = (width.toDouble() / height).coerceIn(1 / 2.39, 2.39)
      // Example: 1920x1080 gives 1.7778 and so 1777/1000; 2560x800 gives 3.2, which is clamped to
      // 2.39 and becomes 2390/1000.
      builder.setAspectRatio(Rational((ratio * 1000).toInt(), 1000))
    }
    if (android.os.Build.VERSION.SDK_INT >= 31) {
      // Auto-enter is on only while playing. The pause state is read when the params are built, so
      // it stays as last pushed until updatePictureInPictureParams runs again.
      builder.setAutoEnterEnabled(activity.playerPreferences.autoPiPOnNavigation.get() && activity.viewModel.paused == false)
    }
    return builder.build()
  }

  fun updatePictureInPictureParams() {
    if (!isPipSupported) return
    runCatching { activity.setPictureInPictureParams(params()) }
  }

  fun enterPipMode(): Boolean {
    if (!isPipSupported) return false
    return runCatching { activity.enterPictureInPictureMode(params()) }.getOrDefault(false)
  }
}
