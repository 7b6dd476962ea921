/*
 * Long-press action for a speed tile that gives haptic feedback and then asks the callback to
 * toggle that speed in the cycle presets.
 */
package xyz.jalvator.rex.ui.player.controls.components.sheets

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class TogglePresetAction(
  private val haptics: HapticFeedback,
  private val onToggleSpeedCyclePreset: (Float) -> Unit,
  private val presetSpeed: Float,
) : () -> Unit {

  override fun invoke() {
    // The vibration fires before the toggle callback runs.
    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    onToggleSpeedCyclePreset(presetSpeed)
  }
}
