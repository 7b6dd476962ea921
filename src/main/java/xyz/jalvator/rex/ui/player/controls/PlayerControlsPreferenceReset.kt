/*
 * Clears speed preferences when invoked as a no-argument function: class id 0 resets the default
 * speed and applies it to the player, and any other id clears both preset lists.
 */
package xyz.jalvator.rex.ui.player.controls

import `is`.xyz.jalvator.MPVLib
import xyz.jalvator.rex.preferences.PlayerPreferences
import xyz.jalvator.rex.ui.player.controls.components.sheets.toFixed

class PlayerControlsPreferenceReset(
  private val preferences: PlayerPreferences,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      0 -> {
        val delegate = preferences.defaultSpeed
        delegate.delete()
        // Reads the preference after deleting it, so its default value is applied, passed through
        // toFixed(2).
        MPVLib.setPropertyFloat("speed", (delegate.get() as Number).toFloat().toFixed(2))
      }

      else -> {
        preferences.speedPresets.delete()
        preferences.speedCyclePresets.delete()
      }
    }
  }
}
