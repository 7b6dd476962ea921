/*
 * Handles a long press on a custom player button: haptic feedback, then a refreshed auto-hide
 * timestamp, then the view model's long-press handler with the button id.
 */
package xyz.jalvator.rex.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import xyz.jalvator.rex.ui.player.PlayerViewModel
import xyz.jalvator.rex.ui.player.managers.CustomButtonManager.CustomButtonState

internal fun onCustomButtonLongPress(
  haptic: HapticFeedback,
  viewModel: PlayerViewModel,
  button: CustomButtonState,
  resetControlsTimestamp: MutableState<Long>,
) {
  haptic.performHapticFeedback(HapticFeedbackType(9))
  // Storing the current time keeps the controls from auto-hiding right after the press.
  resetControlsTimestamp.value = System.currentTimeMillis()
  viewModel.callCustomButtonLongPress(button.id)
}
