/*
 * Maps the orientation setting to the activity's requested orientation. setOrientation applies it,
 * and cycleScreenRotations overrides it by hand until setOrientation runs again. For the Video
 * setting, the shape is read from the engine on each call. A call made before the video's
 * parameters are known therefore lands on sensor landscape.
 */
package xyz.jalvator.rex.ui.player.delegates

import android.content.pm.ActivityInfo
import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.PlayerOrientation
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.MPVView
import xyz.jalvator.rex.ui.player.PlayerActivity

/** Turns the screen as the orientation setting says; "Video" follows the loaded video's shape. */
class PlayerOrientationController(
  private val activity: PlayerActivity,
  private val playerPreferences: PlayerPreferences,
  private val player: MPVView,
) {
  fun setOrientation() {
    activity.requestedOrientation = requestedOrientation(playerPreferences.orientation.get())
  }

  private fun requestedOrientation(orientation: PlayerOrientation): Int =
    when (orientation) {
      PlayerOrientation.Free -> ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
      PlayerOrientation.Portrait -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      PlayerOrientation.ReversePortrait -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
      PlayerOrientation.SensorPortrait -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
      PlayerOrientation.Landscape -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      PlayerOrientation.ReverseLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
      PlayerOrientation.SensorLandscape -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
      PlayerOrientation.Video -> {
        // The aspect is width over height: 1080x1920 gives 0.5625 and portrait. A square 1.0
        // counts as landscape.
        val aspect = MPVLib.getPropertyDouble("video-params/aspect")
        when {
          aspect == null -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
          aspect < 1.0 -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
          else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
      }
    }

  /** Steps through landscape and portrait by hand. */
  fun cycleScreenRotations() {
    activity.requestedOrientation =
      when (activity.requestedOrientation) {
        // Any landscape turns to sensor portrait, and anything else turns to sensor landscape,
        // including the sensor and free settings. Repeated calls therefore alternate between the
        // two.
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
      }
  }
}
