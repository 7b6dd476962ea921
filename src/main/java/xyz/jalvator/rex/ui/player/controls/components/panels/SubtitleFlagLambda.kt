/*
 * Callback for two subtitle switches. Each call updates the Compose state, saves the choice in
 * SubtitlesPreferences and sets matching mpv properties through MPVLib, so the switch, the stored
 * setting and the running player agree.
 */
package xyz.jalvator.rex.ui.player.controls.components.panels

import androidx.compose.runtime.MutableState

import `is`.xyz.jalvator.MPVLib

import xyz.jalvator.rex.preferences.SubtitlesPreferences

// Stores a subtitle toggle and applies it to the player
internal class SubtitleFlagLambda(
  private val classId: Int,
  private val preferences: SubtitlesPreferences,
  private val state: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
  override fun invoke(enabled: Boolean) {
    when (classId) {
      0 -> {
        state.value = enabled
        preferences.overrideAssSubs.set(enabled)
        // On maps to force and off maps to scale for the primary track. The secondary track is
        // forced either way.
        MPVLib.setPropertyString("sub-ass-override", if (enabled) "force" else "scale")
        MPVLib.setPropertyString("secondary-sub-ass-override", "force")
      }

      else -> {
        state.value = enabled
        preferences.scaleByWindow.set(enabled)
        // One yes/no string drives window scaling and margins for both primary and secondary
        // subtitles.
        val value: String = if (enabled) "yes" else "no"
        MPVLib.setPropertyString("sub-scale-by-window", value)
        MPVLib.setPropertyString("sub-use-margins", value)
        MPVLib.setPropertyString("secondary-sub-scale-by-window", value)
        MPVLib.setPropertyString("secondary-sub-use-margins", value)
      }
    }
  }
}
